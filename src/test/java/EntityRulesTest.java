/*
 * Checks entity and inventory rules without a running game. A Mockito mock stands in for Game, so
 * calls such as addMessage, removeEntity and setRescuePossible are verified instead of performed,
 * and the level, day flag, player position and delta are stubbed where a test needs them. Each
 * test builds resources, signs, seagulls, shots or planes around a real Inventory and
 * PlayerEntity. It calls collidedWith or move on them directly, then asserts the counts, health,
 * positions and game calls that follow.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/**
 * The rules of the entities and the inventory, with a mock standing for the
 * game.
 */
class EntityRulesTest {
	/**
	 * JUnit 5 makes a new test instance for each test method, so every test starts with a fresh
	 * mock, an empty inventory and a player at 583, 443.
	 */
	Game game = mock(Game.class);
	Inventory inventory = new Inventory(game);
	PlayerEntity player = new PlayerEntity(game, inventory, "sprites/playerFront1.png", 583, 443);

	@Test
	void interactingWithAResourcePicksItUp() {
		ResourceEntity sticks = new ResourceEntity(game, inventory, "sticks", "sprites/sticks.png", 2, 570, 430);
		// This confirms the sprites really overlap, so the collidedWith calls below match a
		// collision the game loop could report.
		assertTrue(sticks.collidesWith(player));
		// A touch without interact adds nothing. Only the interacting touch adds the 2 sticks and
		// removes the resource from the game.
		sticks.collidedWith(player, false);
		assertEquals(0, inventory.get("sticks"));
		sticks.collidedWith(player, true);
		assertEquals(2, inventory.get("sticks"));
		verify(game).removeEntity(sticks);
	}

	@Test
	void miningNeedsTheRightToolSelectedAndWaitsASecond() {
		// The tree sits 43 pixels left of the player and the bricks 37 pixels right.
		SourceResourceEntity tree = new SourceResourceEntity(game, inventory, "wood", "sprites/wood.png", 1, 540, 443);
		SourceResourceEntity bricks = new SourceResourceEntity(game, inventory, "bricks", "sprites/bricks.png", 1, 620, 443);
		// beside, not on top
		assertTrue(tree.collidesWith(player) && bricks.collidesWith(player));
		tree.collidedWith(player, true);
		inventory.add("axe", 1);
		inventory.setHotbarSlot(1);
		tree.collidedWith(player, true);
		// The message is given twice: once with no axe, and once with the axe owned but slot 1
		// selected.
		verify(game, times(2)).addMessage("axe required to mine");
		// With slot 2 selected, two interactions in a row are expected to give exactly one wood
		// and one leaves.
		inventory.setHotbarSlot(2);
		tree.collidedWith(player, true);
		tree.collidedWith(player, true);
		assertEquals(1, inventory.get("wood"));
		assertEquals(1, inventory.get("leaves"));

		bricks.collidedWith(player, true);
		verify(game).addMessage("pickaxe required to mine");
		inventory.add("pickaxe", 1);
		// With slot 3 holding the pickaxe, a single interaction gives one brick.
		inventory.setHotbarSlot(3);
		bricks.collidedWith(player, true);
		assertEquals(1, inventory.get("bricks"));
	}

