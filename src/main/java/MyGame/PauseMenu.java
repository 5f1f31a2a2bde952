package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.FadeOverlay;

/**
 * Pause overlay: a column of item squares on the left, a sliding enlarged copy of the selection
 * with its label, and an ad to the right.
 */
public final class PauseMenu {

	private midMain midlet;
	private GameCanvas screenManager; // Canvas that owns this menu
	private int selected = 0; // Index of the currently selected menu item
	private int itemCount = 3; // Total number of menu items
	private int menuX; // Horizontal position for the menu

	public Image[] squareImages = new Image[itemCount]; // Images for the menu squares
	public Image fadeImage; // Image used for fading effect
	public Image[] selectedSquareImages = new Image[itemCount]; // Images for selected menu squares

	/**
	 * selected runs from 0 to itemCount, so labels needs one entry more than there are squares.
	 * Index itemCount is the more-fun entry, which has no image.
	 */
	private static String[] labels = { "RESUME", "RESTART", "EXIT", "MORE FUN" }; // Labels for the menu

	// Constructor to initialize the PauseMenu with the appropriate components
	public PauseMenu(GameCanvas screenManager) {
		this.screenManager = screenManager;
		this.midlet = screenManager.midlet;
	}

	// Method to load the necessary images for the menu
	public final void loadImages() {
		try {
			int size;
			// Squares are sized from the shorter screen side so all of them fit. At 240x320 each
			// square is 80 px and the enlarged copy is 120 px.
			if (GameUtil.screenHeight > GameUtil.screenWidth) {
				size = GameUtil.screenWidth;
			} else {
				size = GameUtil.screenHeight;
			}
			for (int i = 0; i < itemCount; i++) {
				squareImages[i] = GameUtil.scaleImage(Image.createImage("/page3/pause/square" + i + ".png"),
						size / itemCount, size / itemCount);
				selectedSquareImages[i] = GameUtil.scaleImage(Image.createImage("/page3/pause/square" + i + ".png"),
						(int) (size * 0.5), (int) (size * 0.5));
			}
			fadeImage = GameUtil.scaleImage(Image.createImage("/reusable/fade.png"), size / itemCount, size / itemCount);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Method to release image resources to free memory
	public final void releaseImages() {
		for (int i = 0; i < itemCount; i++) {
			squareImages[i] = null;
			selectedSquareImages[i] = null;
		}
		fadeImage = null;
	}

	// Method to reset the menu selection and position
	public final void reset() {
		selected = 0;
		// loadImages must run first. After releaseImages, this method, paint, slide and
		// handlePointer all dereference null images.
		menuX = GameUtil.screenWidth + selectedSquareImages[0].getWidth() / 2; // Start off-screen
	}

	// Method to render the menu
	protected final void paint(Graphics g) {
		// Draw the fading background
		g.drawImage(GameUtil.fadeImage, GameUtil.screenWidth / 2, GameUtil.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
		g.setColor(0xffffff);
		// This is half the column height, which centres the squares. Three 80 px squares give 120,
		// so the column starts at y 40 on a 320 px screen.
		int totalHeight = itemCount / 2 * squareImages[0].getHeight();
		if (itemCount % 2 != 0) {
			totalHeight += squareImages[0].getHeight() / 2;
		}
		int y = GameUtil.screenHeight / 2 - totalHeight;
		// Draw each menu item
		for (int c = 0; c < itemCount; c++) {
			// Draw the square image for each item
			g.drawImage(squareImages[c], 0, y, Graphics.LEFT | Graphics.TOP);

			// If the item is not selected, draw the fade image
			if (selected != c) {
				g.drawImage(fadeImage, 0, y, Graphics.LEFT | Graphics.TOP);
			}

			// Increase Y position for next item
			y += squareImages[0].getHeight();
		}

		// Draw the selected item with an animation effect
		if (selected != itemCount) {
			g.drawImage(selectedSquareImages[selected], menuX,
					GameUtil.margin * 2 + GameUtil.buttonImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
		}

		// Draw the label button at the top
		g.drawImage(GameUtil.buttonImage, menuX, GameUtil.margin * 2, Graphics.TOP | Graphics.HCENTER);
		g.setColor(0x000000);
		g.setFont(GameUtil.labelFont);
		g.drawString(labels[selected], menuX - GameUtil.labelFont.stringWidth(labels[selected]) / 2,
				GameUtil.margin * 2 + GameUtil.buttonImage.getHeight() / 2 - GameUtil.labelFont.getHeight() / 2,
				Graphics.LEFT | Graphics.TOP);

		// Draw the advertisement image
		if (FadeOverlay.image != null) {
			// With the more-fun entry selected, the ad moves to the vertical centre.
			if (selected != itemCount) {
				g.drawImage(FadeOverlay.image, squareImages[0].getWidth(), 0, Graphics.LEFT | Graphics.TOP);
			} else {
				g.drawImage(FadeOverlay.image, squareImages[0].getWidth(), GameUtil.screenHeight / 2,
						Graphics.LEFT | Graphics.VCENTER);
			}
		} else {
			if (selected != itemCount) {
				g.drawImage(GameUtil.adsImage, squareImages[0].getWidth(), 0, Graphics.LEFT | Graphics.TOP);
			} else {
				g.drawImage(GameUtil.adsImage, squareImages[0].getWidth(), GameUtil.screenHeight / 2,
						Graphics.LEFT | Graphics.VCENTER);
			}
		}
	}

	// Method to handle key events
	public final void handleKey(int key) {
		// Only -5, -2 and -1 act. Every other code, listed or not, is ignored.
		switch (key) {
		case -7:
		case -6:
		case -4:
		case -3:
			break;
		case -5:
			activateSelected(); // Activate the selected menu item
			break;
		case -2:
			moveSelection(itemCount, 0, 1); // Move down the menu
			break;
		case -1:
			moveSelection(0, itemCount, -1); // Move up the menu
			break;
		}
	}

	private void activateSelected() {
		if (selected == 0) {
			// Resume writes the state directly, while restart goes through setState.
			GameCanvas.state = GameCanvas.STATE_PLAY;
			midlet.sound.play(1);
		} else if (selected == 1) {
			screenManager.setState(GameCanvas.STATE_PLAY);
		} else if (selected == 2) {
			screenManager.midlet.loadScreen(GameUtil.STATE_TITLE, 0);
		} else if (selected == 3) {
			midlet.showMoreFun();
		}
	}

	// Method to handle pointer events
	protected final void handlePointer(int x, int y) {
		int totalHeight = itemCount / 2 * squareImages[0].getHeight();
		if (itemCount % 2 != 0) {
			totalHeight += squareImages[0].getHeight() / 2;
		}
		int squareY = GameUtil.screenHeight / 2 - totalHeight;
		for (int i = 0; i < itemCount; i++) {
			// Check if the pointer is within the bounds of the current image
			if (x < squareImages[0].getWidth() && (squareY < y && squareY + squareImages[0].getHeight() > y)) {
				selected = i;
				// Resetting menuX puts the enlarged copy past the right edge, so the same tap
				// cannot also pass the activation test below.
				menuX = GameUtil.screenWidth + selectedSquareImages[0].getWidth() / 2;
			}
			squareY += squareImages[0].getHeight(); // Increase Y position for next item
		}
		if (x > (menuX - selectedSquareImages[0].getWidth() / 2) && x < (menuX + selectedSquareImages[0].getWidth() / 2)
				&& y > (GameUtil.screenHeight - selectedSquareImages[0].getHeight()) / 2
				&& y < (GameUtil.screenHeight + selectedSquareImages[0].getHeight()) / 2) {
			activateSelected();
		} else if (null != FadeOverlay.image) {
			if (x > squareImages[0].getWidth() && y < FadeOverlay.image.getHeight()) {
				midlet.showMoreFun();
			}
		} else {
			if (x > squareImages[0].getWidth() && y < GameUtil.adsImage.getHeight()) {
				midlet.showMoreFun();
			}
		}
	}

	// Method to move the menu selection
	private void moveSelection(int max, int reset, int direction) {
		// Down wraps from itemCount to 0 and up wraps from 0 to itemCount, so the more-fun entry
		// sits between the last square and the first.
		if (selected == max) {
			selected = reset; // Wrap around when at the end
		} else {
			selected += direction; // Move in the specified direction
		}
		menuX = GameUtil.screenWidth + selectedSquareImages[0].getWidth() / 2;
	}

	// Method to slide the menu into view
	public final void slide() {
		// Sliding stops at the centre of the area right of the squares. At 240 px wide that is
		// 160, reached from 300 in 4 px steps after 35 calls.
		if (menuX > (squareImages[0].getWidth() + (GameUtil.screenWidth - squareImages[0].getWidth()) / 2)) {
			menuX -= (int) (GameUtil.screenWidth * 0.02);
		}
	}
}
