package unnamed;

import javax.microedition.lcdui.Image;

/*
 * Stand-in for the ad SDK that the menus import: there is no ad network here.
 * The banner is never downloaded, so image stays null and the menus draw
 * /reusable/ads.png; the full-screen advert and MORE FUN return at once and
 * leave the current screen as it is.
 */
public final class FadeOverlay {

    // Downloaded banner, null while no advert is loaded
    public static Image image;

    public static void showFullScreen() {
    }

    public static void showMore() {
    }
}
