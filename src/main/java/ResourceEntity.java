/**
 * A one-time pickup: when the player interacts on contact, its whole quantity of resourceType goes
 * into the inventory and it removes itself from the game. Subclasses use game, inventory and
 * resourceType.
 */
public class ResourceEntity extends Entity {
	protected Game game;
	protected Inventory inventory;

	protected String resourceType;
	private int quantity;
	
	
	ResourceEntity(Game g, Inventory i, String resourceType, String sprite, int quantity, int newX, int newY) {
		super(sprite,newX,newY);
		this.resourceType = resourceType;
		this.quantity = quantity;
		game = g;
		inventory = i;
	}
	
	public String getResourceType() {
		return resourceType;
	}
	
	public int getQuantity() {
		return quantity;
	}
	
	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}
	
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	
	@Override
	public void collidedWith(Entity other, boolean interact) {
		if (other instanceof PlayerEntity) {
			if (interact) {
				inventory.add(resourceType, quantity);

				game.removeEntity(this);
			}
		}
	}

}
