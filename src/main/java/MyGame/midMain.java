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
        if (loadingCanvas == null) {
            loadingCanvas = new LoadingCanvas(this);
            GameUtil.screenWidth = loadingCanvas.getWidth();
            GameUtil.screenHeight = loadingCanvas.getHeight();
            GameUtil.margin = Math.min(GameUtil.screenWidth, GameUtil.screenHeight) / 8;
            GameUtil.loadImages();
            sound = new SoundManager(this);
            gameCanvas = new GameCanvas(this);
            menuCanvas = new MenuCanvas(this);
            new GameLoop(menuCanvas, gameCanvas, loadingCanvas);
            Display(GameUtil.STATE_TITLE, 0);
        }
    }

    public final void pauseApp() {
    }

    public final void destroyApp(boolean unconditional) {
        sound.stop(1);
    }

    // Shows the loading canvas; GameLoop then loads and shows the title menu (STATE_TITLE) or the game (STATE_GAME)
    public final void Display(int screenMode, int flag) {
        // shown first: GameLoop may load and show the target as soon as spacing is set
        Display.getDisplay(this).setCurrent(loadingCanvas);
        LoadingCanvas.screenMode = screenMode;
        LoadingCanvas.flag = flag;
        loadingCanvas.spacing = GameUtil.screenWidth / 4;
        GameUtil.gameState = GameUtil.STATE_LOADING;
    }

    // Full-screen advert
    public final void full() {
        FadeOverlay.showFullScreen();
    }

    // MORE FUN
    public final void Advertisement() {
        FadeOverlay.showMore();
    }
}
