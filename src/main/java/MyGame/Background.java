/*
 * Holds an image together with two public int coordinates, positionX and positionY.
 */
package MyGame;

import javax.microedition.lcdui.Image;

public final class Background {

    public Image image;
    public int positionX, positionY;
}
