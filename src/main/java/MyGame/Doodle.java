/*
 * Moves and animates the player sprite: it rises a fixed height from the brick it was placed on,
 * then falls, while touch or left/right keys slide it sideways. Each update also starts or stops
 * the falling bricks depending on whether the sprite is above or below a scroll line, and ends the
 * game once it drops past the bottom. loadSprite must run before reset, and reset before update or
 * paint. Input mode, key direction and jump values are static, so every instance shares them.
 */
package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Doodle extends Canvas {

    private FallingBrick brick;

    public Doodle(FallingBrick brick) {
        this.brick = brick;
    }
    private Image doodleImage;
    public Sprite doodleSprite;
    private int doodleX = 0, frameCols = 4, speed = 5, activeMode = 1, frameTicks;
    public int doodleY = 0;
    private int frameRows = 3;
    private static int keyDirection;

    public final void loadSprite() {
        // Any failure leaves doodleSprite null, and reset, paint and update all dereference it.
        try {
            int imageIndex = GameUtil.randomInt(0, 3);
            if (imageIndex > 2) {
                imageIndex--;
            }
            // The sheet is scaled to 4 by 3 cells sized from the shorter screen side: on a 320x240
            // landscape screen a cell is 48x64, giving a 192x192 sheet.
            if (GameUtil.screenHeight < GameUtil.screenWidth) {
                doodleImage = GameUtil.scaleImage(Image.createImage("/page3/play/doodle" + imageIndex + ".png"), (int) (GameUtil.screenWidth * 0.15) * frameCols, (int) (GameUtil.screenWidth * 0.20) * frameRows);
            } else {
                doodleImage = GameUtil.scaleImage(Image.createImage("/page3/play/doodle" + imageIndex + ".png"), (int) (GameUtil.screenHeight * 0.20) * frameCols, (int) (GameUtil.screenHeight * 0.20) * frameRows);
            }
            // Twelve frames result; the first movementPattern row, frames 0 to 3, becomes the
            // animation.
            doodleSprite = new Sprite(doodleImage, doodleImage.getWidth() / frameCols, doodleImage.getHeight() / frameRows);
            doodleSprite.setFrameSequence(movementPattern[0]);
        } catch (Exception e) {
        }
    }

    public final void reset(int brickX, int brickY) {
        // Sets the top-left so the sprite's bottom edge sits on the brick's top.
        doodleX = brickX + (doodleSprite.getWidth() / 2);
        doodleY = brickY - doodleSprite.getHeight();
        startY = doodleY;
        // Example: screen height 320 and sprite height 64 give jumpHeight 96 and scrollHeight 96.
        jumpHeight = GameUtil.screenHeight / 5 + (doodleSprite.getHeight() / 2);
        risenHeight = 0;
        jumpState = stateRising;
        state = idleMode;
        touchX = 0;
        scrollHeight = (GameUtil.screenHeight / 2) - doodleSprite.getHeight();
        frameTicks = 0;
    }

    public final void paint(Graphics g) {
        doodleSprite.setPosition(doodleX, doodleY);
        doodleSprite.paint(g);
    }

    public final void steer(int tx) {
        touchX = tx;
        state = activeMode;
        // A touch exactly at centre keeps the facing and, in update, moves nothing.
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
        // The frame advances on one update in six: frameTicks climbs 0 to 5, and the call finding
        // 5 advances and resets it.
        if (frameTicks > 4) {
            doodleSprite.nextFrame();
            frameTicks = 0;
        } else {
            frameTicks++;
        }
        if (state == activeMode) {
            if (touchX < (GameUtil.screenWidth / 2) && touchX > 0 && doodleX > 0) {
                doodleX -= speed;
            } else if (touchX > (GameUtil.screenWidth / 2) && doodleX < GameUtil.screenWidth - doodleSprite.getHeight() / 2) {
                doodleX += speed;
            }
        }
        // With jumpHeight 96 and speed 5, falling begins after 20 updates, at risenHeight 100;
        // this class sets rising again only in reset.
        if (jumpState == stateRising) {
            doodleY -= speed;
            risenHeight += speed;
        }
        if (jumpHeight < risenHeight) {
            jumpState = stateFalling;
            risenHeight = 0;
        }
        if (jumpState == stateFalling) {
            doodleY += speed;
        }
        // Exactly on the line, the brick state is left unchanged.
        if (doodleY < scrollHeight) {
            FallingBrick.state = FallingBrick.STATE_MOVING;
        }
        if (doodleY > scrollHeight) {
            FallingBrick.state = FallingBrick.STATE_STOPPED;
        }
        // Key steering adds to touch steering, with its own bounds.
        if (state == activeMode) {
            if (keyDirection == DIR_RIGHT && doodleX < GameUtil.screenWidth - doodleSprite.getWidth()) {
                doodleX += speed;
            }
            if (keyDirection == DIR_LEFT && doodleX > doodleSprite.getWidth() / 2) {
                doodleX -= speed;
            }
        }
        // The game ends once the sprite's bottom is more than an eighth of its height below the
        // screen.
        if (doodleY + doodleSprite.getHeight() > GameUtil.screenHeight + doodleSprite.getHeight() / 8) {
            GameCanvas.active = false;
            brick.item.owner.midlet.sound.stop(1);
        }
    }

    protected final void keyPressed(int key) {
        int action = getGameAction(key);
        state = activeMode;
        switch (action) {
            case Canvas.LEFT:
                doodleSprite.setTransform(Sprite.TRANS_MIRROR);
                keyDirection = DIR_LEFT;
                break;
            case Canvas.RIGHT:
                doodleSprite.setTransform(Sprite.TRANS_NONE);
                keyDirection = DIR_RIGHT;
                break;
        }
    }

    public final void keyReleased(int key) {
        // Releasing any key returns to idle, stopping both key and touch steering.
        state = idleMode;
        keyDirection = 0;
    }
    private static int startY;
    public static int risenHeight, jumpState;
    private static int jumpHeight, scrollHeight, touchX;
    public int[][] movementPattern = {
        {0, 1, 2, 3},
        {4, 5, 6, 7},
        {8, 9, 10, 11}
    };
    public static int stateRising = 1, stateFalling = 2;
    /**
     * state starts at 0, matching neither mode, so steering is ignored until input.
     */
    private static int idleMode = 2, state;
    private static int DIR_RIGHT = 1, DIR_LEFT = 2, moveDirection = DIR_RIGHT;
}
