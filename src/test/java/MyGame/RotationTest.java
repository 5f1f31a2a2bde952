/*
 * Checks that turning the screen pauses the game and covers it with white text on mostly black
 * that ignores FIRE. Turning it back shows the game again, and FIRE then resumes play.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RotationTest extends MidletTestCase {

    @Test
    public void testTurnedScreenPausesAndIgnoresKeys() {
        play();
        // Swapping width and height stands for turning the phone.
        midlet.gameCanvas.sizeChanged(GameUtil.screenHeight, GameUtil.screenWidth);
        assertEquals(GameCanvas.STATE_PAUSE, GameCanvas.state);
        int[] pixels = frame();
        assertTrue("PLEASE CHANGE ROTATION", count(pixels, 0) > pixels.length / 2 && count(pixels, 0xFFFFFF) > 20);
        midlet.gameCanvas.keyPressed(FIRE);
        assertEquals(GameCanvas.STATE_PAUSE, GameCanvas.state);
        midlet.gameCanvas.sizeChanged(GameUtil.screenWidth, GameUtil.screenHeight);
        pixels = frame();
        // Under half black means the notice is gone and the game is painted again.
        assertTrue(count(pixels, 0) < pixels.length / 2);
        midlet.gameCanvas.keyPressed(FIRE); // RESUME
        assertEquals(GameCanvas.STATE_PLAY, GameCanvas.state);
    }
}
