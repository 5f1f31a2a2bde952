/*
 * Walks the pause menu. SOFT_LEFT or a tap at the bottom-left corner opens it, and RESUME returns
 * to play. MORE FUN leaves the game paused and on screen, RESTART starts a new game with a score
 * of 0, and EXIT goes back to the title menu.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PauseTest extends MidletTestCase {

    @Test
    public void testPauseMenuResumesRestartsAndExits() {
        play();
        midlet.gameCanvas.keyPressed(SOFT_LEFT);
        assertEquals(GameCanvas.STATE_PAUSE, GameCanvas.state);
        midlet.gameCanvas.keyPressed(FIRE); // RESUME
        assertEquals(GameCanvas.STATE_PLAY, GameCanvas.state);
        tap(1, GameUtil.screenHeight - 1); // the pause button
        assertEquals(GameCanvas.STATE_PAUSE, GameCanvas.state);
        midlet.gameCanvas.keyPressed(UP); // MORE FUN
        midlet.gameCanvas.keyPressed(FIRE);
        assertEquals(GameCanvas.STATE_PAUSE, GameCanvas.state);
        assertSame(midlet.gameCanvas, current());
        // A score of 10 shows two digits, so the single digit after the restart proves that the
        // score went back to 0.
        new Score(midlet.gameCanvas).addScore(10);
        midlet.gameCanvas.keyPressed(DOWN);
        midlet.gameCanvas.keyPressed(DOWN); // RESTART
        midlet.gameCanvas.keyPressed(FIRE);
        waitFor("a new game", () -> playing());
        // digits(1) counts the digit widths in the score row; "0" is one digit.
        assertEquals("score 0", 1, digits(1));
        midlet.gameCanvas.keyPressed(SOFT_LEFT);
        midlet.gameCanvas.keyPressed(DOWN);
        midlet.gameCanvas.keyPressed(DOWN); // EXIT
        midlet.gameCanvas.keyPressed(FIRE);
        waitFor("the title menu", () -> onTitleMenu());
    }
}
