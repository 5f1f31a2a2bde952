/*
 * Draws and drives the in-game menu: a vertically centred column of squares on the left, a button
 * showing the selected label, a selected-item image sliding in from the right, and an ad image.
 * curIdx runs over itemCount + 1 values; the extra value past the squares is the ad item, MORE
 * FUN. Keys and taps change curIdx and restart the slide; activation restarts play, exits to the
 * title loading screen or opens the more-fun view. Images come from the game's pauseMenu, index 0
 * serving only for sizes.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;

import unnamed.FadeOverlay;

public final class MainMenu {

    private midMain main;
    private GameCanvas gameScreen;
    private int curIdx = 0, itemCount = 2, selectedX;
    private static String[] labels = {"RESTART", "EXIT", "MORE FUN"};

    public MainMenu(GameCanvas game) {
        gameScreen = game;
        main = game.midlet;
    }

    public final void resetSelection() {
        curIdx = 0;
        // Parks the selection image just off the right edge so slideSelector can bring it in.
        selectedX = GameUtil.screenWidth + gameScreen.pauseMenu.selectedSquareImages[0].getWidth() / 2;
    }

    protected final void paint(Graphics graphics) {
        graphics.drawImage(GameUtil.fadeImage, GameUtil.screenWidth / 2, GameUtil.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        graphics.setColor(0xFFFFFF);
        // listHeight is half the column, centring it: two 40-pixel squares span from middle-40 to
        // middle+40.
        int listHeight = ((itemCount / 2) * gameScreen.pauseMenu.squareImages[0].getHeight());

        if (itemCount % 2 != 0) {
            listHeight += gameScreen.pauseMenu.squareImages[0].getHeight() / 2;
        }
        int startingY = GameUtil.screenHeight / 2 - listHeight;
        for (int i = 0; i < itemCount; i++) {
            // Square images start at index 1; unselected squares get the fade image over them.
            graphics.drawImage(gameScreen.pauseMenu.squareImages[i + 1], 0, startingY, Graphics.TOP | Graphics.LEFT);
            if (curIdx != i) {
                graphics.drawImage(gameScreen.pauseMenu.fadeImage, 0, startingY, Graphics.TOP | Graphics.LEFT);
            }
            startingY += gameScreen.pauseMenu.squareImages[0].getHeight();
        }
        // With the ad item selected no square image shows, and the ad moves from the top to the
        // vertical centre.
        if (curIdx != itemCount) {
            graphics.drawImage(gameScreen.pauseMenu.selectedSquareImages[curIdx + 1], selectedX, 2 * GameUtil.margin + GameUtil.buttonImage.getHeight(), Graphics.HCENTER | Graphics.TOP);
        }
        graphics.drawImage(GameUtil.buttonImage, selectedX, 2 * GameUtil.margin, Graphics.HCENTER | Graphics.TOP);
        graphics.setColor(0, 0, 0);
        graphics.setFont(GameUtil.labelFont);
        graphics.drawString(labels[curIdx], selectedX - GameUtil.labelFont.stringWidth(labels[curIdx]) / 2, 2 * GameUtil.margin + GameUtil.buttonImage.getHeight() / 2 - GameUtil.labelFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        // A loaded FadeOverlay image replaces the bundled ad image.
        if (FadeOverlay.image != null) {
            if (curIdx != itemCount) {
                graphics.drawImage(FadeOverlay.image, gameScreen.pauseMenu.squareImages[0].getWidth(), 0, Graphics.TOP | Graphics.LEFT);
            } else {
                graphics.drawImage(FadeOverlay.image, gameScreen.pauseMenu.squareImages[0].getWidth(), GameUtil.screenHeight / 2, Graphics.VCENTER | Graphics.LEFT);
            }
        } else if (curIdx != itemCount) {
            graphics.drawImage(GameUtil.adsImage, gameScreen.pauseMenu.squareImages[0].getWidth(), 0, Graphics.TOP | Graphics.LEFT);
        } else {
            graphics.drawImage(GameUtil.adsImage, gameScreen.pauseMenu.squareImages[0].getWidth(), GameUtil.screenHeight / 2, Graphics.VCENTER | Graphics.LEFT);
        }
    }

    public final void handleKey(int keyCode) {
        // raw key codes: -1 and -2 move the selection, -5 activates it
        switch (keyCode) {
            case -7:
                break;
            case -6:
                break;
            case -5:
                this.activateSelected();
                break;
            case -4:
                break;
            case -3:
                break;
            case -2:
                // With itemCount 2, down cycles 0, 1, 2, 0 and up cycles 0, 2, 1, 0.
                this.moveSelection(this.itemCount, 0, 1);
                break;
            case -1:
                this.moveSelection(0, this.itemCount, -1);
                break;
        }
    }

    private void activateSelected() {
        if (curIdx == 0) {
            // Restart
            gameScreen.setState(GameCanvas.STATE_PLAY);
        } else if (curIdx == 1) {
            // Exit
            gameScreen.midlet.loadScreen(GameUtil.STATE_TITLE, 0);
        } else if (curIdx == 2) {
            // Ads
            main.showMoreFun();
        }
    }

    protected final void handlePointer(int x, int y) {
        int listHeight = ((itemCount / 2) * gameScreen.pauseMenu.squareImages[0].getHeight());

        if (itemCount % 2 != 0) {
            listHeight += gameScreen.pauseMenu.squareImages[0].getHeight() / 2;
        }
        int startingY = GameUtil.screenHeight / 2 - listHeight;
        for (int i = 0; i < itemCount; i++) {
            // A tap inside a square selects it and restarts the slide.
            if (x < gameScreen.pauseMenu.squareImages[0].getWidth() && startingY < y && startingY + gameScreen.pauseMenu.squareImages[0].getHeight() > y) {
                curIdx = i;
                selectedX = GameUtil.screenWidth + gameScreen.pauseMenu.selectedSquareImages[0].getWidth() / 2;
            }
            startingY += gameScreen.pauseMenu.squareImages[0].getHeight();
        }
        // Activation needs a tap in a box the size of a selected-square image, centred on
        // selectedX and the screen's vertical middle.
        if (x > selectedX - gameScreen.pauseMenu.selectedSquareImages[0].getWidth() / 2 && x < selectedX + gameScreen.pauseMenu.selectedSquareImages[0].getWidth() / 2 && y > (GameUtil.screenHeight - gameScreen.pauseMenu.selectedSquareImages[0].getHeight()) / 2 && y < (GameUtil.screenHeight + gameScreen.pauseMenu.selectedSquareImages[0].getHeight()) / 2) {
            activateSelected();
        } else {
            // Other taps right of the column, above the ad image's bottom, open the more-fun view.
            if (FadeOverlay.image != null) {
                if (x > gameScreen.pauseMenu.squareImages[0].getWidth() && y < FadeOverlay.image.getHeight()) {
                    main.showMoreFun();
                }
            } else if (x > gameScreen.pauseMenu.squareImages[0].getWidth() && y < GameUtil.adsImage.getHeight()) {
                main.showMoreFun();
            }
        }
    }

    private void moveSelection(int max, int reset, int direction) {
        if (this.curIdx == max) {
            this.curIdx = reset;
        } else {
            this.curIdx += direction;
        }
        selectedX = GameUtil.screenWidth + gameScreen.pauseMenu.selectedSquareImages[0].getWidth() / 2;
    }

    public final void slideSelector() {
        // Steps left by 2% of the screen width until the centre reaches the middle of the area
        // right of the squares; width 240 with 60-pixel squares stops at or just under 150, in
        // 4-pixel steps.
        if (selectedX > gameScreen.pauseMenu.squareImages[0].getWidth() + (GameUtil.screenWidth - gameScreen.pauseMenu.squareImages[0].getWidth()) / 2) {
            selectedX -= (int) (GameUtil.screenWidth * 0.02);
        }
    }
}
