/*
 * A 35 by 35 entity whose move aims its velocity at the player's current position at speed 50 on
 * each call; it ignores collisions.
 */
import java.awt.Rectangle;

public class Tower extends Entity {
	private final double moveSpeed = 50;
	private Game game;
	
	public Tower (Game g, String ref, int newX, int newY) {
		super(ref, newX, newY);
		game = g;
		solidArea = new Rectangle(0, 0, 35, 35);
	}
	
	public void move(long delta) {
		int deltaX = (int)(game.getPlayerX()-x);
		int deltaY = (int)(game.getPlayerY()-y);
		float angle = (float)Math.atan2(deltaY,deltaX);
          
		setHorizontalMovement(moveSpeed * Math.cos(angle));
		setVerticalMovement(moveSpeed * Math.sin(angle)); 
	}
	
	public void collidedWith(Entity other, boolean interact) {
	}

}
