/*
 * Keeps integer counts for five gathered materials and five tools, addressed by string keys, plus
 * the selected hotbar slot, and draws both the hotbar and the material panel. Entities call add,
 * remove, get and set with the same key names, and craft turns materials into tools. drawHotbar
 * reloads the slot sprites from the counts on every call, so a tool shows greyed out while its
 * count is zero. Counts start at zero, and clear resets them all without touching the selected
 * slot.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class Inventory {
	/**
	 * Material counts shown by drawInventory, under the keys "sticks", "wood", "leaves", "rocks"
	 * and "bricks".
	 */
	private int sticks = 0;
	private int wood   = 0;
	private int leaves = 0;
	private int rocks  = 0;
	private int bricks = 0;
	
	/**
	 * Tool counts; drawHotbar only tests each for being above zero, so a count of 2 looks the same
	 * as 1.
	 */
	private int axe           = 0;
	private int pickaxe       = 0;
	private int sword         = 0;
	private int sledgehammer  = 0;
	private int flare         = 0;
	
	/**
	 * slot1 to slot5 are reassigned on every drawHotbar call and stay null until the first one.
	 */
	private Sprite hotbar;
	private Sprite slot1;
	private Sprite slot2;
	private Sprite slot3;
	private Sprite slot4;
	private Sprite slot5;
	private Sprite selector;
	private Sprite inventoryBackground;
	private Sprite inventoryLeaves;
	private Sprite inventorySticks;
	private Sprite inventoryWood;
	private Sprite inventoryRocks;
	private Sprite inventoryBricks;
	
	/**
	 * Selected hotbar slot, with 1 to 5 in use; it starts at 0, which drawHotbar places on slot 1.
	 */
	private int hotbarSelector;
	private Game game;
	
	Inventory(Game g) {
		game = g;
		
		hotbar = SpriteStore.get().getSprite("sprites/hotbar.png");
		selector = SpriteStore.get().getSprite("sprites/selector.png");
		
		inventoryBackground = SpriteStore.get().getSprite("sprites/inventoryBackground.png");
		inventoryLeaves = SpriteStore.get().getSprite("sprites/inventoryLeaves.png");
		inventorySticks = SpriteStore.get().getSprite("sprites/inventorySticks.png");
		inventoryWood = SpriteStore.get().getSprite("sprites/inventoryWood.png");
		inventoryRocks = SpriteStore.get().getSprite("sprites/inventoryRocks.png");
		inventoryBricks = SpriteStore.get().getSprite("sprites/inventoryBricks.png");
	}
	
	/**
	 * An unknown key falls to the default branch and changes nothing, so a misspelled key is
	 * silently ignored; a negative q lowers the count.
	 */
	public void add (String r, int q) {
		switch (r) {
		case "sticks":
			sticks += q;
			break;
		case "wood":
			wood +=q;
			break;
		case "leaves":
			leaves +=q;
			break;
		case "rocks":
			rocks +=q;
			break;
		case "bricks":
			bricks +=q;
			break;
		case "axe":
			axe +=q;
			break;
		case "pickaxe":
			pickaxe +=q;
			break;
		case "flare":
			flare +=q;
			break;
		case "sledgehammer":
			sledgehammer +=q;
			break;
		case "sword":
			sword +=q;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Subtracts with no lower bound, so counts can go negative; callers such as RescueSign check
	 * get first.
	 */
	public void remove (String r, int q) {
		switch (r) {
		case "sticks":
			sticks -= q;
			break;
		case "wood":
			wood -=q;
			break;
		case "leaves":
			leaves -=q;
			break;
		case "rocks":
			rocks -=q;
			break;
		case "bricks":
			bricks -=q;
			break;
		case "axe":
			axe -=q;
			break;
		case "pickaxe":
			pickaxe -=q;
			break;
		case "flare":
			flare -=q;
			break;
		case "sledgehammer":
			sledgehammer -=q;
			break;
		case "sword":
			sword -=q;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Axe and pickaxe each cost 10 sticks and 5 rocks, sword 5 sticks and 10 rocks, sledgehammer
	 * 15 wood and 20 bricks. Materials are taken only when both suffice, and one tool is made per
	 * call. With 12 sticks and 4 rocks an axe fails and nothing changes; an unknown name returns
	 * false.
	 */
	public boolean craft (String r) {
		switch (r) {
		case "axe":
			if (sticks-10 >= 0 && rocks-5 >=0) {
				sticks -= 10;
				rocks -= 5;
				axe ++;
				return true;
			} else {
				return false;
			}
		case "pickaxe":
			if (sticks-10 >= 0 && rocks-5 >=0) {
				sticks -= 10;
				rocks -= 5;
				pickaxe ++;
				return true;
			} else {
				return false;
			}
		case "sword":
			if (sticks-5 >= 0 && rocks-10 >=0) {
				sticks -= 5;
				rocks -= 10;
				sword ++;
				return true;
			} else {
				return false;
			}
		case "sledgehammer":
			if (wood-15 >= 0 && bricks-20 >=0) {
				wood -= 15;
				bricks -= 20;
				sledgehammer ++;
				return true;
			} else {
				return false;
			}
		default:
			return false;
		}
	}
	
	public void clear() {
		sticks = 0;
		wood   = 0;
		leaves = 0;
		rocks  = 0;
		bricks = 0;
		axe = 0;
		pickaxe = 0;
		sword = 0;
		sledgehammer = 0;
		flare = 0;
		
	}
	
	/**
	 * Slot n's icon is drawn at x offset -123 + 50*(n-1) from the window centre, giving -123, -73,
	 * -23, 27 and 77, which match the selectorX cases. Everything sits 50 pixels above the bottom
	 * edge.
	 */
	public void drawHotbar(Graphics2D g2) {
		if (sword>0) {
			slot1 = SpriteStore.get().getSprite("sprites/sword.png");
		} else {
			slot1 = SpriteStore.get().getSprite("sprites/swordGrey.png");
		}
		if (axe>0) {
			slot2 = SpriteStore.get().getSprite("sprites/axe.png");
		} else {
			slot2 = SpriteStore.get().getSprite("sprites/axeGrey.png");
		}
		if (pickaxe>0) {
			slot3 = SpriteStore.get().getSprite("sprites/pickaxe.png");
		} else {
			slot3 = SpriteStore.get().getSprite("sprites/pickaxeGrey.png");
		}
		if (sledgehammer>0) {
			slot4 = SpriteStore.get().getSprite("sprites/sledgehammer.png");
		} else {
			slot4 = SpriteStore.get().getSprite("sprites/sledgehammerGrey.png");
		}
		if (flare>0) {
			slot5 = SpriteStore.get().getSprite("sprites/flare.png");
		} else {
			slot5 = SpriteStore.get().getSprite("sprites/flareGrey.png");
		}
		
		int selectorX;
		// Selector offsets use the same 50-pixel step; slot 3 gives 100-123 = -23, the x of slot3.
		// Any other value, including the initial 0, puts the selector on slot 1.
		switch (hotbarSelector) {
			case 1:
				selectorX = 0-123;
				break;
			case 2:
				selectorX = 50-123;
				break;
			case 3:
				selectorX = 100-123;
				break;
			case 4:
				selectorX = 150-123;
				break;
			case 5:
				selectorX = 200-123;
				break;
			default:
				selectorX = 0-123;
				break;
		}
		
		
		
		// Drawn first so the icons and then the selector frame layer over the bar.
		hotbar.draw(g2, game.WINDOWWIDTH/2-123, game.WINDOWHEIGHT-50);
		slot1.draw(g2, game.WINDOWWIDTH/2-123, game.WINDOWHEIGHT-50);
		slot2.draw(g2, game.WINDOWWIDTH/2-73, game.WINDOWHEIGHT-50);
		slot3.draw(g2, game.WINDOWWIDTH/2-23, game.WINDOWHEIGHT-50);
		slot4.draw(g2, game.WINDOWWIDTH/2+27, game.WINDOWHEIGHT-50);
		slot5.draw(g2, game.WINDOWWIDTH/2+77, game.WINDOWHEIGHT-50);
		selector.draw(g2, game.WINDOWWIDTH/2+selectorX, game.WINDOWHEIGHT-50);
		
	}
	
	/**
	 * Draws at fixed coordinates from the top-left corner, one row per material spaced 50 pixels
	 * apart. Each count's text baseline is 35 pixels below its row's top, so leaves at y 5 get
	 * their text at y 40.
	 */
	public void drawInventory(Graphics2D g2) {
		// Font and colour are set on the caller's Graphics2D and stay in effect for whatever it
		// draws next.
		g2.setFont(new Font ("Dialog", Font.BOLD, 20));	
		g2.setColor(Color.white); 

	
		
		inventoryBackground.draw(g2, 0, 0);
		inventoryLeaves.draw(g2, 5, 5);
		inventorySticks.draw(g2, 5, 55);
		inventoryWood.draw(g2, 5, 105);
		inventoryRocks.draw(g2, 5, 155);
		inventoryBricks.draw(g2, 5, 205);
		
		g2.drawString("x " + leaves, 55, 40);
		g2.drawString("x " + sticks, 55, 90);
		g2.drawString("x " + wood, 55, 140);
		g2.drawString("x " + rocks, 55, 190);
		g2.drawString("x " + bricks, 55, 240);
		
	}
	
	public int getHotbarSlot() {
		return hotbarSelector;
	}
	
	/**
	 * An unknown key returns 0, the same as an empty count.
	 */
	public int get(String r) {
		switch (r) {
		case "sticks":
			return sticks;
		case "wood":
			return wood;
		case "leaves":
			return leaves;
		case "rocks":
			return rocks;
		case "bricks":
			return bricks;
		case "axe":
			return axe;
		case "pickaxe":
			return pickaxe;
		case "flare":
			return flare;
		case "sledgehammer":
			return sledgehammer;
		case "sword":
			return sword;
		default:
			return 0;
		}
	}
	
	public void setHotbarSlot(int slot) {
		hotbarSelector = slot;
	}
	
	/**
	 * Overwrites one count; as in add, an unknown key is ignored.
	 */
	public void set(String r, int q) {
		switch (r) {
		case "sticks":
			sticks = q;
			break;
		case "wood":
			wood   = q;
			break;
		case "leaves":
			leaves = q;
			break;
		case "rocks":
			rocks  = q;
			break;
		case "bricks":
			bricks = q;
			break;
		case "axe":
			axe = q;
			break;
		case "pickaxe":
			pickaxe = q;
			break;
		case "flare":
			flare = q;
			break;
		case "sledgehammer":
			sledgehammer = q;
			break;
		case "sword":
			sword = q;
			break;
		default:
			break;
		}
	}
	

}
