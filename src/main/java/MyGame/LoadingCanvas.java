/*
 * Fills the whole screen with black and writes "Loading Assets.." in white title font at its
 * centre; the constructor records the current game state in screenMode.
 */
package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/*
 * Canvas shown while the game assets are loading.
 */

public final class LoadingCanvas extends Canvas {
	midMain midlet;
	public static int screenMode;
	public static int nextState;
	int progress = 10;

	public LoadingCanvas(midMain midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		screenMode = GameUtil.gameState;
	}

	public final void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
		g.setColor(255, 255, 255);
		g.setFont(GameUtil.titleFont);
		// Centres the text by taking half of the space left over after the string width and the
		// font height.
		g.drawString("Loading Assets..", (GameUtil.screenWidth - GameUtil.titleFont.stringWidth("Loading Assets..")) / 2,
				(GameUtil.screenHeight - GameUtil.titleFont.getHeight()) / 2, 0);
	}
}
