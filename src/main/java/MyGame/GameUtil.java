/*
 * Holds global screen metrics, state codes, fonts, shared images and the sound flag, and supplies
 * a random range, a transparency-aware image scaler and a sprite-based digit painter. loadImages
 * must run after screenWidth, screenHeight and margin are set, since every size derives from them;
 * drawNumber needs the sprite loadImages builds.
 */
package MyGame;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class GameUtil {

    public static Image buttonImage, fadeImage, adsImage;
    /**
     * SoundManager.play checks soundEnabled before starting any player.
     */
    public static boolean soundEnabled = true, orientationAccepted = true;
    public static int margin;
    public static int gameSpeed;
    public static Font titleFont, scoreFont, labelFont, smallFont;

    static {
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);
        titleFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
        scoreFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        labelFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_UNDERLINED, Font.SIZE_SMALL);
    }

    public static void toggleSound() {
        if (soundEnabled) {
            soundEnabled = false;
        } else {
            soundEnabled = true;
        }
    }

    public static int randomInt(int minValue, int maxValue) {
        // Result runs from minValue to maxValue - 1, e.g. randomInt(0, 3) gives 0, 1 or 2; equal
        // bounds make the modulo throw ArithmeticException.
        Random r = new Random();
        int val = r.nextInt() % (maxValue - minValue);
        if (val < 0) {
            val = -val;
        }
        return minValue + val;
    }
    private static int numberFrameCols = 10, numberFrameRows = 1;
    public static Sprite numberSprite;
    /**
     * gameState starts at 2, STATE_LOADING, so GameLoop begins in its loading branch.
     */
    public static int screenWidth, screenHeight, gameState = 2, STATE_TITLE = 0, STATE_GAME = 1, STATE_LOADING = 2;

    public static void loadImages() {
        // An IOException skips every later step, leaving numberSprite unassigned.
        try {
            Image numberImage = null;
            // Digit cells are squares of 5% of the shorter side; the button is fourteen label-font
            // 'D' widths wide and 1.5 lines tall.
            if (screenWidth < screenHeight) {
                numberImage = scaleImage(Image.createImage("/reusable/numbers.png"), (int) (screenWidth * 0.05) * numberFrameCols, (int) (screenWidth * 0.05) * numberFrameRows);
                buttonImage = scaleImage(Image.createImage("/reusable/button.png"), labelFont.stringWidth("DDDDDDDDDDDD") + (2 * labelFont.stringWidth("D")), (int) (labelFont.getHeight() * 1.5));
                scaleImage(Image.createImage("/reusable/back.png"), margin, margin);

            } else {
                numberImage = scaleImage(Image.createImage("/reusable/numbers.png"), (int) (screenHeight * 0.05) * numberFrameCols, (int) (screenHeight * 0.05) * numberFrameRows);
                buttonImage = scaleImage(Image.createImage("/reusable/button.png"), labelFont.stringWidth("DDDDDDDDDDDD") + (2 * labelFont.stringWidth("D")), (int) (labelFont.getHeight() * 1.5));
                scaleImage(Image.createImage("/reusable/back.png"), margin, margin);
            }
            adsImage = scaleImage(Image.createImage("/reusable/ads.png"), screenWidth - (2 * margin), margin);
            fadeImage = scaleImage(Image.createImage("/page2/fade.png"), screenWidth, screenHeight);
            
            numberSprite = new Sprite(numberImage, numberImage.getWidth() / numberFrameCols, numberImage.getHeight() / numberFrameRows);
        } catch (IOException e) {
        }
    }

    /*Automatically take care of transparency*/
    public static Image scaleImage(Image sourceImage, int width, int height) {
        // Resamples bilinearly in fixed point with 4 fractional bits, so each output pixel's four
        // sample weights total 256.
        int sourceBitmap[] = new int[sourceImage.getHeight() * sourceImage.getWidth()];
        sourceImage.getRGB(sourceBitmap, 0, sourceImage.getWidth(), 0, 0, sourceImage.getWidth(), sourceImage.getHeight());
        int scaledBitmap[] = new int[width * height];
        int bitshift = 4;
        int rounding = (1 << bitshift) / 2;
        int sourceWidth = sourceImage.getWidth();
        int widthRatio[] = new int[width];
        int r = (sourceWidth - 1) << bitshift;
        for (int i = 0; i < width; i++) {
            // Maps the centre of column i into source units times 16, less half a pixel, then
            // clamps. Example, 4 columns to 8: i=0 gives -4, clamped to 0; i=1 gives 4, column 0
            // plus 4/16; i=7 gives 52, clamped to 48, column 3.
            widthRatio[i] = (((i << 1) + 1) * sourceWidth << (bitshift - 1)) / width - rounding;
            if (widthRatio[i] < 0) {
                widthRatio[i] = 0;
            } else if (widthRatio[i] > r) {
                widthRatio[i] = r;
            }
        }
        int sourceHeight = sourceImage.getHeight();
        int heightRatio[] = new int[height];

        r = (sourceHeight - 1) << bitshift;
        for (int i = 0; i < height; i++) {
            heightRatio[i] = (((i << 1) + 1) * sourceHeight << (bitshift - 1)) / height - rounding;
            if (heightRatio[i] < 0) {
                heightRatio[i] = 0;
            } else if (heightRatio[i] > r) {
                heightRatio[i] = r;
            }
        }
        int mY1[] = new int[2];
        int mX1[] = new int[2];
        int rX1[] = new int[2];
        int rY1[] = new int[2];
        for (int y = 0; y < height; y++) {
            // The first row weighs 16 minus the fraction, the next the fraction; with no fraction
            // the second gets weight 0 and is skipped, so no row past the edge is read.
            mY1[0] = heightRatio[y] >>> bitshift;
            rY1[1] = heightRatio[y] & ((1 << bitshift) - 1);
            rY1[0] = (1 << bitshift) - rY1[1];
            mY1[1] = (rY1[1] == 0) ? mY1[0] : mY1[0] + 1;

            for (int x = 0; x < width; x++) {
                mX1[0] = widthRatio[x] >>> bitshift;
                rX1[1] = widthRatio[x] & ((1 << bitshift) - 1);
                rX1[0] = (1 << bitshift) - rX1[1];
                mX1[1] = (rX1[1] == 0) ? mX1[0] : mX1[0] + 1;

                int totalCont = 0, valA = 0, valR = 0, valG = 0, valB = 0, newValA = 0;
                for (int k = 0; k < 2; k++) {
                    for (int l = 0; l < 2; l++) {
                        // Transparent samples add weight to totalCont but nothing to the sums,
                        // lowering alpha without pulling colour toward their RGB.
                        if (rY1[k] == 0 || rX1[l] == 0) {
                            continue;
                        }
                        int m = rX1[l] * rY1[k];
                        totalCont += m;
                        int newColor = sourceBitmap[mX1[l] + mY1[k] * sourceImage.getWidth()];
                        int currentA;
                        if ((currentA = (newColor >>> 24)) == 0) {
                            continue;
                        }
                        // Colour is weighted by alpha and position, then divided by the weighted
                        // alpha; the largest sum, 256 x 255 x 255, fits an int.
                        valA += (m * currentA);
                        valR += (m * currentA * (((newColor >>> 16) & 0xFF)));
                        valG += (m * currentA * (((newColor >>> 8) & 0xFF)));
                        valB += (m * currentA * (((newColor) & 0xFF)));
                    }
                }
                // If all samples were transparent the pixel stays 0.
                if (valA > 0) {
                    newValA = valA / totalCont;
                    valR /= valA;
                    valG /= valA;
                    valB /= valA;
                }
                scaledBitmap[x + y * width] = (newValA << 24) | (valR << 16) | (valG << 8) | valB;
            }
        }
        return Image.createRGBImage(scaledBitmap, width, height, true);
    }

    public static void drawNumber(String score, Graphics g, int x, int y) {
        String dataTable = "0123456789";
        // Digits are centred on x; a character outside 0-9 gives frame -1, which Sprite.setFrame
        // rejects with IndexOutOfBoundsException.
        for (int i = 0; i < score.length(); i++) {
            int state = dataTable.indexOf(score.charAt(i));
            numberSprite.setFrame(state);
            numberSprite.setPosition(x - score.length() * numberSprite.getWidth() / 2 + i * numberSprite.getWidth(), y);
            numberSprite.paint(g);
        }
    }
}
