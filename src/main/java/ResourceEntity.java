public class ResourceEntity extends Entity {
	protected Game game;
	protected Inventory inventory;

	protected String resourceType;
	private int quantity;
	
	
	ResourceEntity(Game g, Inventory i, String r, String sprite, int q, int newX, int newY) {
		super(sprite,newX,newY);
		resourceType = r;
		quantity = q;
		game = g;
		inventory = i;
	}
	
	public String getResourceType() {
		return resourceType;
	}
	
	public int getQuantity() {
		return quantity;
	}
	
	public void setResourceType(String r) {
		resourceType = r;
	}
	
	public void setQuantity(int q) {
		quantity = q;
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
