/**
 * A rescue plane that flies horizontally at speed 120 and is removed, with the game's
 * plane-on-screen flag cleared, once night falls or its x leaves the range -10 to 1210.
 */
public class RescueEntity extends Entity {

	private Game game;
	private int moveSpeed;

	public RescueEntity(Game g, String ref, int newX, int newY) {
		super(ref, newX, newY);
		game = g;
		moveSpeed = 120;
	}
	
	public void move(long delta) {
		setHorizontalMovement(moveSpeed);

		super.move(delta);
		
		if (!game.getIsDay()) {
			game.removeEntity(this);
			game.setPlaneOnScreen(false);
		} else if (x > 1210 || x<-10) {
			game.removeEntity(this);
			game.setPlaneOnScreen(false);
		}
	}

	@Override
	public void collidedWith(Entity other, boolean interact) {
	}

}
