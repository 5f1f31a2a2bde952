package MyGame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScoreTest extends MidletTestCase {

    @Test
    public void testScoreSavesHighScoreSpeedsUpAndUnlocksLevels() {
        play();
        // paused, so that no pick-up adds to the score and gameSpeed stays as the score leaves it
        midlet.gameCanvas.keyPressed(SOFT_LEFT);
        Score score = new Score(midlet.gameCanvas);
        score.addScore(50);
        // The high score is saved at once as a decimal string.
        assertEquals("50", SaveStorage.loadRecord("highScore"));
        // Speed steps: a score of 50 gives 30, 100 gives 20 and 500 gives 10.
        assertEquals(30, GameUtil.gameSpeed);
        score.addScore(50);
        assertEquals(20, GameUtil.gameSpeed);
        // The level lock record is unset until the score reaches 500.
        assertEquals("", SaveStorage.loadRecord("level_lock1"));
        score.addScore(400);
        assertEquals(10, GameUtil.gameSpeed);
        assertEquals("1", SaveStorage.loadRecord("level_lock1"));
        assertEquals("500", SaveStorage.loadRecord("highScore"));
        // RESTART: the next game shows the saved high score and a score of 0
        midlet.gameCanvas.keyPressed(DOWN);
        midlet.gameCanvas.keyPressed(FIRE);
        // 500 is three digits and 0 is one.
        assertEquals(3, digits(0));
        assertEquals(1, digits(1));
    }
}
