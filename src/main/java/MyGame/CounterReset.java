package MyGame;

public final class CounterReset {

    MenuCanvas game;

    public CounterReset(MenuCanvas midlet) {
        game = midlet;
    }

    public final void resetCounter() {
        game.screenState = 0;
    }

    public final void clearCounter() {
        game.screenState = 0;
    }
}
