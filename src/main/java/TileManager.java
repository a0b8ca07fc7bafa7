import java.awt.Graphics2D;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Loads the tile map of the current island and draws its tiles.
 * 
 * The map of each level is a text file of MAXROW lines of MAXCOL tile numbers:
 * 0 is sand and 1 is water, which the player cannot walk on.
 */
public class TileManager {
	private Game game;
	/** The kinds of tiles */
	public Tile[] tile;
	/** The tile number of each column and row of the map */
	public int[][] mapTileNum;

	public TileManager(Game game) {
		this.game = game;
		// Indexed by column first, then row, like x before y.
		mapTileNum = new int[game.MAXCOL][game.MAXROW];

		tile = new Tile[2];
		tile[0] = new Tile();
		tile[0].image = SpriteStore.get().getSprite("sprites/sand.png");
		tile[1] = new Tile();
		tile[1].image = SpriteStore.get().getSprite("sprites/water.png");
		tile[1].collision = true;
	}

	/**
	 * Load the tile map of the current level
	 */
	public void loadMap() {
		// A relative name resolves against this class's package, which is the default one, so the
		// path starts at the classpath root. A missing map gives a null stream, and the failure is
		// rethrown below.
		InputStream is = getClass()
				.getResourceAsStream("maps/map" + game.getLevel() + ".txt");
		try (BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
			for (int row = 0; row < game.MAXROW; row++) {
				// Each line needs at least MAXCOL numbers split by single spaces, and extra ones
				// are ignored. A short file fails here as a null line.
				String[] numbers = br.readLine().split(" ");
				for (int col = 0; col < game.MAXCOL; col++) {
					mapTileNum[col][row] = Integer.parseInt(numbers[col]);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Can't load the tile map of level " + game.getLevel(), e);
		}
	}

	/**
	 * Draw every tile of the map
	 * 
	 * @param g The graphics context on which to draw
	 */
	public void draw(Graphics2D g) {
		for (int col = 0; col < game.MAXCOL; col++) {
			for (int row = 0; row < game.MAXROW; row++) {
				// A tile number other than 0 or 1 fails only here, not while loading. Column 3,
				// row 2 is drawn at (3 * TILESIZE, 2 * TILESIZE).
				tile[mapTileNum[col][row]].image.draw(g, col * game.TILESIZE, row * game.TILESIZE);
			}
		}
	}
}
