/*
 * Both methods write 0 to the shared MenuCanvas screenState, so either returns the menu to its
 * first screen.
 */
package MyGame;

public final class CounterReset {

    MenuCanvas menuCanvas;

    public CounterReset(MenuCanvas menuCanvas) {
        this.menuCanvas = menuCanvas;
    }

    public final void resetCounter() {
        menuCanvas.screenState = 0;
    }

    public final void clearCounter() {
        menuCanvas.screenState = 0;
    }
}
