/**
 * One kind of tile of the island's map: its image and whether it stops the
 * player.
 */
public class Tile {
	public Sprite image;
	/**
	 * Tiles are walkable unless this is set. Only water sets it.
	 */
	public boolean collision = false;
}
