/*
 * Checks start-up: the title menu is up, and a fresh loadScreen shows a loading canvas painted as
 * white text on black before the menu returns. With its music file moved aside, a SoundManager can
 * still be built, played and stopped without throwing.
 */
package MyGame;

import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest extends MidletTestCase {

    @Test
    public void testStartShowsLoadingThenTitleMenu() {
        assertTrue(onTitleMenu());
        // startApp ends with loadScreen(STATE_TITLE, 0); a slow tick keeps its loading screen up long enough to look at
        GameUtil.gameSpeed = 1000;
        pause(300);
        midlet.loadScreen(GameUtil.STATE_TITLE, 0);
        waitFor("the loading screen", () -> current() instanceof LoadingCanvas);
        Image image = Image.createImage(GameUtil.screenWidth, GameUtil.screenHeight);
        ((LoadingCanvas) current()).paint(image.getGraphics());
        int[] pixels = pixels(image);
        assertTrue("white text", count(pixels, 0xFFFFFF) > 20);
        // Black must fill more than half of the pixels, and white must fill more than 20.
        assertTrue("on black", count(pixels, 0) > pixels.length / 2);
        waitFor("the title menu", () -> onTitleMenu());
    }

    @Test
    public void testMissingMusicLeavesTheGameSilent() throws Exception {
        // the suite without its music: getResourceAsStream("/music.mid") finds nothing
        File music = new File(SoundManager.class.getResource("/music.mid").toURI());
        // The music resource is renamed on disk and renamed back in finally, even if a sound call
        // throws.
        File aside = new File(music.getPath() + ".aside");
        assertTrue(music.renameTo(aside));
        try {
            SoundManager sound = new SoundManager(midlet);
            sound.play(1);
            sound.play(2);
            sound.stop(1);
        } finally {
            aside.renameTo(music);
        }
    }
}
