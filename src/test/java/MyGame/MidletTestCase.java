package MyGame;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/*
 * Starts MyGame.midMain in MicroEmulator's headless mode, once per test class
 * (each class runs in a JVM of its own, see pom.xml), and drives it with the
 * phone's key codes and taps.
 */
public abstract class MidletTestCase {

    /**
     * Raw key codes: MenuCanvas reads -1 as up, -2 as down and -5 as fire.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6;
    /**
     * Hero pixel colours, compared with the alpha removed.
     */
    static final int HERO_COLOURS[] = {0x00C800, 0x00DC1E, 0x1EB400};
    /**
     * Static: one MIDlet per JVM, shared by every test in the class.
     */
    static midMain midlet;

    static void startMidlet() {
        // With --rms memory the record stores live in memory, so each class's JVM starts with no
        // saves.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "MyGame.midMain"});
        midlet = (midMain) MIDletBridge.getCurrentMIDlet();
    }

    @BeforeClass
    public static void startAtTitleMenu() {
        startMidlet();
        waitFor("the title menu", () -> onTitleMenu());
    }

    interface Condition {
        boolean holds();
    }

    static void waitFor(String what, Condition condition) {
        // Each wait may last at most 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.holds()) {
            assertTrue("waited in vain for " + what, System.currentTimeMillis() < end);
            pause(1);
        }
        // as a user would, act only once GameLoop has finished a screen change (it resets LoadingCanvas.progress last)
        pause(100);
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    static boolean onTitleMenu() {
        return GameUtil.gameState == GameUtil.STATE_TITLE && MenuCanvas.screenState == 0 && current() == midlet.menuCanvas;
    }

    static boolean playing() {
        return GameUtil.gameState == GameUtil.STATE_GAME && GameCanvas.state == GameCanvas.STATE_PLAY && GameCanvas.active
                && current() == midlet.gameCanvas;
    }

    // PLAY on the title menu
    static void play() {
        midlet.menuCanvas.keyPressed(FIRE);
        waitFor("the game", () -> playing());
    }

    static void tap(int x, int y) {
        midlet.gameCanvas.pointerPressed(x, y);
        midlet.gameCanvas.pointerReleased(x, y);
    }

    // The game's screen as it is painted now
    static int[] frame() {
        // Paints into an offscreen image of screen size, so the result does not depend on what the
        // display shows.
        Image image = Image.createImage(GameUtil.screenWidth, GameUtil.screenHeight);
        midlet.gameCanvas.paint(image.getGraphics());
        return pixels(image);
    }

    static int[] pixels(Image image) {
        int[] pixels = new int[GameUtil.screenWidth * GameUtil.screenHeight];
        image.getRGB(pixels, 0, GameUtil.screenWidth, 0, 0, GameUtil.screenWidth, GameUtil.screenHeight);
        for (int i = 0; i < pixels.length; i++) {
            // getRGB gives ARGB; alpha is masked off so pixels compare as 0xRRGGBB.
            pixels[i] &= 0xFFFFFF;
        }
        return pixels;
    }

    static int count(int[] pixels, int colour) {
        int n = 0;
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == colour) {
                n++;
            }
        }
        return n;
    }

    // Digits of the high score (row 0) or the score (row 1) in the panel at the top left
    static int digits(int row) {
        int[] pixels = frame();
        // The middle line of that row, for example y = 60 for row 1 with 40-pixel buttons.
        int y = row * GameUtil.buttonImage.getHeight() + GameUtil.buttonImage.getHeight() / 2;
        int n = 0;
        for (int x = 0; x < GameUtil.buttonImage.getWidth(); x++) {
            if (pixels[y * GameUtil.screenWidth + x] == 0x141414) {
                n++;
            }
        }
        // For example, 24 matching pixels with 8-pixel-wide digits gives 3.
        return n / GameUtil.numberSprite.getWidth();
    }

    // Mean x of the hero's pixels in a painted frame
    static int heroX() {
        int[] pixels = frame();
        // long, since the sum of columns can exceed an int on large screens.
        long sum = 0, n = 0;
        for (int i = 0; i < pixels.length; i++) {
            for (int c = 0; c < HERO_COLOURS.length; c++) {
                if (pixels[i] == HERO_COLOURS[c]) {
                    // The column is the index modulo the screen width.
                    sum += i % GameUtil.screenWidth;
                    n++;
                }
            }
        }
        // Fails here rather than dividing by zero.
        assertTrue("the hero is on the screen", n > 0);
        return (int) (sum / n);
    }
}
