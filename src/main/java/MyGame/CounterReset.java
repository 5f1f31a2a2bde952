package MyGame;

public final class CounterReset {

    MenuCanvas menuCanvas;

    public CounterReset(MenuCanvas menuCanvas) {
        this.menuCanvas = menuCanvas;
    }

    public final void resetCounter() {
        MenuCanvas.screenState = 0;
    }

    public final void clearCounter() {
        MenuCanvas.screenState = 0;
    }
}
