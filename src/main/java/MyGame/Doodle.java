package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Doodle extends Canvas {

    private FallingBrick brick;

    public Doodle(FallingBrick board) {
        brick = board;
    }
    private Image doodleImage;
    public Sprite doodleSprite;
    private int doodleX = 0, frameX = 4, speed = 5, activeMode = 1, rightFrame;
    public int doodleY = 0;
    private int frameY = 3;
    private static int methodCall;

    public final void loadSprite() {
        try {
            int imageIndex = GameUtil.randomInt(0, 3);
            if (imageIndex > 2) {
                imageIndex--;
            }
            if (GameUtil.screenHeight < GameUtil.screenWidth) {
                doodleImage = GameUtil.scaleImage(Image.createImage("/page3/play/doodle" + imageIndex + ".png"), (int) (GameUtil.screenWidth * 0.15) * frameX, (int) (GameUtil.screenWidth * 0.20) * frameY);
            } else {
                doodleImage = GameUtil.scaleImage(Image.createImage("/page3/play/doodle" + imageIndex + ".png"), (int) (GameUtil.screenHeight * 0.20) * frameX, (int) (GameUtil.screenHeight * 0.20) * frameY);
            }
            doodleSprite = new Sprite(doodleImage, doodleImage.getWidth() / frameX, doodleImage.getHeight() / frameY);
            doodleSprite.setFrameSequence(movementPattern[0]);
        } catch (Exception e) {
        }
    }

    public final void reset(int brickX, int brickY) {
        doodleX = brickX + (doodleSprite.getWidth() / 2);
        doodleY = brickY - doodleSprite.getHeight();
        startY = doodleY;
        heightHiddenHalf = GameUtil.screenHeight / 5 + (doodleSprite.getHeight() / 2);
        heightHidden = 0;
        jumpState = stateRising;
        state = idleMode;
        touchX = 0;
        bouncyHeight = (GameUtil.screenHeight / 2) - doodleSprite.getHeight();
        rightFrame = 0;
    }

    public final void paint(Graphics g) {
        doodleSprite.setPosition(doodleX, doodleY);
        doodleSprite.paint(g);
    }

    public final void steer(int tx) {
        touchX = tx;
        state = activeMode;
        if (touchX < (GameUtil.screenWidth / 2)) {
            doodleSprite.setTransform(Sprite.TRANS_MIRROR);
        } else if (touchX > (GameUtil.screenWidth / 2)) {
            doodleSprite.setTransform(Sprite.TRANS_NONE);
        }
    }

    public static void resetInputMode() {
        state = idleMode;
    }

    public final void update() {
        if (rightFrame > 4) {
            doodleSprite.nextFrame();
            rightFrame = 0;
        } else {
            rightFrame++;
        }
        if (state == activeMode) {
            if (touchX < (GameUtil.screenWidth / 2) && touchX > 0 && doodleX > 0) {
                doodleX -= speed;
            } else if (touchX > (GameUtil.screenWidth / 2) && doodleX < GameUtil.screenWidth - doodleSprite.getHeight() / 2) {
                doodleX += speed;
            }
        }
        if (jumpState == stateRising) {
            doodleY -= speed;
            heightHidden += speed;
        }
        if (heightHiddenHalf < heightHidden) {
            jumpState = stateFalling;
            heightHidden = 0;
        }
        if (jumpState == stateFalling) {
            doodleY += speed;
        }
        if (doodleY < bouncyHeight) {
            FallingBrick.state = FallingBrick.STATE_MOVING;
        }
        if (doodleY > bouncyHeight) {
            FallingBrick.state = FallingBrick.STATE_STOPPED;
        }
        if (state == activeMode) {
            if (methodCall == DIR_RIGHT && doodleX < GameUtil.screenWidth - doodleSprite.getWidth()) {
                doodleX += speed;
            }
            if (methodCall == DIR_LEFT && doodleX > doodleSprite.getWidth() / 2) {
                doodleX -= speed;
            }
        }
        if (doodleY + doodleSprite.getHeight() > GameUtil.screenHeight + doodleSprite.getHeight() / 8) {
            GameCanvas.active = false;
            brick.board.owner.midlet.sound.stop(1);
        }
    }

    protected final void keyPressed(int key) {
        int sheetState = getGameAction(key);
        state = activeMode;
        switch (sheetState) {
            case Canvas.LEFT:
                doodleSprite.setTransform(Sprite.TRANS_MIRROR);
                methodCall = DIR_LEFT;
                break;
            case Canvas.RIGHT:
                doodleSprite.setTransform(Sprite.TRANS_NONE);
                methodCall = DIR_RIGHT;
                break;
        }
    }

    public final void keyReleased(int key) {
        state = idleMode;
        methodCall = 0;
    }
    private static int startY;
    public static int heightHidden, jumpState;
    private static int heightHiddenHalf, bouncyHeight, touchX;
    public int[][] movementPattern = {
        {0, 1, 2, 3},
        {4, 5, 6, 7},
        {8, 9, 10, 11}
    };
    public static int stateRising = 1, stateFalling = 2;
    private static int idleMode = 2, state;
    private static int DIR_RIGHT = 1, DIR_LEFT = 2, moveDirection = DIR_RIGHT;
}