	@Test
	void craftingTakesItsCostOrNothing() {
		// A sword costs 5 sticks and 10 rocks. With 9 rocks the craft fails and leaves the sticks
		// untouched; with 10 it uses up both exactly.
		inventory.add("sticks", 5);
		inventory.add("rocks", 9);
		assertFalse(inventory.craft("sword"));
		assertEquals(5, inventory.get("sticks"));
		inventory.add("rocks", 1);
		assertTrue(inventory.craft("sword"));
		assertEquals(0, inventory.get("sticks") + inventory.get("rocks"));

		inventory.add("sticks", 20);
		inventory.add("rocks", 10);
		// The 20 sticks and 10 rocks cover an axe and a pickaxe together, and && crafts the
		// pickaxe only if the axe succeeded.
		assertTrue(inventory.craft("axe") && inventory.craft("pickaxe"));
		assertEquals(0, inventory.get("sticks") + inventory.get("rocks"));

		inventory.add("wood", 15);
		inventory.add("bricks", 19);
		// A sledgehammer takes 15 wood and 20 bricks, so being one brick short fails.
		assertFalse(inventory.craft("sledgehammer"));
		inventory.add("bricks", 1);
		assertTrue(inventory.craft("sledgehammer"));
		assertEquals(0, inventory.get("wood") + inventory.get("bricks"));
		assertFalse(inventory.craft("flare"));
		// The product is 1 only if each of the four tools is held exactly once.
		assertEquals(1, inventory.get("sword") * inventory.get("axe") * inventory.get("pickaxe") * inventory.get("sledgehammer"));
	}

	@Test
	void settingACountChangesThatCountAlone() {
		// Each name gets a different count from 1 to 10, so a write that lands on the wrong name
		// shows up as a wrong value, and the assertion message names the item.
		String[] names = { "sticks", "wood", "leaves", "rocks", "bricks", "axe", "pickaxe", "flare", "sledgehammer", "sword" };
		for (int i = 0; i < names.length; i++) {
			inventory.set(names[i], i + 1);
		}
		for (int i = 0; i < names.length; i++) {
			assertEquals(i + 1, inventory.get(names[i]), names[i]);
		}
	}

	@Test
	void theSosNeedsSticksAndRocks() {
		// The level 1 sign needs 15 sticks and 20 rocks, so the 19 rocks given first fall one
		// short.
		RescueSign sign = new RescueSign(game, inventory, 1, "sprites/rescue1.png", 600, 300);
		inventory.add("sticks", 15);
		inventory.add("rocks", 19);
		sign.collidedWith(player, true);
		verify(game).addMessage("not enough resources");
		inventory.add("rocks", 1);
		// The full stock without interact places nothing.
		sign.collidedWith(player, false);
		verify(game, never()).setRescuePossible(true);
		sign.collidedWith(player, true);
		verify(game).addMessage("SOS placed");
		verify(game).setRescuePossible(true);
		assertEquals(0, inventory.get("sticks") + inventory.get("rocks"));
		// Placing swaps in the rescueSign1 sprite. The store hands back one Sprite object per
		// path, so assertSame can compare them.
		assertSame(SpriteStore.get().getSprite("sprites/rescueSign1.png"), sign.sprite);
		// the placed sign takes nothing more
		inventory.add("sticks", 15);
		inventory.add("rocks", 20);
		sign.collidedWith(player, true);
		// 15 + 20 = 35, so nothing was taken.
		assertEquals(35, inventory.get("sticks") + inventory.get("rocks"));
	}

	@Test
	void theBonfireNeedsWoodBricksSticksAndLeaves() {
		// The level 2 bonfire needs 15 wood, 10 bricks, 10 sticks and 5 leaves, so 4 leaves fail.
		RescueSign sign = new RescueSign(game, inventory, 2, "sprites/rescue2.png", 600, 300);
		inventory.add("wood", 15);
		inventory.add("bricks", 10);
		inventory.add("sticks", 10);
		inventory.add("leaves", 4);
		sign.collidedWith(player, true);
		verify(game).addMessage("not enough resources");
		inventory.add("leaves", 1);
		sign.collidedWith(player, true);
		verify(game).addMessage("bonfire lit");
		verify(game).setRescuePossible(true);
		assertEquals(0, inventory.get("wood") + inventory.get("bricks") + inventory.get("sticks") + inventory.get("leaves"));
		// the lit bonfire takes nothing more
		inventory.add("wood", 15);
		inventory.add("bricks", 10);
		inventory.add("sticks", 10);
		inventory.add("leaves", 5);
		sign.collidedWith(player, true);
		// 15 + 10 + 10 + 5 = 40, so nothing was taken.
		assertEquals(40, inventory.get("wood") + inventory.get("bricks") + inventory.get("sticks") + inventory.get("leaves"));
	}

