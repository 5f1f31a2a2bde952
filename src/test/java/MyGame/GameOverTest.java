/*
 * Plays until the hero falls, then checks that FIRE on the game-over menu restarts the game and
 * that DOWN then FIRE returns to the title menu.
 */
package MyGame;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameOverTest extends MidletTestCase {

    // Steers the hero off its bricks, one side then the other, until it falls below the screen
    static void fall() {
        // The presses alternate between x = 1 and the right edge and are held for 1.5 s each; the
        // test fails after 40 presses if the hero is still active.
        for (int i = 0; GameCanvas.active; i++) {
            assertTrue("the hero falls", i < 40);
            int x = i % 2 == 0 ? 1 : GameUtil.screenWidth - 1;
            midlet.gameCanvas.pointerPressed(x, GameUtil.screenHeight / 2);
            pause(1500);
            midlet.gameCanvas.pointerReleased(x, GameUtil.screenHeight / 2);
        }
        waitFor("the game-over menu", () -> GameCanvas.state == GameCanvas.STATE_MENU);
    }

    @Test
    public void testFallingEndsTheGameThenRestartOrExit() {
        play();
        fall();
        midlet.gameCanvas.keyPressed(FIRE); // RESTART
        waitFor("a new game", () -> playing());
        fall();
        midlet.gameCanvas.keyPressed(DOWN); // EXIT
        midlet.gameCanvas.keyPressed(FIRE);
        waitFor("the title menu", () -> onTitleMenu());
    }
}
