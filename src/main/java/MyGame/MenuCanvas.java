/*
 * Draws three buttons over a full-screen background and lets keys or taps pick one: the first asks
 * midMain to load the game, the second flips GameUtil's sound flag, and the third ends the MIDlet.
 * loadImages must run before the first paint, and GameUtil's screen size, buttonImage and
 * labelFont must be set by then. showScreen resets the selection to the first item and makes this
 * canvas current. updateFrame asks for a repaint and waits for it to finish, so a caller can drive
 * the menu one frame at a time.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Title menu: PLAY, SOUND ON/OFF and EXIT
public final class MenuCanvas extends Canvas {

    public midMain midlet;
    /**
     * Static, so it is shared by every instance; showScreen writes it and the tests read it.
     */
    public static int screenState;
    private Image backgroundImage;
    /**
     * curIdx stays within 0 to itemCount - 1, because moveSelection wraps at either end.
     */
    private int curIdx = 0, itemCount = 3;
    /**
     * The middle label is swapped for SOUND OFF in paint while sound is disabled.
     */
    private static String[] labels = {"PLAY", "SOUND ON", "EXIT"};

    public MenuCanvas(midMain midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
    }

    public final void loadImages() {
        try {
            // The image is scaled to the whole screen so that drawing it at 0,0 covers the canvas;
            // on IOException backgroundImage stays null.
            backgroundImage = GameUtil.scaleImage(Image.createImage("/page2/background.png"), GameUtil.screenWidth, GameUtil.screenHeight);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void showScreen(int screen) {
        screenState = screen;
        curIdx = 0;
        GameUtil.gameState = GameUtil.STATE_TITLE;
        Display.getDisplay(midlet).setCurrent(this);
    }

    public final void updateFrame() {
        repaint();
        serviceRepaints();
    }

    // Top of item i: the buttons stand one button height apart, centred on the screen
    private int itemY(int i) {
        // With a screen height of 320 and a button height of 40: (320 - 5 * 40) / 2 = 60, so the
        // items start at 60, 140 and 220, and the five-height block is centred.
        return (GameUtil.screenHeight - (2 * itemCount - 1) * GameUtil.buttonImage.getHeight()) / 2 + 2 * i * GameUtil.buttonImage.getHeight();
    }

    protected final void paint(Graphics graphics) {
        graphics.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        graphics.setFont(GameUtil.labelFont);
        for (int i = 0; i < itemCount; i++) {
            String label = labels[i];
            if (i == 1 && !GameUtil.soundEnabled) {
                label = "SOUND OFF";
            }
            graphics.drawImage(GameUtil.buttonImage, GameUtil.screenWidth / 2, itemY(i), Graphics.HCENTER | Graphics.TOP);
            if (curIdx == i) {
                graphics.setColor(0xFFFFFF);
                // The outline starts 2 px left of and above the button and ends 1 px past its
                // right and bottom edges.
                graphics.drawRect((GameUtil.screenWidth - GameUtil.buttonImage.getWidth()) / 2 - 2, itemY(i) - 2, GameUtil.buttonImage.getWidth() + 3, GameUtil.buttonImage.getHeight() + 3);
            }
            graphics.setColor(0, 0, 0);
            // The label is centred on the button by subtracting half its string width from the
            // middle x and half the font height from the button's middle y.
            graphics.drawString(label, GameUtil.screenWidth / 2 - GameUtil.labelFont.stringWidth(label) / 2, itemY(i) + GameUtil.buttonImage.getHeight() / 2 - GameUtil.labelFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        }
    }

    protected final void keyPressed(int keyCode) {
        // raw key codes: -1 and -2 move the selection, -5 activates it
        switch (keyCode) {
            case -5:
                activateSelected();
                break;
            case -2:
                // DOWN wraps from the last item back to PLAY, e.g. 2 becomes 0.
                moveSelection(itemCount - 1, 0, 1);
                break;
            case -1:
                // UP wraps from PLAY to the last item, which is how a single UP reaches EXIT.
                moveSelection(0, itemCount - 1, -1);
                break;
        }
    }

    protected final void pointerReleased(int x, int y) {
        for (int i = 0; i < itemCount; i++) {
            // A tap hits a button when it lies within half a button width of the centre and
            // strictly between the button's top and bottom; the hit item becomes the selection
            // before it is activated.
            if (Math.abs(x - GameUtil.screenWidth / 2) < GameUtil.buttonImage.getWidth() / 2 && y > itemY(i) && y < itemY(i) + GameUtil.buttonImage.getHeight()) {
                curIdx = i;
                activateSelected();
            }
        }
    }

    private void activateSelected() {
        if (curIdx == 0) {
            // PLAY goes through the loading screen, which then shows the game in its play state.
            midlet.loadScreen(GameUtil.STATE_GAME, GameCanvas.STATE_PLAY);
        } else if (curIdx == 1) {
            GameUtil.toggleSound();
        } else if (curIdx == 2) {
            // destroyApp stops the sound before the MIDlet reports itself destroyed.
            midlet.destroyApp(true);
            midlet.notifyDestroyed();
        }
    }

    private void moveSelection(int max, int reset, int direction) {
        if (curIdx == max) {
            curIdx = reset;
        } else {
            curIdx += direction;
        }
    }
}