	@Test
	void theSledgehammerSelectedBreaksTheCrashedPlaneForAFlare() {
		RescueSign plane = new RescueSign(game, inventory, 3, "sprites/rescue3.png", 600, 300);
		plane.collidedWith(player, true);
		inventory.add("sledgehammer", 1);
		inventory.setHotbarSlot(1);
		plane.collidedWith(player, true);
		// The message comes once with no sledgehammer and once with it owned but slot 1 selected.
		// Slot 4 then works, giving a flare without making rescue possible.
		verify(game, times(2)).addMessage("you need a sledgehammer to break into the plane");
		inventory.setHotbarSlot(4);
		plane.collidedWith(player, true);
		verify(game).addMessage("flare acquired");
		assertEquals(1, inventory.get("flare"));
		verify(game, never()).setRescuePossible(true);
	}

	@Test
	void seagullsAndShotsHurtMoreOnLaterIslands() {
		// The loss for each level is read at index level - 1, so island 2 pecks for 8 and shoots
		// for 13.
		int[] peck = { 5, 8, 10 };
		int[] shot = { 11, 13, 15 };
		for (int level = 1; level <= 3; level++) {
			// The level is stubbed before the seagull and shot are made and before setDamage is
			// called on them.
			when(game.getLevel()).thenReturn(level);
			MobEntity seagull = new MobEntity(game, "sprites/seagull.png", 583, 443);
			seagull.setDamage();
			SuperShot superShot = new SuperShot(game, "sprites/supershot.png", 583, 443);
			superShot.setDamage();
			player.setHealth(100);
			// Two touches in a row cost one peck, and two shot hits cost one shot before the shot
			// is removed. At level 3, health goes 100, then 90, then 75.
			seagull.collidedWith(player, false);
			seagull.collidedWith(player, false);
			assertEquals(100 - peck[level - 1], player.getHealth());
			superShot.collidedWith(player, false);
			superShot.collidedWith(player, false);
			assertEquals(100 - peck[level - 1] - shot[level - 1], player.getHealth());
			verify(game).removeEntity(superShot);
		}
	}

	@Test
	void seagullsChaseThePlayerAtNightAndLeaveByDay() {
		when(game.getPlayerX()).thenReturn(440);
		when(game.getPlayerY()).thenReturn(300);
		// The seagull starts 100 pixels left of the player on the same row. After 100 ms it is
		// expected 25 pixels closer, at 365.
		MobEntity seagull = new MobEntity(game, "sprites/seagull.png", 340, 300);
		seagull.move(100);
		assertEquals(365, seagull.getX());
		verify(game, never()).removeEntity(seagull);
		when(game.getIsDay()).thenReturn(true);
		seagull.move(100);
		// Once getIsDay returns true, the next move removes the seagull from the game.
		verify(game).removeEntity(seagull);
	}

	@Test
	void theRescuePlaneFliesAcrossByDay() {
		when(game.getIsDay()).thenReturn(true);
		RescueEntity plane = new RescueEntity(game, "sprites/plane.png", 10, 50);
		plane.move(5000);
		// From x 10, 5000 ms brings the plane to 610, which is 600 pixels in 5 seconds. The
		// further 6000 ms must clear the plane flag and remove it.
		assertEquals(610, plane.getX());
		verify(game, never()).setPlaneOnScreen(false);
		plane.move(6000);
		verify(game).setPlaneOnScreen(false);
		verify(game).removeEntity(plane);
	}

	@Test
	void theSwordSelectedKillsASeagullWithOneHit() {
		MobEntity seagull = new MobEntity(game, "sprites/seagull.png", 583, 443);
		when(game.getAttackPressed()).thenReturn(true);
		inventory.setHotbarSlot(1);
		player.collidedWith(seagull, false);
		// An unarmed hit with attack pressed leaves the seagull at 50 health. With the sword in
		// slot 1, one hit takes it to 0 and removes it.
		assertEquals(50, seagull.getHealth());
		inventory.add("sword", 1);
		player.collidedWith(seagull, false);
		assertEquals(0, seagull.getHealth());
		verify(game).removeEntity(seagull);
	}

