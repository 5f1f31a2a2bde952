/*
 * Either method sets the shared MenuCanvas.screenState back to 0.
 */
package MyGame;

public final class Resetter {

	public Resetter(MenuCanvas menuCanvas) {
	}
	protected final void resetCounter() {
		MenuCanvas.screenState = 0;
	}
	public final void clearCounter() {
		MenuCanvas.screenState = 0;
	}
}
