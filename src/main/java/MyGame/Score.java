/*
 * Keeps current and best score in static fields, saves each new best at once, speeds up the game
 * loop and unlocks levels at set multiples, and paints both values on stacked buttons.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;

public final class Score {

    private static int score = 0, highScore = 0;

    public Score(GameCanvas game) {
    }

    public final void loadHighScore() {
        score = 0;
        // A blank record means no best yet; a non-numeric one makes parseInt throw.
        String data = SaveStorage.loadRecord("highScore").trim();
        if (data == null || data.length() == 0) {
            highScore = 0;
        } else {
            highScore = Integer.parseInt(data);
        }
    }

    public final void paint(Graphics graphics) {
        graphics.setColor(255, 0, 255);
        graphics.setFont(GameUtil.scoreFont);
        graphics.drawImage(GameUtil.buttonImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        GameUtil.drawNumber(highScore + "", graphics, GameUtil.buttonImage.getWidth() / 2, (GameUtil.buttonImage.getHeight() - GameUtil.numberSprite.getHeight()) / 2);
        graphics.drawImage(GameUtil.buttonImage, 0, GameUtil.buttonImage.getHeight(), Graphics.TOP | Graphics.LEFT);
        GameUtil.drawNumber(score + "", graphics, GameUtil.buttonImage.getWidth() / 2, GameUtil.buttonImage.getHeight() + (GameUtil.buttonImage.getHeight() - GameUtil.numberSprite.getHeight()) / 2);
    }

    public final void addScore(int scorePoints) {
        score += scorePoints;
        if (score > highScore) {
            highScore = score;
            SaveStorage.saveRecord("highScore", highScore + "");
        }
        // Triggers fire only when the score lands exactly on a multiple: each 100 cuts gameSpeed
        // by 10 down to 10; 500 unlocks level 1, 1000 level 2.
        if (score % 100 == 0) {
            if (GameUtil.gameSpeed >= 20) {
                GameUtil.gameSpeed -= 10;
            }
        }
        if (score % 500 == 0) {
            LevelLock.unlockLevel((score / 500) - 1);
        }
    }
}
