import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * The one store of sprites in the game. Each image is loaded from the
 * classpath once and the same sprite is handed back after that.
 */
public class SpriteStore {
	/** The single instance of this class */
	private static SpriteStore single = new SpriteStore();

	/** The sprites loaded so far, by their path */
	private HashMap<String, Sprite> sprites = new HashMap<String, Sprite>();

	public static SpriteStore get() {
		return single;
	}

	/**
	 * Get a sprite from the store.
	 * 
	 * @param ref The path to the image on the classpath
	 * @return The sprite of that image
	 */
	public Sprite getSprite(String ref) {
		Sprite sprite = sprites.get(ref);
		if (sprite != null) {
			return sprite;
		}

		// A class loader resolves ref from the classpath root, with no leading slash.
		try (InputStream is = getClass().getClassLoader().getResourceAsStream(ref)) {
			if (is == null) {
				throw new IllegalArgumentException("Can't find sprite: " + ref);
			}
			sprite = new Sprite(ImageIO.read(is));
		} catch (IOException e) {
			throw new IllegalArgumentException("Can't load sprite: " + ref, e);
		}
		// Only loaded sprites are kept. A path that fails throws again on every call and is never
		// stored.
		sprites.put(ref, sprite);

		return sprite;
	}
}
