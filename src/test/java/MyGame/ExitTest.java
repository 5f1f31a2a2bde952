/*
 * Checks that choosing EXIT on the title menu ends the MIDlet.
 */
package MyGame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends MidletTestCase {

    @Test
    public void testExitEndsTheMidlet() {
        // UP from PLAY wraps round to EXIT.
        midlet.menuCanvas.keyPressed(UP);
        midlet.menuCanvas.keyPressed(FIRE);
        waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
