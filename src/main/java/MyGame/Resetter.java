package MyGame;

public final class Resetter {

	public Resetter(GameState accumulator) {
	}
	protected final void resetCounter() {
		GameState.screenState = 0;
	}
	public final void clearCounter() {
		GameState.screenState = 0;
	}
}
