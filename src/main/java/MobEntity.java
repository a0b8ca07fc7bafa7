/*
 * A melee enemy that steers straight at the player while the player stays near its spawn point,
 * walks back to that point otherwise, and removes itself once it is day. It hits the player for
 * level-based damage at most once per second and removes itself when its health reaches zero.
 */
import java.awt.Rectangle;

public class MobEntity extends Entity {
	public final double moveSpeed = 250;
	private Game game;
	private int health;
	private int originalX;
	private int originalY;
	private int damage = 0;
	private long lastHit = 0;

	public MobEntity(Game g, String ref, int newX, int newY) {
		super(ref, newX, newY);
		game = g;
		health = 50;
		solidArea = new Rectangle(0, 0, 25, 25);
		originalX = newX;
		originalY = newY;
	}

	public void move(long delta) {
		// Velocity toward the player is set on every call; the out-of-range branch replaces it
		// with a heading back to spawn.
		int deltaX = (int)(game.getPlayerX()-x);
		int deltaY = (int)(game.getPlayerY()-y);
		float angle = (float)Math.atan2(deltaY,deltaX);

		setHorizontalMovement(moveSpeed * Math.cos(angle));
		setVerticalMovement(moveSpeed * Math.sin(angle));

		// if within acceptable range
		if (Math.abs(originalX-game.getPlayerX()) <= 200 && Math.abs(originalY-game.getPlayerY()) <= 450) {
			// The range box is measured from the spawn point, not from the mob: up to 200
			// horizontally and 450 vertically.
			super.move(delta);

			// Faces along the axis with the larger speed; for example dx 150 and dy -200 picks the
			// top sprite. Exact ties match no branch and keep the current sprite.
			if (dx>0 && dx>Math.abs(dy)) {
				setSprite("sprites/seagullRight.png"); 
			} else if (dx<0 && Math.abs(dx)>Math.abs(dy)) {
				setSprite("sprites/seagullLeft.png");
			} else if (dy<0 && Math.abs(dy)>Math.abs(dx)) {
				setSprite("sprites/seagullTop.png");
			} else if (dy>0 && dy>Math.abs(dx)) {
				setSprite("sprites/seagull.png");
			}

		} else {

			if (getX()==originalX && getY()==originalY) {
				;
			} else {

				angle = (float)Math.atan2(originalY-getY(),originalX-getX());

				setHorizontalMovement(moveSpeed*Math.cos(angle));
				setVerticalMovement(moveSpeed*Math.sin(angle));

				setSprite("sprites/seagull.png"); 

				super.move(delta);
			}	
		}
		if (game.getIsDay()) {
			game.removeEntity(this);
		}
	}


	public void removeHealth(int h) {
		health-= h;
		if (health <=0) {
			game.removeEntity(this);
		}
	}

	public int getHealth() {
		return health;
	}

	public void setHealth(int h) {
		health=h;
	}

	/**
	 * Damage stays 0 until this is called; levels other than 1 to 3 keep the previous value.
	 */
	public void setDamage() {
		switch (game.getLevel()) {
		case 1:
			damage = 5;
			break;
		case 2:
			damage = 8;
			break;
		case 3:
			damage = 10;
			break;
		default: 
			break;
		}
	}

	@Override
	public void collidedWith(Entity other, boolean interact) {
		if (other instanceof PlayerEntity) {
			// Limits hits to one per second however often the collision is reported.
			if (System.currentTimeMillis() - lastHit >= 1000) {
				lastHit  = System.currentTimeMillis();
				other.removeHealth(damage);
			}
		}
	}
}
