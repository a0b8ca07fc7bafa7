/*
 * A projectile that damages the player once on contact and removes itself then, or when it leaves
 * the area x -10 to 1210, y -10 to 930.
 */
import java.awt.Rectangle;

public class SuperShot extends Entity {
	private boolean used = false;
	private Game game;
	private int damage = 0;
	
	public SuperShot (Game g, String ref, int newX, int newY) {
		super(ref, newX, newY);
		game = g;
		solidArea = new Rectangle(0, 0, 35, 35);
	}
	
	public void move(long delta) {
		super.move(delta);
		
		if (y> 930 || y<-10) {
			game.removeEntity(this);
		} else if (x > 1210 || x<-10) {
			game.removeEntity(this);
		}
		
	}
	
	/**
	 * Damage is 0 until this runs; levels 1 to 3 give 11, 13 and 15.
	 */
	public void setDamage() {
		switch (game.getLevel()) {
		case 1:
			damage = 11;
			break;
		case 2:
			damage = 13;
			break;
		case 3:
			damage = 15;
			break;
		default: 
			break;
		}
	}
	
	@Override
	public void collidedWith(Entity other, boolean interact) {
		if (other instanceof PlayerEntity) {
			// used stops a second reported collision from dealing damage again.
			if (used) {
				;
			} else { 
				other.removeHealth(damage);
				game.removeEntity(this);
				used = true;
			}
		}
	}

}
