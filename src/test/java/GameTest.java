/*
 * Runs the real game through Game.main on a daemon thread and drives it by dispatching mouse and
 * key events straight to its canvas. It reads private Game fields by reflection to see the game's
 * state. All tests share one running game, so each starts with backToStartScreen or restart. Each
 * check polls with waitUntil because the game changes state on its own threads. Quitting is tested
 * in a child JVM, since the game then ends its process.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Plays the real game, started from Game.main, with mouse and key events sent
 * to its canvas.
 */
class GameTest {
	static JFrame frame;
	static Game game;

	@BeforeAll
	static void startGame() {
		startOnThread();
	}

	/** Start the game as its main does, and find its window */
	static void startOnThread() {
		Thread thread = new Thread(() -> Game.main(new String[0]));
		// The thread is a daemon so it doesn't keep the JVM alive after the tests.
		thread.setDaemon(true);
		thread.start();
		waitUntil(() -> {
			for (Frame f : Frame.getFrames()) {
				// The window is found by its title, and the first component of its content pane is
				// taken to be the Game canvas.
				if (f.isShowing() && "Game of Survival: Island Odyssey".equals(f.getTitle())) {
					frame = (JFrame) f;
					game = (Game) frame.getContentPane().getComponent(0);
				}
			}
			// the player is made after the listeners are added
			return game != null && field("player") != null;
		}, 10000);
	}

	/** Started in its own process: quit the game with Escape or by closing the window */
	public static void main(String[] args) {
		startOnThread();
		// The Escape way sends a typed character 27, and any other argument sends a window-closing
		// event.
		if (args[0].equals("escape")) {
			game.dispatchEvent(new KeyEvent(game, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, (char) 27));
		} else {
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		}
	}

