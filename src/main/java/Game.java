import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The main hook of our game. This class with both act as a manager for the
 * display and central mediator for the game logic.
 * 
 * Display management will consist of a loop that cycles round all entities in
 * the game asking them to move and then drawing them in the appropriate place.
 * With the help of an inner class it will also allow the player to control the
 * main character.
 * 
 * As a mediator it will be informed when entities within our game detect events
 * (e.g. player died, player rescued) and will take appropriate game actions.
 */
public class Game extends Canvas {
	/** The stragey that allows us to use accelerate page flipping */
	private BufferStrategy strategy;

	/** The normal bounds of the screen */
	public final int WINDOWWIDTH = 1200;
	public final int WINDOWHEIGHT = 920;

	// Size of the player
	public final int PLAYERWIDTH = 35;
	public final int PLAYERHEIGHT = 35;

	// Width and Height of tiles
	public final int TILESIZE = 40;

	// Number of rows and columns of tiles
	public final int MAXROW = 23;
	public final int MAXCOL = 30;

	/** True if the left cursor key is currently pressed */
	private boolean leftPressed = false;
	/** True if the right cursor key is currently pressed */
	private boolean rightPressed = false;
	/** True if the up cursor key is currently pressed */
	private boolean upPressed = false;
	/** True if the down cursor key is currently pressed */
	private boolean downPressed = false;
	/** True if the attack button is pressed **/
	private boolean attackPressed = false;
	/** True only at the instance of the frame in which the mouse is clicked */
	private boolean mouseClicked = false;
	/** X and Y coordinates of mouse click */
	private int mouseX = -1;
	private int mouseY = -1;

	/** The list of all the entities that exist in our game */
	private ArrayList<Entity> entities = new ArrayList<Entity>();
	/** The list of entities that need to be removed from the game this loop */
	private ArrayList<Entity> removeEntities = new ArrayList<Entity>();
	/** The list of messages to display onscreen */
	private ArrayList<String> messages = new ArrayList<String>();

	/** The player entity */
	private PlayerEntity player;
	/** The rescue plane entity */
	private Entity plane;

	/** The inventory containing the hotbar and backpack **/
	private Inventory inventory = new Inventory(this);

	/** Tile Manager to manage loading and drawing tiles */
	private TileManager tileM = new TileManager(this);

	/** Checks for collisions with tiles */
	private CollisionChecker cChecker = new CollisionChecker(this, tileM);

	/**
	 * The current screen of the game (start, instruction, running, win or death)
	 */
	private String gameState = "startScreen";
	private String direction = "Front";

	/** level of the game */
	private int level = 1;

	/** The current hotbar slot **/
	private int hotbarSelector = 1;

	/** The time the last tower shot was fired */
	private long lastFire = 0;
	private long lastMessage = -1;
	private long spriteTimer = 0;
	/** The interval between tower shots */
	private long firingInterval = 500;
	private double moveSpeed = 500;
	private boolean interact = false;
	private boolean showInstructions = false;
	private boolean isDay = false;
	private boolean spriteToggle = false;

	private boolean rescuePossible = false;
	private boolean planeOnScreen = false;

	/**
	 * True when the game logic of every entity needs to be resolved this loop
	 */
	private boolean logicRequiredThisLoop = false;

	/** Number of mobs to spawn depending on the level */
	private int mobNum = 0;

	/**
	 * Trivial workaround to do things only once in its appropriate loop in the
	 * game loop
	 **/
	private int planeNum = 0;

	/** Sprite of the instructions */
	private Sprite instructions;
	private Sprite instructionButton = SpriteStore.get().getSprite("sprites/instructionButton.png");

	/** constants and variables to control time length of game */
	private long oneDay = 20000;
	private long timePassed = 0;

	/** counter of mobs to spawn */
	private int mobCount = 0;

	/** the difficulty of the defense towers */
	private double towerDifficulty = 0;

	/** The time since the last loop */
	private long delta;

