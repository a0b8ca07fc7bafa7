import java.awt.Graphics;
import java.awt.Image;

/**
 * An image to be drawn on the screen.
 */
public class Sprite {
	/** The image of this sprite */
	private Image image;

	/**
	 * Create a new sprite based on an image.
	 * 
	 * @param image The image of this sprite
	 */
	public Sprite(Image image) {
		this.image = image;
	}

	public int getWidth() {
		// There is no observer, so an image whose size is not yet known reports -1.
		return image.getWidth(null);
	}

	public int getHeight() {
		return image.getHeight(null);
	}

	/**
	 * Draw the sprite with its top left corner at a location.
	 * 
	 * @param g The graphics context on which to draw
	 * @param x The x location
	 * @param y The y location
	 */
	public void draw(Graphics g, int x, int y) {
		g.drawImage(image, x, y, null);
	}
}
