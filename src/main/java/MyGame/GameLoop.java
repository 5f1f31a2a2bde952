package MyGame;

public final class GameLoop implements Runnable {

    private MenuCanvas game;
    private GameCanvas display;
    private LoadingCanvas stage;
    private int tickCounter = 0;

    public GameLoop(MenuCanvas menuCanvas, GameCanvas gameCanvas, LoadingCanvas loadingCanvas) {
        game = menuCanvas;
        display = gameCanvas;
        stage = loadingCanvas;
        GameUtil.gameSpeed = 100;
        tickCounter = 0;
        Thread t = new Thread(this);
        t.start();
    }

    public final void run() {
        while (true) {
            if (GameUtil.gameState == GameUtil.STATE_TITLE) {
                game.updateFrame();
            } else if (GameUtil.gameState == GameUtil.STATE_GAME) {
                display.refresh();
            } else if (GameUtil.gameState == GameUtil.STATE_LOADING) {
                if (stage.spacing == GameUtil.screenWidth / 4) {
                    stage.spacing = GameUtil.screenWidth / 2;
                    if (stage.screenMode == GameUtil.STATE_TITLE) {
                        stage.midlet.menuCanvas.loadImages();
                    } else if (stage.screenMode == GameUtil.STATE_GAME) {
                        stage.midlet.gameCanvas.loadScreens();
                    }
                    stage.spacing = GameUtil.screenWidth - 20;
                }
                if (stage.spacing == GameUtil.screenWidth - 20) {
                    if (stage.screenMode == GameUtil.STATE_TITLE) {
                        stage.midlet.menuCanvas.showScreen(LoadingCanvas.flag);
                    } else if (stage.screenMode == GameUtil.STATE_GAME) {
                        stage.midlet.gameCanvas.setState(LoadingCanvas.flag);
                    }
                    stage.spacing = 10;
                }
            }
            if (90000 / GameUtil.gameSpeed <= tickCounter) {
                tickCounter = 0;
                if (GameCanvas.state == GameCanvas.STATE_PLAY) {
                    GameCanvas.state = GameCanvas.STATE_PAUSE;
                    display.midlet.sound.stop(1);
                }
                display.midlet.full();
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
