/*
 * Checks that PLAY on the title menu starts the game.
 */
package MyGame;

import org.junit.Test;

public class PlayTest extends MidletTestCase {

    @Test
    public void testPlayStartsTheGame() {
        play();
    }
}