	@Test
	void escapeOrClosingTheWindowQuits() throws Exception {
		// The child JVM uses the same java binary and class path. Each way must end within 20
		// seconds with exit status 0.
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		for (String way : new String[] { "escape", "close" }) {
			Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "GameTest", way)
					.inheritIO().start();
			assertTrue(process.waitFor(20, TimeUnit.SECONDS), way);
			assertEquals(0, process.exitValue(), way);
		}
	}

	@Test
	void startScreenLeadsToInstructionsAndToIsland1() {
		backToStartScreen();
		assertEquals(1200, game.getWidth());
		assertEquals(920, game.getHeight());
		// The click at 1170, 25 opens the instructions and 1160, 880 returns. Then 600, 810 starts
		// island 1 by day with 30 resources, one sign and one plane.
		click(1170, 25);
		waitUntil(() -> field("gameState").equals("instructionScreen"), 2000);
		click(1160, 880);
		waitUntil(() -> field("gameState").equals("startScreen"), 2000);
		clickAndWaitForNewIsland(600, 810);
		assertTrue(game.getIsDay());
		assertEquals(1, game.getLevel());
		assertTrue(messages().contains("Island 1"));
		assertEquals(30, count(ResourceEntity.class));
		assertEquals(1, count(RescueSign.class));
		assertEquals(1, count(RescueEntity.class));
	}

	@Test
	void holdingDWalksRightUntilTheWater() {
		restart();
		Entity player = (Entity) field("player");
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_D);
		// it faces right and walks, switching between its two sprites
		waitUntil(() -> player.sprite == SpriteStore.get().getSprite("sprites/playerRight2.png"), 2000);
		waitUntil(() -> player.sprite == SpriteStore.get().getSprite("sprites/playerRight1.png"), 2000);
		assertTrue(game.getPlayerX() > 583);
		int[] last = { -1 };
		// Each poll samples x and sleeps 200 ms. It stops once x is unchanged and past 1000,
		// recording x in last.
		waitUntil(() -> {
			int x = game.getPlayerX();
			sleep(200);
			return x == game.getPlayerX() && (last[0] = x) > 1000;
		}, 5000);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_D);
		// the right edge of the sand is at x 1120
		assertTrue(last[0] + 35 <= 1120, "stopped at " + last[0]);
	}

	@Test
	void keysSelectTheHotbarSlotAndSpaceAttacks() {
		restart();
		Inventory inventory = (Inventory) field("inventory");
		// Counting down from 5 to 1 changes the slot with every key, so each wait sees its own key
		// take effect.
		for (char slot = '5'; slot >= '1'; slot--) {
			typeChar(slot);
			int expected = slot - '0';
			waitUntil(() -> inventory.getHotbarSlot() == expected, 2000);
		}
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		assertTrue(game.getAttackPressed());
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE);
	}

	@Test
	void clickingAHotbarSlotCraftsItsTool() {
		restart();
		Inventory inventory = (Inventory) field("inventory");
		// The click at 500, 890 is the sword's slot. It fails with no stock, crafts once 5 sticks
		// and 10 rocks are added, then refuses a second sword. The click at 700, 890 is refused
		// for a flare.
		click(500, 890);
		waitUntil(() -> messages().contains("not enough resources"), 2000);
		inventory.add("sticks", 5);
		inventory.add("rocks", 10);
		click(500, 890);
		waitUntil(() -> messages().contains("sword crafted"), 2000);
		assertEquals(1, inventory.get("sword"));
		click(500, 890);
		waitUntil(() -> messages().contains("you already have a sword"), 2000);
		click(700, 890);
		waitUntil(() -> messages().contains("you cannot craft a flare"), 2000);
	}

	@Test
	void instructionsPanelOpensAndCloses() {
		restart();
		click(1170, 25);
		waitUntil(() -> (Boolean) field("showInstructions"), 2000);
		click(970, 25);
		waitUntil(() -> !(Boolean) field("showInstructions"), 2000);
	}

	@Test
	void nightBringsSeagullsAndTheTowerFires() {
		restart();
		assertEquals(1, count(RescueEntity.class));
		PlayerEntity player = (PlayerEntity) field("player");
		// Health of 1000 keeps the player alive while the test waits up to 25 seconds for night,
		// four seagulls, a tower, a shot and some damage.
		player.setHealth(1000);
		waitUntil(() -> !game.getIsDay(), 25000);
		waitUntil(() -> count(MobEntity.class) == 4 && count(Tower.class) == 1, 2000);
		waitUntil(() -> count(SuperShot.class) > 0, 5000);
		waitUntil(() -> player.getHealth() < 1000, 5000);
	}

	@Test
	void deathScreenLeadsBackToAFreshGame() {
		restart();
		Inventory inventory = (Inventory) field("inventory");
		inventory.add("sticks", 3);
		((PlayerEntity) field("player")).removeHealth(100);
		waitUntil(() -> field("gameState").equals("deathScreen"), 2000);
		click(1160, 880);
		waitUntil(() -> field("gameState").equals("startScreen"), 2000);
		clickAndWaitForNewIsland(600, 810);
		assertEquals(0, inventory.get("sticks"));
		assertEquals(100, ((PlayerEntity) field("player")).getHealth());
	}

	@Test
	void rescuePlaneTakesThePlayerToTheNextIslandsAndTheFlareWins() {
		restart();
		for (int level = 2; level <= 3; level++) {
			Object player = field("player");
			// Allowing rescue directly is expected to lead to the next island. The test waits for
			// a new player object each time.
			game.setRescuePossible(true);
			waitForNewIsland(player);
			assertEquals(level, game.getLevel());
			assertTrue(messages().contains("Island " + level));
		}
		((Inventory) field("inventory")).add("flare", 1);
		// Typing 5 selects the flare slot. E is then pressed and released about every 20 ms until
		// the win screen shows.
		typeChar('5');
		waitUntil(() -> (Boolean) field("planeOnScreen"), 2000);
		waitUntil(() -> {
			key(KeyEvent.KEY_PRESSED, KeyEvent.VK_E);
			key(KeyEvent.KEY_RELEASED, KeyEvent.VK_E);
			sleep(20);
			return field("gameState").equals("winScreen");
		}, 2000);
		click(1160, 880);
		waitUntil(() -> field("gameState").equals("startScreen"), 2000);
	}

	/** Leave whatever screen the game is on for the start screen */
	static void backToStartScreen() {
		// From a running game, notifyDeath leads to the death screen. The test leaves both that
		// screen and the instruction screen with a click at 1160, 880.
		if (!field("gameState").equals("startScreen")) {
			if (!field("gameState").equals("instructionScreen")) {
				game.notifyDeath();
			}
			click(1160, 880);
			waitUntil(() -> field("gameState").equals("startScreen"), 2000);
		}
	}

	/** Start a fresh game on Island 1 */
	static void restart() {
		backToStartScreen();
		clickAndWaitForNewIsland(600, 810);
	}

	static void clickAndWaitForNewIsland(int x, int y) {
		Object player = field("player");
		click(x, y);
		waitForNewIsland(player);
	}

	/** Wait until an island has begun: a new player, and the plane of its first day */
	static void waitForNewIsland(Object oldPlayer) {
		// A new island is told apart by the player object's identity, together with one plane and
		// the running state.
		waitUntil(() -> field("player") != oldPlayer && count(RescueEntity.class) == 1
				&& field("gameState").equals("running"), 5000);
	}

	static void click(int x, int y) {
		game.dispatchEvent(new MouseEvent(game, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, 1, false));
	}

	static void key(int id, int code) {
		game.dispatchEvent(new KeyEvent(game, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	static void typeChar(char c) {
		game.dispatchEvent(new KeyEvent(game, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
	}

	@SuppressWarnings("unchecked")
	static List<String> messages() {
		return (List<String>) field("messages");
	}

	/** Count the entities of a kind in the game */
	static int count(Class<?> kind) {
		int n = 0;
		// The loop works on an array copy of the list rather than iterating it directly, since the
		// game adds and removes entities on its own thread.
		for (Object entity : ((List<?>) field("entities")).toArray()) {
			if (kind.isInstance(entity)) {
				n++;
			}
		}
		return n;
	}

	/** Read a private field of the game, one that the game shows on screen */
	static Object field(String name) {
		try {
			// getDeclaredField sees Game's own fields only. Any reflective failure becomes an
			// AssertionError so the test fails.
			Field f = Game.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void waitUntil(BooleanSupplier condition, long timeout) {
		long end = System.currentTimeMillis() + timeout;
		// The condition is polled every 10 ms, and assertTrue fails with "timed out" once the
		// deadline passes.
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			sleep(10);
		}
	}

	static void sleep(long ms) {
		try {
			// An interrupt becomes an AssertionError so callers need no checked exception.
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
