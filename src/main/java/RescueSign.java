/**
 * A spot where the player builds a rescue signal whose cost depends on level; a build at level 1
 * or 2 enables rescue in the game and swaps the sprite.
 */
public class RescueSign extends Entity {
	private Game game;
	private Inventory inventory;
	private int level = 0;
	/**
	 * Set after a level 1 or 2 build so that later interactions do nothing; level 3 never sets it.
	 */
	private boolean placed = false;
	
	public RescueSign(Game g, Inventory i, int level, String ref, int newX, int newY) {
		super(ref, newX, newY);
		game = g;
		inventory = i;
		this.level = level;		
	}

	@Override
	public void collidedWith(Entity other, boolean interact) {
		if (other instanceof PlayerEntity) {
			if (interact && !placed) {
				if (level==1) {
					// Level 1 needs 15 sticks and 20 rocks; every count is checked before anything
					// is removed, so a shortfall costs nothing.
					if (inventory.get("sticks") - 15 >= 0 && inventory.get("rocks") - 20 >= 0) {
						inventory.remove("sticks", 15);
						inventory.remove("rocks", 20);
					
						game.addMessage("SOS placed");
						game.setRescuePossible(true);
						setSprite("sprites/rescueSign1.png");
						placed = true;
					} else {
						game.addMessage("not enough resources");
					}	
				} else if (level==2) {
					if (inventory.get("wood") - 15 >= 0 && inventory.get("bricks") - 10 >= 0 && inventory.get("sticks") - 10 >= 0 && inventory.get("leaves") - 5 >= 0) {
						inventory.remove("wood", 15);
						inventory.remove("bricks", 10);
						inventory.remove("sticks", 10);
						inventory.remove("leaves", 5);
						game.addMessage("bonfire lit");
						game.setRescuePossible(true);
						setSprite("sprites/rescueSign2.png");
						placed = true;
					} else {
						game.addMessage("not enough resources");
					}
				} else if (level==3) {
					// Level 3 grants one flare per interaction while a sledgehammer is owned and
					// slot 4 is selected, with no limit because placed stays false; it does not
					// enable rescue itself.
					if (inventory.get("sledgehammer") > 0) {
						if (inventory.getHotbarSlot()==4) {
							inventory.add("flare", 1);
							game.addMessage("flare acquired");
						} else {
							game.addMessage("you need a sledgehammer to break into the plane"); 
						}
					} else {
						game.addMessage("you need a sledgehammer to break into the plane");
					}	
				}
			}
		}
	}

}
