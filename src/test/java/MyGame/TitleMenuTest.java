/*
 * Checks that the SOUND item turns sound off by key and on again by tap, with the title menu still
 * on screen.
 */
package MyGame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TitleMenuTest extends MidletTestCase {

    @Test
    public void testSoundTurnsOffAndOnAgain() {
        // DOWN moves the selection from PLAY to SOUND.
        midlet.menuCanvas.keyPressed(DOWN);
        midlet.menuCanvas.keyPressed(FIRE);
        assertFalse(GameUtil.soundEnabled);
        // a tap on SOUND, the middle item
        midlet.menuCanvas.pointerReleased(GameUtil.screenWidth / 2, GameUtil.screenHeight / 2);
        assertTrue(GameUtil.soundEnabled);
        assertTrue(onTitleMenu());
    }
}
