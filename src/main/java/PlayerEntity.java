/*
 * The player's entity: health starts at 100, the game is notified on death, a health bar is drawn
 * in proportion to health, and a touched mob takes 50 damage when attack is pressed with the sword
 * selected.
 */
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class PlayerEntity extends Entity {
	private int health;
	private long lastHit;
	private Sprite healthbar;
	private Sprite healthbarLeft;
	private Sprite healthbarMiddle;
	private Sprite healthbarRight;
	private Inventory inventory;

	private Game game;

	public PlayerEntity(Game g, Inventory i, String ref, int newX, int newY) {
		super(ref, newX, newY);
		game = g;
		inventory = i;
		health = 100;
		solidArea = new Rectangle(0, 0, game.PLAYERWIDTH, game.PLAYERHEIGHT);

		healthbar = SpriteStore.get().getSprite("sprites/healthbar.png");
		healthbarLeft = SpriteStore.get().getSprite("sprites/healthLeftFull.png");
		healthbarMiddle = SpriteStore.get().getSprite("sprites/healthMiddleFull.png");
		healthbarRight = SpriteStore.get().getSprite("sprites/healthRightFull.png"); 
	}

	public void move(long delta) {
		game.getChecker().checkTile(this);
		super.move(delta);
	}


	public void removeHealth(int h) {
		health-= h;
		if (health <=0) {
			// Runs on every hit that leaves health at or below zero, not only the first.
			game.notifyDeath();
		}
	}

	public void drawHealthbar(Graphics2D g) {
		healthbar.draw(g, game.WINDOWWIDTH/2-123, game.WINDOWHEIGHT-65);

		// The bar is 243 pixels wide at 100 health, truncated, so health 50 gives 121. Pixel 1 is
		// the left cap, the last pixel the right cap and the rest middle pieces; at zero or less
		// nothing is drawn.
		for (int i = 1; i <= (int) (243*(health/100.0)); i++) {
			if (i == 1) {
				healthbarLeft.draw(g, game.WINDOWWIDTH/2-123, game.WINDOWHEIGHT-65);
			} else if (i == (int)(243*(health/100.0))){
				healthbarRight.draw(g, game.WINDOWWIDTH/2-123+i, game.WINDOWHEIGHT-65); 
			} else {
				healthbarMiddle.draw(g, game.WINDOWWIDTH/2-123+i, game.WINDOWHEIGHT-65);  
			}
		} 
	}

	public int getHealth() {
		return health;
	}

	public void setHealth(int h) {
		health=h;
	}

	@Override
	public void collidedWith(Entity other, boolean interact) {
		if (other instanceof MobEntity) {
			if (game.getAttackPressed()) {
				// Half-second cooldown between strikes.
				if (System.currentTimeMillis() - lastHit >= 500) {
					// Slot 1 is the hotbar's sword slot; 50 damage is enough to remove a fresh
					// mob, which starts at 50 health.
					if (inventory.getHotbarSlot()==1 && inventory.get("sword") != 0) {
						lastHit  = System.currentTimeMillis();
						other.removeHealth(50);
					}
				}
			}
		}
	}
}
