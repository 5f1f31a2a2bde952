/*
 * Holds one pickup drawn above a platform. loadImages scales four images to the screen's shorter
 * side and builds a sprite for each. placeAt re-anchors the item and hides everything, render
 * draws only the sprite picked by pattern[patternIndex], and update times the score popup shown
 * after a pickup. Each visibility flag is applied to its sprite just after that sprite is painted,
 * so a change shows from the following frame. Other code sets collected and points, and update
 * later clears them.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Item {
	private Image jetpackImage; 		 // Holds power-up image (sprite)
	private Image mushroomImage; 		 // Holds mushroom image
	private Image springImage; 			 // Holds spring image
	private Image coinImage; 			 // Holds coin image(sprite)
	public Sprite jetpackSprite; 		 // Power-up sprite for animation
	public Sprite mushroomSprite; 		 // Mushroom item sprite
	public Sprite springSprite;
	public Sprite coinSprite;
	public int x; 						 // X-coordinate of the item
	public int y; 						 // Y-coordinate of the item
	/**
	 * Kind table read at patternIndex: 0 coin, 1 spring, 2 mushroom, 3 jetpack. An entry of 4
	 * matches no branch in render, so nothing is drawn for it.
	 */
	public int[] pattern = { 			 		//0-Coins 1-Spring 2-Mushroom 3-Jetpack
			1, 0, 0, 0, 
			2, 0, 0, 4, 
			3, 0, 0, 1, 
			0, 0, 0, 0   
		};
	public int patternIndex; 			 // Current index in the pattern array
	private int columns = 1;		 			 // Number of columns in the sprite image
	private int rows = 1; 				 // Number of rows in the sprite image
	/**
	 * The spring image holds two frames side by side, which setFrame(0) and setFrame(1) switch
	 * between.
	 */
	private int springColumns = 2;				 
	public int points = 0;
	/**
	 * Counts update calls while the score popup is on screen.
	 */
	private int popupTicks = 0; 				
	private static int baseKind = 1;
	public static int kindMarker = 2;
	private static int altKind = 2;
	public boolean coinVisible = true;
	public boolean springVisible = true;
	public boolean mushroomVisible = true;
	public boolean jetpackVisible = true; 
	public boolean collected = false; 	
	public GameCanvas owner;

	public Item(GameCanvas owner) {
		this.owner = owner;
	}
	public final void loadImages() {
		try {
			// Sizes come from the shorter screen side. For example, a portrait width of 240 gives
			// a 30x48 jetpack, a 20x24 mushroom and coin, and a 40x24 spring strip of two 20-pixel
			// frames.
			if(GameUtil.screenHeight >GameUtil.screenWidth) {
				jetpackImage = GameUtil.scaleImage(Image.createImage("/page3/play/jetpack.png"), GameUtil.screenWidth / 8 * columns, GameUtil.screenWidth / 5 * rows);
				mushroomImage = GameUtil.scaleImage(Image.createImage("/page3/play/mushroom.png"), GameUtil.screenWidth / 12 * rows, GameUtil.screenWidth / 10 * rows);
				springImage = GameUtil.scaleImage(Image.createImage("/page3/play/spring.png"), GameUtil.screenWidth / 12 * springColumns, GameUtil.screenWidth / 10 * rows);
				coinImage = GameUtil.scaleImage(Image.createImage("/page3/play/coing.png"), GameUtil.screenWidth / 12 * columns, GameUtil.screenWidth / 10 * rows);

			}else {
				jetpackImage = GameUtil.scaleImage(Image.createImage("/page3/play/jetpack.png"), GameUtil.screenHeight / 8 * columns, GameUtil.screenHeight / 5 * rows);
				mushroomImage = GameUtil.scaleImage(Image.createImage("/page3/play/mushroom.png"), GameUtil.screenHeight / 12 * rows, GameUtil.screenHeight / 10 * rows);
				springImage = GameUtil.scaleImage(Image.createImage("/page3/play/spring.png"), GameUtil.screenHeight / 12 * springColumns, GameUtil.screenHeight / 10 * rows);
				coinImage = GameUtil.scaleImage(Image.createImage("/page3/play/coing.png"), GameUtil.screenHeight / 12 * columns, GameUtil.screenHeight / 10 * rows);

			}

			// Frame size is the image size divided by its column and row counts, so only the
			// spring gets two frames. If loading throws, the exception is swallowed and any sprite
			// not yet built stays null.
			jetpackSprite = new Sprite(jetpackImage, jetpackImage.getWidth() / columns, jetpackImage.getHeight() / rows);
			springSprite = new Sprite(springImage, springImage.getWidth() / springColumns, springImage.getHeight() / rows);
			mushroomSprite = new Sprite(mushroomImage, mushroomImage.getWidth() / columns, mushroomImage.getHeight() / rows);
			coinSprite = new Sprite(coinImage, coinImage.getWidth() / columns, coinImage.getHeight() / rows);
		} catch (Exception e) {
		}
	}
	public final void placeAt(int xPos, int yPos) {
		// Shifts the anchor right and up by half the mushroom size. For example, a platform at
		// (100, 200) with a 20x24 mushroom puts the item at (110, 188).
		this.x = xPos + mushroomSprite.getWidth() / 2;
		this.y = yPos - mushroomSprite.getHeight() / 2;
		mushroomSprite.setVisible(false);
		springSprite.setVisible(false);
		jetpackSprite.setVisible(false);
		coinSprite.setVisible(false);
		// Index 10 holds 0, so a freshly placed item is a coin, hidden until coinVisible becomes
		// true.
		patternIndex = 10;
		coinVisible = false;
		jetpackVisible = false;
		springVisible = false;
		mushroomVisible = false;
		points = 0;
		collected = false;
		popupTicks = 0;
	}
	public final void render(Graphics g) {
		if (pattern[patternIndex] == 3) {
			jetpackSprite.setPosition(this.x, this.y);
			jetpackSprite.paint(g);
			jetpackSprite.setVisible(jetpackVisible);
		}
		if (pattern[patternIndex] == 2) { 
			mushroomSprite.setPosition(this.x, this.y);
			mushroomSprite.paint(g);
			mushroomSprite.setVisible(mushroomVisible);
		}
		if (pattern[patternIndex] == 1) {
			springSprite.setPosition(this.x, this.y);
			springSprite.paint(g);
			springSprite.setVisible(springVisible);
		}
		if (pattern[patternIndex] == 0) {
			coinSprite.setPosition(this.x, this.y);
			coinSprite.paint(g);
			coinSprite.setVisible(coinVisible);
		}
		// While the popup is active, the earned points are drawn as digits 10 pixels above the
		// item.
		if (collected) {
			GameUtil.drawNumber(points + "", g, this.x, this.y - 10);
		}
	}
	public final void update() {
		if (collected) {
			// The popup lasts while popupTicks stays at or below gameSpeed/2. At gameSpeed 30 it
			// clears on the 17th call, and the counter goes back to 0 on the next call.
			if (popupTicks > GameUtil.gameSpeed / 2) {
				collected = false;
				points = 0;
			}
			popupTicks++;
		} else {
			popupTicks = 0;
		}
	}
}