	/**
	 * Construct our game and set it running.
	 */
	public Game() {
		// create a frame to contain our game
		JFrame container = new JFrame("Game of Survival: Island Odyssey");

		// get hold the content of the frame and set up the resolution of the game
		JPanel panel = (JPanel) container.getContentPane();
		panel.setPreferredSize(new Dimension(WINDOWWIDTH, WINDOWHEIGHT));
		panel.setLayout(null);

		// setup our canvas size and put it into the content of the frame
		setBounds(0, 0, WINDOWWIDTH, WINDOWHEIGHT);
		panel.add(this);

		// Tell AWT not to bother repainting our canvas since we're
		// going to do that our self in accelerated mode
		setIgnoreRepaint(true);

		// finally make the window visible
		container.pack();
		container.setResizable(false);
		container.setVisible(true);

		// add a listener to respond to the user closing the window. If they
		// do we'd like to exit the game
		container.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		// add a key input system (defined below) to our canvas
		// so we can respond to key pressed
		addKeyListener(new KeyInputHandler());

		// add a mouse listener
		addMouseListener(new MouseHandler());

		// request the focus so key events come to us
		requestFocus();

		// create the buffering strategy which will allow AWT
		// to manage our accelerated graphics
		createBufferStrategy(2);
		strategy = getBufferStrategy();

		// initialize the entities in our game so there is something
		// to see at startup
		initEntities();

		// Start the main game loop
		gameLoop();
	}

	/**
	 * Return an array of ResourceEntities and their locations by reading from the
	 * resourceMap.txt file
	 * 
	 * @return the array of ResourceEntities and their locations
	 */
	private String[][] loadResourceMap() {
		// Each line of the map file becomes one row and needs at least four space-separated
		// fields: a name, then three integers.
		String[][] resources = new String[MAXCOL][4];
		try {
			int col = 0;
			int row = 0;
			InputStream is = getClass()
					.getResourceAsStream("maps/resourceMap" + level + ".txt");
			BufferedReader br = new BufferedReader(new InputStreamReader(is));

			// The inner loop assigns the same line four times, so each pass consumes exactly one
			// line. MAXCOL (30) lines are read in all. Any exception ends the load silently,
			// leaving the remaining rows null.
			while (col < 4 && row < MAXCOL) {
				String line = br.readLine();

				while (col < 4) {
					String[] numbers = line.split(" ");
					resources[row] = numbers;
					col++;
				}
				if (col == 4) {
					col = 0;
					row++;
				}
			}
		} catch (Exception e) {
		}

		return resources;

	}

	/**
	 * Initialize the starting state of the entities (resources, rescue sign and
	 * player). Each entity will be added to the overall list of entities in the game.
	 */
	private void initEntities() {
		String[][] resources = loadResourceMap();

		// A level outside 1 to 3 keeps the previous mobNum and towerDifficulty.
		switch (level) {
		case 1:
			mobNum = 4;
			towerDifficulty = 0.003;
			break;
		case 2:
			mobNum = 6;
			towerDifficulty = 0.005;
			break;
		case 3:
			mobNum = 8;
			towerDifficulty = 0.01;
			break;
		}

		tileM.loadMap();

		for (int i = 0; i < resources.length; i++) {
			// Only "bricks" and "wood" become SourceResourceEntity. The sprite path comes from the
			// name, e.g. "wood" gives sprites/wood.png.
			if (resources[i][0].equals("bricks") || resources[i][0].equals("wood")) {
				entities.add(new SourceResourceEntity(this, inventory, resources[i][0], "sprites/" + resources[i][0] + ".png",
						Integer.parseInt(resources[i][1]),
						Integer.parseInt(resources[i][2]), Integer.parseInt(resources[i][3])));
			} else {
				entities.add(new ResourceEntity(this, inventory, resources[i][0], "sprites/" + resources[i][0] + ".png",
						Integer.parseInt(resources[i][1]),
						Integer.parseInt(resources[i][2]), Integer.parseInt(resources[i][3])));
			}

		}

		entities.add(new RescueSign(this, inventory, level,
				"sprites/rescue" + level + ".png", 600, 300));

		// create the player in the middle of the screen
		player = new PlayerEntity(this, inventory, "sprites/playerFront1.png", 583, 443);
		entities.add(player);

	}

