/**
 * A resource node that stays in the world and yields one unit per interaction, at most once a
 * second. Wood needs an axe owned with slot 2 selected and also yields a leaf; bricks need a
 * pickaxe with slot 3 selected; otherwise a message is posted. Its collision box is the sprite
 * grown by 5 pixels on every side, so the player can gather from just outside it.
 */
public class SourceResourceEntity extends ResourceEntity {
	private long lastGather = 0;

	public SourceResourceEntity(Game g, Inventory i, String resourceType, String sprite, int quantity, int newX, int newY) {
		super(g, i, resourceType, sprite, quantity, newX, newY);
	}
	
	public boolean collidesWith(Entity other) {
		me.setBounds((int) x-5,(int) y-5, sprite.getWidth()+10, sprite.getHeight()+10);
		him.setBounds(other.getX(),other.getY(), other.sprite.getWidth(), other.sprite.getHeight());
		
		return me.intersects(him); 
	}

	@Override
	public void collidedWith(Entity other, boolean interact) {
		if (other instanceof PlayerEntity) {
			if (interact){
				// The cooldown also limits the warning messages to one per second.
				if (System.currentTimeMillis() - lastGather > 1000) {
					if ((resourceType.equals("wood") && inventory.get("axe") > 0 && inventory.getHotbarSlot()==2) || (resourceType.equals("bricks") && inventory.get("pickaxe") > 0 && inventory.getHotbarSlot()==3)) {
						inventory.add(resourceType, 1);

						
						if (resourceType.equals("wood")) {
							inventory.add("leaves", 1);
						}
						lastGather = System.currentTimeMillis(); 
					} else if (resourceType.equals("wood") && (inventory.get("axe") == 0 || inventory.getHotbarSlot()!=2)) {
						game.addMessage("axe required to mine");
					} else if (resourceType.equals("bricks") && (inventory.get("pickaxe") == 0 || inventory.getHotbarSlot()!=3)) {
						game.addMessage("pickaxe required to mine");
					}
				}
			}
		}
	}
}
