package MyGame;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.FadeOverlay;

public final class midMain extends MIDlet {

    public SoundManager sound;
    public MenuCanvas menuCanvas;
    public GameCanvas gameCanvas;
    private LoadingCanvas loadingCanvas;

    public final void startApp() {
        // startApp can run again after a pause; the setup happens only on the first call.
        if (loadingCanvas == null) {
            loadingCanvas = new LoadingCanvas(this);
            // The screen size comes from the loading canvas before anything is shown, since the
            // images are scaled to it.
            GameUtil.screenWidth = loadingCanvas.getWidth();
            GameUtil.screenHeight = loadingCanvas.getHeight();
            // For example, 240 x 320 gives a margin of 30.
            GameUtil.margin = Math.min(GameUtil.screenWidth, GameUtil.screenHeight) / 8;
            GameUtil.loadImages();
            sound = new SoundManager(this);
            gameCanvas = new GameCanvas(this);
            menuCanvas = new MenuCanvas(this);
            new GameLoop(menuCanvas, gameCanvas, loadingCanvas);
            loadScreen(GameUtil.STATE_TITLE, 0);
        }
    }

    public final void pauseApp() {
    }

    public final void destroyApp(boolean unconditional) {
        sound.stop(1);
    }

    // Shows the loading canvas; GameLoop then loads and shows the title menu (STATE_TITLE) or the game (STATE_GAME)
    public final void loadScreen(int screenMode, int nextState) {
        // shown first: GameLoop may load and show the target as soon as progress is set
        Display.getDisplay(this).setCurrent(loadingCanvas);
        // GameLoop reads these statics once loading starts.
        LoadingCanvas.screenMode = screenMode;
        LoadingCanvas.nextState = nextState;
        // Loading starts a quarter of the way across, for example 60 on a 240-wide screen.
        loadingCanvas.progress = GameUtil.screenWidth / 4;
        GameUtil.gameState = GameUtil.STATE_LOADING;
    }

    // Full-screen advert
    public final void showFullScreenAd() {
        FadeOverlay.showFullScreen();
    }

    // MORE FUN
    public final void showMoreFun() {
        FadeOverlay.showMore();
    }
}