	/**
	 * Add the defense tower and the mobs to the game
	 **/
	public void addMobs() {
		int previousX = 240;
		int previousY = 300;

		Entity tower = new Tower(this, "sprites/towerDefense" + level + ".png", 335, 420);
		entities.add(tower);

		for (int i = 0; i < mobNum; i++) {
			MobEntity mob = new MobEntity(this, "sprites/seagull.png", previousX, previousY);
			// Mobs are spaced 800 / mobNum apart using integer division. Level 1 gives x = 240,
			// 440, 640, 840, and level 2 a step of 133. The division sits inside the loop, so it
			// never runs when mobNum is 0.
			previousX += 800 / mobNum;
			mob.setDamage();
			entities.add(mob);
		}

	}

	/**
	 * Remove an entity from the game. The entity removed will no longer move or be
	 * drawn.
	 * 
	 * @param entity The entity that should be removed
	 */
	public void removeEntity(Entity entity) {
		// Removal is deferred to the end of the game loop so that entities is not modified while
		// the loop iterates over it.
		removeEntities.add(entity);
	}

	/**
	 * Notification that the player has died.
	 */
	public void notifyDeath() {
		messages.clear();
		gameState = "deathScreen";
	}

	/**
	 * Notification that the player has won.
	 */
	public void notifyWin() {
		messages.clear();
		gameState = "winScreen";
	}

