package MyGame;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest extends MidletTestCase {

    @Test
    public void testStartShowsLoadingThenTitleMenu() {
        assertTrue(onTitleMenu());
        // startApp ends with Display(STATE_PLAY, 0); a slow tick keeps its loading screen up long enough to look at
        GameUtil.gameSpeed = 1000;
        pause(300);
        midlet.Display(GameUtil.STATE_PLAY, 0);
        waitFor("the loading screen", () -> current() instanceof LoadingCanvas);
        Image image = Image.createImage(GameUtil.screenWidth, GameUtil.screenHeight);
        ((LoadingCanvas) current()).paint(image.getGraphics());
        int[] pixels = pixels(image);
        assertTrue("white text", count(pixels, 0xFFFFFF) > 20);
        assertTrue("on black", count(pixels, 0) > pixels.length / 2);
        waitFor("the title menu", () -> onTitleMenu());
    }
}
