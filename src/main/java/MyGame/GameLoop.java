/*
 * Runs the game thread: each pass updates the title menu, the game canvas or the loading sequence
 * according to GameUtil.gameState, counts ticks toward a full-screen ad, and sleeps gameSpeed
 * milliseconds. Constructing it starts the thread at once, so the canvases passed in must be
 * ready.
 */
package MyGame;

public final class GameLoop implements Runnable {

    private MenuCanvas menuCanvas;
    private GameCanvas gameCanvas;
    private LoadingCanvas loadingCanvas;
    private int tickCounter = 0;

    public GameLoop(MenuCanvas menuCanvas, GameCanvas gameCanvas, LoadingCanvas loadingCanvas) {
        this.menuCanvas = menuCanvas;
        this.gameCanvas = gameCanvas;
        this.loadingCanvas = loadingCanvas;
        GameUtil.gameSpeed = 100;
        tickCounter = 0;
        new Thread(this).start();
    }

    public final void run() {
        while (true) {
            if (GameUtil.gameState == GameUtil.STATE_TITLE) {
                menuCanvas.updateFrame();
            } else if (GameUtil.gameState == GameUtil.STATE_GAME) {
                gameCanvas.refresh();
            } else if (GameUtil.gameState == GameUtil.STATE_LOADING) {
                // Loading acts only when progress equals exactly a quarter of the screen width; it
                // loads the target screen, sets progress to screenWidth - 20 so the next check
                // switches to nextState in the same pass, and returns progress to 10.
                if (loadingCanvas.progress == GameUtil.screenWidth / 4) {
                    loadingCanvas.progress = GameUtil.screenWidth / 2;
                    if (LoadingCanvas.screenMode == GameUtil.STATE_TITLE) {
                        loadingCanvas.midlet.menuCanvas.loadImages();
                    } else if (LoadingCanvas.screenMode == GameUtil.STATE_GAME) {
                        loadingCanvas.midlet.gameCanvas.loadScreens();
                    }
                    loadingCanvas.progress = GameUtil.screenWidth - 20;
                }
                if (loadingCanvas.progress == GameUtil.screenWidth - 20) {
                    if (LoadingCanvas.screenMode == GameUtil.STATE_TITLE) {
                        loadingCanvas.midlet.menuCanvas.showScreen(LoadingCanvas.nextState);
                    } else if (LoadingCanvas.screenMode == GameUtil.STATE_GAME) {
                        loadingCanvas.midlet.gameCanvas.setState(LoadingCanvas.nextState);
                    }
                    loadingCanvas.progress = 10;
                }
            }
            // The threshold scales with tick length, keeping the gap near 90 seconds: 900 ticks at
            // 100 ms, 1800 at 50 ms. Score stops lowering gameSpeed at 10, so the division never
            // sees zero.
            if (90000 / GameUtil.gameSpeed <= tickCounter) {
                tickCounter = 0;
                if (GameCanvas.state == GameCanvas.STATE_PLAY) {
                    GameCanvas.state = GameCanvas.STATE_PAUSE;
                    gameCanvas.midlet.sound.stop(1);
                }
                gameCanvas.midlet.showFullScreenAd();
            } else {
                tickCounter++;
            }
            try {
                Thread.sleep(GameUtil.gameSpeed);
            } catch (Exception e) {
            }
        }
    }
}