	@Test
	void theHealthBarShrinksAndNoHealthIsDeath() {
		int full = healthBarWidth();
		player.removeHealth(50);
		// Half the health should draw half the bar, give or take 2 pixels. Losing the other 50
		// then calls notifyDeath.
		assertEquals(full / 2, healthBarWidth(), 2);
		verify(game, never()).notifyDeath();
		player.removeHealth(50);
		verify(game).notifyDeath();
	}

	@Test
	void waterStopsThePlayerOnEverySide() {
		when(game.getLevel()).thenReturn(1);
		// This uses island 1's real map and a real CollisionChecker. getDelta is stubbed to the
		// same 10 ms passed to move, so at 500 pixels per second each move is 5 pixels.
		when(game.getDelta()).thenReturn(10L);
		TileManager tiles = new TileManager(game);
		tiles.loadMap();
		when(game.getChecker()).thenReturn(new CollisionChecker(game, tiles));
		// beside the left, right, top and bottom water of island 1, then in the middle
		int[][] moves = { { 81, 443, -500, 0 }, { 1084, 443, 500, 0 }, { 583, 81, 0, -500 }, { 583, 804, 0, 500 } };
		for (int[] m : moves) {
			PlayerEntity p = new PlayerEntity(game, inventory, "sprites/playerFront1.png", m[0], m[1]);
			p.setHorizontalMovement(m[2]);
			p.setVerticalMovement(m[3]);
			p.move(10);
			// Each start spot is beside water in the direction of travel, so the player must not
			// move at all.
			assertEquals(m[0], p.getX());
			assertEquals(m[1], p.getY());
		}
		// walking right while pressed against the top or bottom water still walks along it
		for (int y : new int[] { 81, 804 }) {
			PlayerEntity p = new PlayerEntity(game, inventory, "sprites/playerFront1.png", 583, y);
			p.setHorizontalMovement(500);
			p.setVerticalMovement(y < 443 ? -500 : 500);
			p.move(10);
			// 583 + 5 = 588: the blocked vertical part is dropped and the horizontal 5 pixels are
			// kept.
			assertEquals(588, p.getX());
			assertEquals(y, p.getY());
		}
		// half-pixel steps stop at the right and bottom water without going into it
		when(game.getDelta()).thenReturn(1L);
		int[][] steps = { { 1085, 443, 500, 0 }, { 583, 805, 0, 500 } };
		for (int[] m : steps) {
			PlayerEntity p = new PlayerEntity(game, inventory, "sprites/playerFront1.png", m[0], m[1]);
			p.setHorizontalMovement(m[2]);
			p.setVerticalMovement(m[3]);
			for (int i = 0; i < 4; i++) {
				p.move(1);
			}
			assertEquals(m[0], p.getX());
			assertEquals(m[1], p.getY());
		}
		when(game.getDelta()).thenReturn(10L);
		player.setHorizontalMovement(500);
		player.move(10);
		// The shared player in the middle of the sand walks the full 5 pixels.
		assertEquals(588, player.getX());
	}

	/** The number of filled pixels of the health bar drawn on an image */
	int healthBarWidth() {
		BufferedImage image = new BufferedImage(1200, 920, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		player.drawHealthbar(g);
		g.dispose();
		// The bar is drawn on a blank 1200 by 920 image. The fill colour is sampled at x 477, y
		// 860, and every pixel of that row with the same colour is counted.
		int fill = image.getRGB(1200 / 2 - 123, 920 - 60);
		int width = 0;
		for (int x = 0; x < 1200; x++) {
			if (image.getRGB(x, 920 - 60) == fill) {
				width++;
			}
		}
		return width;
	}
}
