/**
 * Stops an entity's vertical or horizontal movement when a tile it would reach this frame has
 * collision set. checkTile turns the entity's solid box into tile columns and rows, then pushes
 * the leading edge ahead by delta times speed over 1000. It reads the two tile ids along that edge
 * from the tile manager's map, indexed by column then row. Vertical checks run before horizontal
 * ones, and their row results feed the horizontal checks.
 */
public class CollisionChecker {
	
	private Game game;
	private TileManager tileM;

	public CollisionChecker(Game game, TileManager tileManager) {
		this.game = game;
		this.tileM = tileManager;
	}
	public void checkTile(Entity entity) {
		int entityRightWorldX = entity.getX() + entity.solidArea.x + entity.solidArea.width;
		int entityBottomWorldY = entity.getY() + entity.solidArea.y + entity.solidArea.height;
		// Pulls the right edge in one pixel when x is a multiple of 5: x 40, solidArea x 0, width
		// 40 gives 79, column 1, not 80, column 2.
		if (entity.getX() % 5 == 0) {
			entityRightWorldX = (entity.getX() - 1) + entity.solidArea.x + entity.solidArea.width;
		}
		if (entity.getY() % 5 == 0) {
			entityBottomWorldY = (entity.getY() - 1) + entity.solidArea.y + entity.solidArea.height;
		}
		int entityLeftWorldX = entity.getX() + entity.solidArea.x;
		int entityTopWorldY = entity.getY() + entity.solidArea.y;
		
		int entityLeftCol = entityLeftWorldX / game.TILESIZE;
		int entityRightCol = entityRightWorldX / game.TILESIZE;
		int entityTopRow = entityTopWorldY / game.TILESIZE;
		int entityBottomRow = entityBottomWorldY / game.TILESIZE;
		int tileNum1 = 0, tileNum2 = 0;
		// Look ahead to where the entity will be this frame and stop it if a solid tile is there
		
		if(entity.getVerticalMovement() > 0) {
			// Adds the gap between the y field and getY() plus delta*dy/1000 pixels; delta 16 ms
			// at dy 500 looks 8 pixels ahead.
			entityBottomRow = (int) (entityBottomWorldY + entity.y - entity.getY() + game.getDelta()*entity.dy/1000) / game.TILESIZE;
			
			tileNum1 = tileM.mapTileNum[entityLeftCol][entityBottomRow];
			tileNum2 = tileM.mapTileNum[entityRightCol][entityBottomRow];

			if(tileM.tile[tileNum1].collision || tileM.tile[tileNum2].collision) {
				entity.setVerticalMovement(0.0);
				// A blocked move falls back to the current row so the horizontal checks below test
				// present rows.
				entityBottomRow = entityBottomWorldY / game.TILESIZE;
			}
		}
		if(entity.getVerticalMovement() < 0) {
			entityTopRow = (int) ((entityTopWorldY + game.getDelta()*entity.dy/1000) / game.TILESIZE);
			
			tileNum1 = tileM.mapTileNum[entityLeftCol][entityTopRow];
			tileNum2 = tileM.mapTileNum[entityRightCol][entityTopRow];

			if(tileM.tile[tileNum1].collision || tileM.tile[tileNum2].collision) {
				entity.setVerticalMovement(0.0);
				entityTopRow = entityTopWorldY / game.TILESIZE;
			}
		}
		if(entity.getHorizontalMovement() > 0) {
			entityRightCol = (int) ((entityRightWorldX + entity.x - entity.getX() + game.getDelta()*entity.dx/1000) / game.TILESIZE);
			
			// Uses the projected top and bottom rows unless the vertical check blocked the move
			// and reset them.
			tileNum1 = tileM.mapTileNum[entityRightCol][entityTopRow];
			tileNum2 = tileM.mapTileNum[entityRightCol][entityBottomRow];

			if(tileM.tile[tileNum1].collision || tileM.tile[tileNum2].collision) {
				entity.setHorizontalMovement(0.0);
			}
		}
		if(entity.getHorizontalMovement() < 0) {
			entityLeftCol = (int) ((entityLeftWorldX + game.getDelta()*entity.dx/1000) / game.TILESIZE);
			
			tileNum1 = tileM.mapTileNum[entityLeftCol][entityTopRow];
			tileNum2 = tileM.mapTileNum[entityLeftCol][entityBottomRow];

			if(tileM.tile[tileNum1].collision || tileM.tile[tileNum2].collision) {
				entity.setHorizontalMovement(0.0);
			}
		}
	}

}
