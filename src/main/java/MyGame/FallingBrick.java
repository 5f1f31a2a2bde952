/*
 * Models one brick platform that scrolls down the screen carrying an Item, which is repositioned
 * each time the brick moves. The brick's look and behaviour come from the value at brickTypeIndex
 * in brickTypes: 1 draws the empty brick and slides sideways, 2 draws the plain brick, 3 draws the
 * two-frame animated brick. When the brick passes below the screen, update respawns it above the
 * top with a new type, x position and item pattern. loadImages must run before paint or update,
 * since both use the sprites it creates.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class FallingBrick {
	
	public Item item;
	private Image brickImage;
	private Image brickStripImage;
	private Image emptyBrickImage;
	/**
	 * Holds either rightDirection or leftDirection; only type-1 bricks read it.
	 */
	private int direction;
	private int rightDirection = 2;
	private int leftDirection = 1;
	/**
	 * Index 1 is the only empty brick (1), indices 14 and 15 are animated (3), and the rest are
	 * plain (2).
	 */
	private int[] brickTypes = { 2, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3 };
	private int brickTypeIndex;
	private static int speedX = 3;
	private static int speedY = 5;
	private int frameCounter = 0;

	public Sprite brickSprite;
	public Sprite animatedBrickSprite;
	public Sprite emptyBrickSprite;
	public int brickX;
	public int brickY;
	/**
	 * Static, so every FallingBrick shares one movement state; setting it through any instance
	 * moves or stops all of them.
	 */
	public static int state;
	public static int STATE_MOVING = 1;
	public static int STATE_STOPPED = 2;
	private int columns = 2;
	private int rows = 1;

	public boolean idle = true;
	public boolean visible = true;

	public FallingBrick(Item item) {
		this.item = item;
	}

	public final void loadImages() {
		try {
			// Each brick is a fifth of the screen width wide and a third of that high, for example
			// 48 by 16 on a 240-pixel-wide screen.
			brickImage = GameUtil.scaleImage(Image.createImage("/page3/play/brick.png"), GameUtil.screenWidth / 5,
					GameUtil.screenWidth / 15);
			brickSprite = new Sprite(brickImage, brickImage.getWidth(), brickImage.getHeight());
			// The strip is two brick-sized frames side by side, and the sprite below slices it
			// into frames using columns and rows.
			brickStripImage = GameUtil.scaleImage(Image.createImage("/page3/play/brick1.png"),
					GameUtil.screenWidth / 5 * columns, GameUtil.screenWidth / 15 * rows);

			animatedBrickSprite = new Sprite(brickStripImage, brickStripImage.getWidth() / columns,
					brickStripImage.getHeight() / rows);

			emptyBrickImage = GameUtil.scaleImage(Image.createImage("/page3/play/brick0.png"), GameUtil.screenWidth / 5,
					GameUtil.screenWidth / 15);

			emptyBrickSprite = new Sprite(emptyBrickImage, emptyBrickImage.getWidth(), emptyBrickImage.getHeight());
		} catch (Exception e) {
		}
	}

	/**
	 * Index 2 selects a plain brick, so a reset brick never slides sideways.
	 */
	public final void reset(int x, int y) {
		this.brickX = x;
		this.brickY = y;
		direction = rightDirection;
		state = STATE_STOPPED;
		brickTypeIndex = 2;
		idle = true;
		frameCounter = 0;
		visible = true;
	}

	public final void paint(Graphics g) {
		if (brickTypes[brickTypeIndex] == 2) {
			this.brickSprite.setPosition(brickX, brickY);
			this.brickSprite.paint(g);
		}
		if (brickTypes[brickTypeIndex] == 3) {
			this.animatedBrickSprite.setPosition(brickX, brickY);
			this.animatedBrickSprite.paint(g);
			this.animatedBrickSprite.setFrame(0);
			this.animatedBrickSprite.setVisible(visible);
		}
		if (brickTypes[brickTypeIndex] == 1) {
			this.emptyBrickSprite.setPosition(brickX, brickY);
			this.emptyBrickSprite.paint(g);
		}
	}

	public final void update() {

		// The edge test runs before the step, so the brick can pass an edge by up to speedX before
		// turning; with width 240 and a 48-pixel sprite it turns once brickX exceeds 192.
		if (brickTypes[brickTypeIndex] == 1) {
			if (brickX > GameUtil.screenWidth - this.emptyBrickSprite.getWidth()) {
				direction = leftDirection;
			}
			if (brickX < 0) {
				direction = rightDirection;
			}

			if (direction == rightDirection) {
				brickX += speedX;
				item.x = brickX + item.mushroomSprite.getWidth() / 2;
			}

			if (direction == leftDirection) {
				brickX -= speedX;
				item.x = brickX + item.mushroomSprite.getWidth() / 2;
			}
		}
		if (state == STATE_MOVING) {

			// In bounce mode the brick falls twice as fast, 10 pixels per update instead of 5.
			if (PlayScreen.mode == PlayScreen.modeBounce) {
				brickY += 2 * speedY;
			} else {
				brickY += speedY;
			}
			item.y = brickY - item.mushroomSprite.getHeight() / 2;
		} else {
			state = STATE_STOPPED;
		}
		// The respawn line lies below the screen; for height 320 and a 16-pixel brick it is 320 +
		// 64 - 32 = 352, and the brick restarts at -32.
		if (this.brickY >= GameUtil.screenHeight + GameUtil.screenHeight / 5 - 2 * emptyBrickSprite.getHeight()) {
			brickY = -2 * this.emptyBrickSprite.getHeight();
			visible = true;
			item.patternIndex = GameUtil.randomInt(0, item.pattern.length);
			if (item.pattern[item.patternIndex] == 1) {
				item.springVisible = true;
			} else if (item.pattern[item.patternIndex] == 2) {
				item.mushroomVisible = true;
			} else if (item.pattern[item.patternIndex] == 3) {
				item.jetpackVisible = true;
			} else if (item.pattern[item.patternIndex] == 0) {
				item.coinVisible = true;
			}
			brickTypeIndex = GameUtil.randomInt(1, brickTypes.length - 1);
			// Keeps the new x at least one brick width away from either screen edge.
			brickX = GameUtil.randomInt(brickSprite.getWidth(), GameUtil.screenWidth - brickSprite.getWidth());
			item.x = brickX + item.mushroomSprite.getWidth() / 2;
			item.y = brickY - item.mushroomSprite.getHeight() / 2;
			item.springSprite.setFrame(0);
		}
		// After being hit (idle false), the brick shows frame 1 until frameCounter exceeds half of
		// gameSpeed, then turns idle and hides itself.
		if (!idle) {
			if (frameCounter > GameUtil.gameSpeed / 2) {
				idle = true;
				this.animatedBrickSprite.setFrame(0);
				visible = false;
			}
			frameCounter++;
			this.animatedBrickSprite.setFrame(1);
		} else {
			frameCounter = 0;
		}
	}
}
