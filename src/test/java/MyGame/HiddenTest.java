/*
 * Checks that a Form put in front of the game, standing for an incoming call, makes the game
 * pause.
 */
package MyGame;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;

public class HiddenTest extends MidletTestCase {

    @Test
    public void testHiddenGamePauses() {
        play();
        Display.getDisplay(midlet).setCurrent(new Form("Incoming call"));
        waitFor("the pause menu", () -> GameCanvas.state == GameCanvas.STATE_PAUSE);
    }
}
