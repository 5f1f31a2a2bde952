package MyGame;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SteeringTest extends MidletTestCase {

    // Holds a key down for a few ticks; returns where the hero went
    static int hold(int key) {
        int x = heroX();
        midlet.gameCanvas.keyPressed(key);
        // 300 ms spans several ticks, enough for a visible move.
        pause(300);
        midlet.gameCanvas.keyReleased(key);
        // Negative means the hero moved left.
        return heroX() - x;
    }

    /**
     * A press on the left half steers left and one on the right half steers right.
     */
    static int press(int pointerX) {
        int x = heroX();
        midlet.gameCanvas.pointerPressed(pointerX, GameUtil.screenHeight / 2);
        pause(300);
        midlet.gameCanvas.pointerReleased(pointerX, GameUtil.screenHeight / 2);
        return heroX() - x;
    }

    @Test
    public void testKeysAndPressesSteerTheHero() {
        play();
        // heroX is the mean of the hero's pixels, so only the sign is checked.
        assertTrue("left key", hold(LEFT) < 0);
        assertTrue("right key", hold(RIGHT) > 0);
        // RESTART in the pause menu: a new hero, back on its brick
        midlet.gameCanvas.keyPressed(SOFT_LEFT);
        midlet.gameCanvas.keyPressed(DOWN);
        midlet.gameCanvas.keyPressed(FIRE);
        // Starting from the new hero, the first press has room to move it.
        assertTrue("press on the left half", press(1) < 0);
        assertTrue("press on the right half", press(GameUtil.screenWidth - 1) > 0);
    }
}