	public boolean getAttackPressed() {
		return attackPressed;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Let the towers fire shots at random
	 **/
	public void towerFire() {
		for (int i = 0; i < entities.size(); i++) {
			Entity entity = entities.get(i);
			if (entity instanceof Tower) {
				// Each tower fires with this chance per frame, e.g. 0.003 on level 1. A tower
				// inside firingInterval returns from the whole method, so later towers are skipped
				// that frame.
				if (Math.random() <= towerDifficulty) {
					// if it's too soon, don't let them fire
					if ((System.currentTimeMillis() - lastFire) < firingInterval) {
						return;
					}
					// if we waited long enough, create the shot entity, and record the time.
					lastFire = System.currentTimeMillis();
					SuperShot shot = new SuperShot(this, "sprites/supershot.png", entity.getX(), entity.getY());
					shot.setDamage();

					shot.setHorizontalMovement(entity.dx * 10);
					shot.setVerticalMovement(entity.dy * 10);
					// lastFire is updated even when the shot is discarded outside the running
					// state.
					if (gameState.equals("running"))
						entities.add(shot);
				}
			}

		}
	}

	/**
	 * Switch between day and night once a day has passed
	 */
	public void setDay() {
		// timePassed starts at 0, so the first call after a new level flips night to day at once.
		// Resetting mobCount and planeNum allows one mob wave and one plane in the new phase.
		if (System.currentTimeMillis() - timePassed > oneDay) {
			timePassed = System.currentTimeMillis();
			isDay = !isDay;
			mobCount = 0;
			planeNum = 0;
		}
	}

	/**
	 * The main game loop. This loop is running during all game play as is
	 * responsible for the following activities: - Working out the speed of the game
	 * loop to update moves - Moving the game entities - Drawing the screen contents
	 * (entities, text) - Updating game events - Checking Input
	 * 
	 * 
	 */
	public void gameLoop() {
		long lastLoopTime = System.currentTimeMillis();

		// keep looping round till the game ends
		while (true) {
			// Work out how long its been since the last update, this
			// will be used to calculate how far the entities should
			// move this loop
			delta = System.currentTimeMillis() - lastLoopTime;
			lastLoopTime = System.currentTimeMillis();

			// get hold of a graphics context for the accelerated
			// surface
			Graphics2D g = (Graphics2D) strategy.getDrawGraphics();

			if (gameState.equals("running")) {
				for (int i = 0; i < entities.size(); i++) {
					Entity entity = entities.get(i);

					// Sprite Animation
					if (downPressed && !upPressed) {
						direction = "Front";
					} else if (upPressed && !downPressed) {
						direction = "Back";
					} else if (leftPressed && !rightPressed) {
						direction = "Left";
					} else if (rightPressed && !leftPressed) {
						direction = "Right";
					}

					if (System.currentTimeMillis() - spriteTimer > 200) {
						if (spriteToggle) {
							spriteToggle = false;
						} else {
							spriteToggle = true;
						}
						spriteTimer = System.currentTimeMillis();
					}
					// Draws the correct sprite corresponding to the direction the player faces and
					// whether it is walking or not
					if (spriteToggle && (upPressed || downPressed || rightPressed || leftPressed)) {
						player.setSprite("sprites/player" + direction + "2.png");
					} else {
						player.setSprite("sprites/player" + direction + "1.png");
					}

					// Move the entity
					entity.move(delta);
				}
			}

			// Draw all the tiles

			tileM.draw(g);

			// cycle round drawing all the entities we have in the game
			for (int i = 0; i < entities.size(); i++) {
				Entity entity = entities.get(i);

				entity.draw(g);
			}

			// if the plane is onscreen and can instantly rescue the player, increase level
			// unless plane is on level 3 and flare is in hand and player interacts then win
			// screen
			if (planeOnScreen) {
				if (rescuePossible) {
					level++;
					newLevel();
				} else {
					if (level == 3 && hotbarSelector == 5 && interact && inventory.get("flare") > 0) {
						notifyWin();
					}
				}
			}

			// brute force collisions, compare every entity
			// against every other entity. If any of them
			// collide notify both entities that the collision
			// has occurred
			if (gameState.equals("running")) {
				// Each pair is tested once (j > i), and both sides are notified.
				for (int i = 0; i < entities.size(); i++) {
					for (int j = i + 1; j < entities.size(); j++) {
						Entity me = entities.get(i);
						Entity him = entities.get(j);

						if (me.collidesWith(him)) {
							me.collidedWith(him, interact);
							him.collidedWith(me, interact);
						}
					}
				}

			}

			// interact lasts for one frame, so pressing E only affects the collision pass that
			// follows.
			interact = false;

			// coordinates with the day night sequence
			if (gameState.equals("running")) {
				setDay();

				// if it is day and the planeNum is 0, it gets set to 1 and a plane is created
				if (isDay && planeNum == 0) {
					plane = new RescueEntity(this, "sprites/plane.png", 10, 50);
					entities.add(plane);
					planeNum++;
					planeOnScreen = true;
				}

				// if night and there are no mobs currently, create mobs
				if (!isDay && mobCount == 0) {
					addMobs();
					mobCount++;
				}
				// at night, periodically let the towers fire
				if (!isDay) {
					towerFire();
				}
			}

			// remove any entity that has been marked for clear up
			entities.removeAll(removeEntities);
			removeEntities.clear();

			// if a game event has indicated that game logic should
			// by resolved, cycle round every entity requesting
			// that their personal logic should be considered.
			if (logicRequiredThisLoop) {
				for (int i = 0; i < entities.size(); i++) {
					Entity entity = entities.get(i);
					entity.doLogic();
				}

				logicRequiredThisLoop = false;
			}

			inventory.setHotbarSlot(hotbarSelector);
			inventory.drawInventory(g);
			inventory.drawHotbar(g);

			player.drawHealthbar(g);

			// draw instruction sprite
			if (showInstructions) {
				instructions.draw(g, 945, 5);
			} else {
				instructionButton.draw(g, 1150, 5);
			}

			if (!gameState.equals("running")) {
				SpriteStore.get().getSprite("sprites/" + gameState + ".png")
						.draw(g, 0, 0);
			}

			// Create controls for the player to move
			// Left and Right are Mutually Exclusive
			// Up and Down are Mutually Exclusive

			player.setHorizontalMovement(0);
			player.setVerticalMovement(0);

			if ((leftPressed) && (!rightPressed)) {
				player.setHorizontalMovement(-moveSpeed);
			} else if ((rightPressed) && (!leftPressed)) {
				player.setHorizontalMovement(moveSpeed);
			} else if (upPressed && !downPressed) {
				player.setVerticalMovement(-moveSpeed);
			} else if (downPressed && !upPressed) {
				player.setVerticalMovement(moveSpeed);
			}

			mouseClick();

			// Handle the timing of the messages being displayed
			if (!(lastMessage == -2)) {
				if (!messages.isEmpty() && lastMessage == -1) {
					lastMessage = System.currentTimeMillis();
				} else if (System.currentTimeMillis() - lastMessage > 1500 && !(lastMessage == -1)) {
					if (messages.isEmpty()) {
						lastMessage = -1;
					} else {
						messages.remove(0);
						lastMessage = System.currentTimeMillis();
					}
				}

			}
			// Draw messages on the screen
			if (!messages.isEmpty()) {
				g.setColor(Color.white);

				// The message is centred horizontally at y = 410.
				g.drawString(messages.get(0), (WINDOWWIDTH - g.getFontMetrics().stringWidth(messages.get(0))) / 2, 410);
			}

			// finally, we've completed drawing so clear up the graphics
			// and flip the buffer over
			g.dispose();
			strategy.show();

			// finally pause for a bit
			try {
				// The 1 ms pause yields the thread, and delta still measures the real frame time.
				Thread.sleep(1);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * To handle all the mouse clicks
	 */
	public void mouseClick() {

		String item = "";

		if (mouseClicked) {

			// Button in the beginning page
			if (gameState.equals("startScreen")) {
				// Button areas are in canvas pixels, as x, y, width, height.
				if (mouseInArea(477, 790, 246, 45)) {
					gameState = "running";
					startGame();
				} else if (mouseInArea(1150, 0, 50, 50)) {
					gameState = "instructionScreen";
				}
			}

			// Back button in the instructions page
			else if (gameState.equals("instructionScreen")) {
				if (mouseInArea(1120, 840, 80, 80)) {
					gameState = "startScreen";
				}
			}

			// Back button in the win page
			else if (gameState.equals("winScreen")) {
				if (mouseInArea(1120, 840, 80, 80)) {
					messages.clear();
					gameState = "startScreen";
				}
			}

			// Back button in the death page
			else if (gameState.equals("deathScreen")) {
				if (mouseInArea(1120, 840, 80, 80)) {
					messages.clear();
					gameState = "startScreen";
				}
			}

			// Instruction and crafting
			else if (gameState.equals("running")) {

				if (mouseInArea(1150, 5, 45, 45) && !showInstructions) {
					showInstructions = true;
				} else if (mouseInArea(950, 5, 45, 45) && showInstructions) {
					showInstructions = false;
				}

				// Crafting Weapons and Flare
				else if (mouseInArea(477, 870, 45, 45)) {
					item = "sword";
				} else if (mouseInArea(527, 870, 45, 45)) {
					item = "axe";
				} else if (mouseInArea(577, 870, 45, 45)) {
					item = "pickaxe";
				} else if (mouseInArea(627, 870, 45, 45)) {
					item = "sledgehammer";
				} else if (mouseInArea(677, 870, 45, 45)) {
					item = "flare";
				}

				// A flare can never be crafted. Other items are crafted only while the inventory
				// holds none of them.
				if (!item.isEmpty()) {
					if (item.equals("flare")) {
						messages.add("you cannot craft a flare");
					} else if (inventory.get(item) == 0) {
						if (inventory.craft(item)) {
							messages.add(item + " crafted");
						} else {
							messages.add("not enough resources");
						}
					} else {
						messages.add("you already have a " + item);
					}
				}
			}
			// The click is consumed here, so each click is handled in at most one frame.
			mouseClicked = false;
		}
	}

	/**
	 * Checks if mouse clicked is inside a defined area
	 * 
	 * @param x      The X coordinate of the top left point of the area
	 * @param y      The Y coordinate of the top left point of the area
	 * @param width  The width of the area
	 * @param height The height of the area
	 * @return Boolean of whether the mouse click is within the area
	 */
	public boolean mouseInArea(int x, int y, int width, int height) {

		// The bounds are strict, so edges do not count. With x = 477 and width 45, only 478 to 521
		// is accepted.
		if (((x < mouseX) && (mouseX < x + width)) && ((y < mouseY) && (mouseY < y + height))) {
			return true;
		} else
			return false;
	}

	public int getPlayerX() {
		return player.getX();
	}

	public int getPlayerY() {
		return player.getY();
	}

	public boolean getIsDay() {
		return isDay;
	}

	public void setPlaneNum(int n) {
		planeNum = n;
	}

	public void setPlaneOnScreen(boolean b) {
		planeOnScreen = b;
	}

	public void setRescuePossible(boolean b) {
		rescuePossible = b;
	}

	public long getDelta() {
		return delta;
	}

	public CollisionChecker getChecker() {
		return cChecker;
	}

	public void addMessage(String s) {
		messages.add(s);
	}

	/**
	 * Start a fresh game starting from level 1
	 */
	private void startGame() {
		// newLevel runs before inventory.clear, so initEntities sees the inventory before it is
		// emptied.
		level = 1;
		newLevel();
		inventory.clear();
		isDay = false;
		timePassed = 0;
		showInstructions = false;
	}

	/**
	 * Start a new level
	 */
	private void newLevel() {
		// Entities are cleared before initEntities so objects from the previous level do not
		// remain. Key flags are reset so keys held across the change do not keep moving the
		// player.
		isDay = false;
		timePassed = 0;
		entities.clear();
		initEntities();
		messages.clear();
		messages.add("Island " + level);
		lastMessage = -1;

		// The sprite is first loaded here. This is safe because showInstructions can only become
		// true in the running state, which starts through startGame.
		instructions = SpriteStore.get().getSprite("sprites/instructions" + level + ".png");
		
		leftPressed = false;
		rightPressed = false;
		upPressed = false;
		downPressed = false;
		mouseClicked = false;
		
		rescuePossible = false;
		planeOnScreen = false;
	}
	
	

	/**
	 * A class to handle keyboard input from the user.
	 * Key's functions: 
	 * W, A, S, D - moving around 
	 * Space - attack
	 * E - interact
	 * 1, 2, 3, 4, 5 - select the hotbar slot 
	 * Escape - exit the game anywhere and anytime
	 * 
	 */
	private class KeyInputHandler extends KeyAdapter {
		/**
		 * Notification from AWT that a key has been pressed. Note that a key being
		 * pressed is equal to being pushed down but *NOT* released. Thats where keyTyped()
		 * comes in.
		 * 
		 * @param e The details of the key that was pressed 
		 */
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_A) {
				leftPressed = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_D) {
				rightPressed = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_W) {
				upPressed = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_S) {
				downPressed = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_SPACE) {
				attackPressed = true;
			}
			if (e.getKeyCode() == KeyEvent.VK_E) {
				// interact is not cleared on release. The game loop clears it after the collision
				// pass.
				interact = true;
			}
		}

		/**
		 * Notification from AWT that a key has been released.
		 * 
		 * @param e The details of the key that was released
		 */
		public void keyReleased(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_A) {
				leftPressed = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_D) {
				rightPressed = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_W) {
				upPressed = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_S) {
				downPressed = false;
			}
			if (e.getKeyCode() == KeyEvent.VK_SPACE) {
				attackPressed = false;
			}
		}

		/**
		 * Notification from AWT that a key has been typed. Note that typing a key means
		 * to both press and then release it.
		 * 
		 * @param e The details of the key that was typed. 
		 */
		public void keyTyped(KeyEvent e) {
			if (e.getKeyChar() == '1') {
				hotbarSelector = 1;
			} else if (e.getKeyChar() == '2') {
				hotbarSelector = 2;
			} else if (e.getKeyChar() == '3') {
				hotbarSelector = 3;
			} else if (e.getKeyChar() == '4') {
				hotbarSelector = 4;
			} else if (e.getKeyChar() == '5') {
				hotbarSelector = 5;
			} else if (e.getKeyChar() == 27) {
				// if we hit escape, then quit the game
				System.exit(0);
			}

		}
	}

	/**
	 * A class to handle mouse input, mainly in making the START, INSTRUCTIONS, and
	 * the crafting slots easily clickable for the player
	 */

	private class MouseHandler implements MouseListener {
		public void mouseClicked(MouseEvent e) {
			mouseClicked = true;
			mouseX = e.getX();
			mouseY = e.getY();

		}

		public void mousePressed(MouseEvent e) {

		}

		public void mouseReleased(MouseEvent e) {
		}

		public void mouseEntered(MouseEvent e) {

		}

		public void mouseExited(MouseEvent e) {

		}
	}

	/**
	 * The entry point into the game. We'll simply create an instance of class which
	 * will start the display and game loop.
	 * 
	 * @param argv The arguments that are passed into our game
	 */
	public static void main(String argv[]) {
		new Game();
	}
}
