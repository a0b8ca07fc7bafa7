import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * An entity is anything that appears in the game: the player, the resources,
 * the rescue sign, the seagulls, the tower, its shots and the rescue plane.
 * 
 * It has a location, a speed in pixels per second on each axis and a sprite.
 * Sub-classes decide what happens when it collides with another entity.
 */
public abstract class Entity {
	/** The current location of this entity */
	protected double x;
	protected double y;
	/** The current speed of this entity in pixels per second */
	protected double dx;
	protected double dy;
	/** The sprite that represents this entity */
	protected Sprite sprite;
	/** The part of the entity that tiles collide with */
	protected Rectangle solidArea;
	/** The bounds of this entity and of the other one in a collision check */
	protected Rectangle me = new Rectangle();
	protected Rectangle him = new Rectangle();

	/**
	 * Construct an entity based on a sprite image and a location.
	 * 
	 * @param spriteRef The path to the image of this entity
	 * @param x         The initial x location of this entity
	 * @param y         The initial y location of this entity
	 */
	public Entity(String spriteRef, int x, int y) {
		// The store hands back one shared Sprite per path, so entities with the same image share
		// it.
		this.sprite = SpriteStore.get().getSprite(spriteRef);
		this.x = x;
		this.y = y;
	}

	/**
	 * Move the entity by its speed over the time that has passed.
	 * 
	 * @param delta The time that has passed in milliseconds
	 */
	public void move(long delta) {
		// delta is in milliseconds and dx in pixels per second: a 100 ms step at dx 250 adds 25
		// pixels. x keeps the fraction, so slow speeds still add up over many short steps.
		x += (delta * dx) / 1000;
		y += (delta * dy) / 1000;
	}

	public void setHorizontalMovement(double dx) {
		this.dx = dx;
	}

	public void setVerticalMovement(double dy) {
		this.dy = dy;
	}

	public double getHorizontalMovement() {
		return dx;
	}

	public double getVerticalMovement() {
		return dy;
	}

	public int getX() {
		// Truncates toward zero, so an x of 583.9 reports 583.
		return (int) x;
	}

	public int getY() {
		return (int) y;
	}

	public void setSprite(String ref) {
		sprite = SpriteStore.get().getSprite(ref);
	}

	/**
	 * Draw this entity at its location.
	 * 
	 * @param g The graphics context on which to draw
	 */
	public void draw(Graphics2D g) {
		sprite.draw(g, (int) x, (int) y);
	}

	/**
	 * Do the logic of this entity when the game asks for it.
	 */
	public void doLogic() {
	}

	/**
	 * Check if this entity overlaps another one.
	 * 
	 * @param other The other entity
	 * @return True if the two sprites overlap
	 */
	public boolean collidesWith(Entity other) {
		// Uses the whole sprite at the truncated location, not solidArea. me and him are
		// overwritten on every call.
		me.setBounds((int) x, (int) y, sprite.getWidth(), sprite.getHeight());
		him.setBounds((int) other.x, (int) other.y, other.sprite.getWidth(), other.sprite.getHeight());

		return me.intersects(him);
	}

	/**
	 * Notification that this entity collided with another.
	 * 
	 * @param other    The entity it collided with
	 * @param interact True if the player pressed the interact key this loop
	 */
	public abstract void collidedWith(Entity other, boolean interact);

	/**
	 * Take health away from this entity. An entity without health ignores it.
	 * 
	 * @param h The health to take away
	 */
	public void removeHealth(int h) {
	}
}
