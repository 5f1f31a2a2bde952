/*
 * Runs one round of play: six platforms each carry the item at the same index, and the hero is
 * tied to the last platform. startGame reads platform sprite sizes, so loadAssets must run before
 * it. After that, update is called on each tick and renderFrame on each paint. renderWorld both
 * draws and resolves landings and pickups, so game rules also advance during painting. Spring and
 * jetpack pickups start a boost that update carries out through the static mode, jumpTicks and
 * bounceTicks fields and a lowered GameUtil.gameSpeed. When GameCanvas.active is false the round
 * is over, and update counts down to the menu.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PlayScreen {
	// Private member variables
	private GameCanvas canvas;
	private Score scorePanel;
	/**
	 * Platform i and item i are paired, and startGame places each item on its platform.
	 */
	private FallingBrick[] platforms;
	private Item[] items;
	private Doodle hero; // Reference to the Hero (player character)
	private Background background; // Top-level background reference

	private Image pauseImage;
	private Image gameOverImage;

	/**
	 * Ticks spent on the game-over picture before switching to the menu.
	 */
	private int idleTicks;
	/**
	 * Set to 1 while a boost runs, so the hero's normal frame sequence is restored exactly once
	 * afterwards.
	 */
	private static int pendingReset;

	/**
	 * Ticks elapsed in the current boost, compared against bounceTicks.
	 */
	private static int jumpTicks;
	/**
	 * Holds either modeNormal (2) or modeBounce (3).
	 */
	public static int mode;
	public static int modeBounce = 3;

	private static int modeNormal = 2;
	private static int platformCount = 6;

	private static int bounceTicks = 0;

	// Whether a jetpack or spring may start a new boost
	private boolean canBoost = false;

	// Constructor
	public PlayScreen(GameCanvas canvas) {
		this.canvas = canvas;
		this.background = new Background();
		this.scorePanel = new Score(canvas);
		initializeEntities();
	}

	private void initializeEntities() {
		items = new Item[platformCount];
		platforms = new FallingBrick[platformCount];
		for (int i = 0; i < items.length; i++) {
			items[i] = new Item(canvas);
		}
		for (int i = 0; i < platforms.length; i++) {
			platforms[i] = new FallingBrick(items[i]);
		}
		// The hero is bound to the last platform, which startGame puts lowest on the screen.
		hero = new Doodle(platforms[platforms.length - 1]);
	}

	public final void loadAssets() {
		try {
			pauseImage = GameUtil.scaleImage(Image.createImage("/page3/play/pause.png"), GameUtil.margin, GameUtil.margin);
			gameOverImage = GameUtil.scaleImage(Image.createImage("/page3/play/gameOver.png"), GameUtil.screenWidth, GameUtil.screenHeight);
			try {
				// One of the numbered background images is picked at random. A failure here is
				// only logged, so the platforms, items and hero still load.
				background.image = GameUtil.scaleImage(Image.createImage("/page3/play/background" + GameUtil.randomInt(1, 4) + ".png"), GameUtil.screenWidth, GameUtil.screenHeight);
			} catch (Exception e) {
				System.out.println("BACKGROUND ERROR");
			}
			for (int i = 0; i < platforms.length; i++) {
				platforms[i].loadImages();
			}
			for (int i = 0; i < items.length; i++) {
				items[i].loadImages();
			}
			hero.loadSprite();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void startGame() {
		pendingReset = 0;
		idleTicks = 0;
		scorePanel.loadHighScore();
		canvas.midlet.sound.play(1);
		// Platforms are stacked from above the top edge downward at screenHeight/5 spacing. For
		// example, a height of 320 and a 16-pixel empty brick give y = -32, 32, 96, 160, 224, 288.
		// Each x is drawn between one brick width and the screen width minus one brick width.
		int offsetY = -2 * platforms[0].emptyBrickSprite.getHeight();
		int randomX = GameUtil.randomInt(platforms[0].brickSprite.getWidth(), GameUtil.screenWidth - platforms[0].brickSprite.getWidth());
		platforms[0].reset(randomX, offsetY); // First platform starts off-screen
		for (int i = 1; i < platforms.length; i++) {
			offsetY += GameUtil.screenHeight / 5;
			int randomX2 = GameUtil.randomInt(platforms[i].brickSprite.getWidth(), GameUtil.screenWidth - platforms[i].brickSprite.getWidth());
			platforms[i].reset(randomX2, offsetY);
		}
		for (int i = 0; i < items.length; i++) {
			items[i].placeAt(platforms[i].brickX, platforms[i].brickY);
		}
		// The hero starts on the lowest platform.
		hero.reset(platforms[platforms.length - 1].brickX, platforms[platforms.length - 1].brickY);
		background.positionX = 0;
		background.positionY = 0;
		mode = modeNormal;
		bounceTicks = 0;
		// Boosts are allowed again, and the hero gets its normal frame sequence (index 0).
		canBoost = true;
		jumpTicks = 0;
		hero.doodleSprite.setFrameSequence(hero.movementPattern[0]);
	}

	public final void renderFrame(Graphics graphics) {
		if (GameCanvas.active) {
			renderWorld(graphics);
			graphics.drawImage(pauseImage, 0, GameUtil.screenHeight, Graphics.LEFT | Graphics.BOTTOM);
			scorePanel.paint(graphics);
		} else {
			renderWorld(graphics);
			graphics.drawImage(gameOverImage, 0, GameUtil.screenHeight, Graphics.LEFT | Graphics.BOTTOM);
		}
	}
	private void renderWorld(Graphics graphics) {
		graphics.drawImage(background.image, 0, 0, 0);
		for (int i = 0; i < platforms.length; i++) {
			platforms[i].paint(graphics);
			// A landing counts only when the hero is falling and the platform lies in the lower
			// half of the screen. For the solid and animated kinds, the platform must also sit
			// below the hero's vertical midpoint.
			if (platforms[i].brickSprite.collidesWith(hero.doodleSprite, true) && Doodle.jumpState == Doodle.stateFalling
					&& platforms[i].brickY > GameUtil.screenHeight / 2 && platforms[i].brickY > hero.doodleY + hero.doodleSprite.getHeight() / 2) {
				// A hero still higher than half the screen minus its own height keeps falling;
				// otherwise a new rise starts from zero height.
				if (hero.doodleY < GameUtil.screenHeight / 2 - hero.doodleSprite.getHeight()) {
					Doodle.jumpState = Doodle.stateFalling;
				} else {
					Doodle.risenHeight = 0;
					Doodle.jumpState = Doodle.stateRising;
				}
				platforms[i].visible = true;
			} else if (platforms[i].emptyBrickSprite.collidesWith(hero.doodleSprite, true) && Doodle.jumpState == Doodle.stateFalling
					&& platforms[i].brickY > GameUtil.screenHeight / 2) {
				if (hero.doodleY < GameUtil.screenHeight / 2 - hero.doodleSprite.getHeight()) {
					Doodle.jumpState = Doodle.stateFalling;
				} else {
					Doodle.risenHeight = 0;
					Doodle.jumpState = Doodle.stateRising;
					// Landing on the empty brick also stops the shared falling-brick state.
					FallingBrick.state = FallingBrick.STATE_STOPPED;
				}
				platforms[i].visible = true;
			} else if (platforms[i].animatedBrickSprite.collidesWith(hero.doodleSprite, true) && Doodle.jumpState == Doodle.stateFalling
					&& platforms[i].brickY > GameUtil.screenHeight / 2 && platforms[i].brickY > hero.doodleY + hero.doodleSprite.getHeight() / 2) {
				if (hero.doodleY < GameUtil.screenHeight / 2 - hero.doodleSprite.getHeight()) {
					Doodle.jumpState = Doodle.stateFalling;
				} else {
					Doodle.risenHeight = 0;
					Doodle.jumpState = Doodle.stateRising;
					// Landing on the animated brick clears that platform's idle flag and, unlike
					// the other two kinds, leaves visible unchanged.
					platforms[i].idle = false;
				}
			}
		}
		for (int i = 0; i < items.length; i++) {
			items[i].render(graphics);
		}
		for (int i = 0; i < items.length; i++) {
			// Collisions are pixel-level, and MIDP reports none when either sprite is hidden, so a
			// picked-up item stops colliding once render applies its flag. The else-if chain
			// handles at most one pickup per item per frame, checked in the order coin, mushroom,
			// jetpack, spring.
			if (items[i].coinSprite.collidesWith(hero.doodleSprite, true)) {
				items[i].coinVisible = false;
				items[i].collected = true;
				items[i].points = 10;
				scorePanel.addScore(10);
				canvas.midlet.sound.play(2);
				items[i].springSprite.setFrame(0);
			} else if (items[i].mushroomSprite.collidesWith(hero.doodleSprite, true)) {
				items[i].mushroomVisible = false;
				items[i].collected = true;
				items[i].points = 20;
				scorePanel.addScore(20);
				canvas.midlet.sound.play(5);
			} else if (items[i].jetpackSprite.collidesWith(hero.doodleSprite, true) && canBoost) {
				hero.doodleSprite.setFrameSequence(hero.movementPattern[2]);
				items[i].springSprite.setFrame(0);
				items[i].jetpackVisible = false;
				items[i].collected = true;
				items[i].points = 10;
				scorePanel.addScore(50);
				mode = modeBounce;
				jumpTicks = 0;
				// A jetpack boost lasts 150 ticks at gameSpeed 5, against 50 ticks at gameSpeed 10
				// for a spring.
				bounceTicks = 150;
				GameUtil.gameSpeed = 5;
				canBoost = false;
				canvas.midlet.sound.play(4);
			} else if (items[i].springSprite.collidesWith(hero.doodleSprite, true) && canBoost) {
				hero.doodleSprite.setFrameSequence(hero.movementPattern[1]);
				items[i].springSprite.setFrame(1);
				items[i].collected = true;
				items[i].points = 25;
				scorePanel.addScore(25);
				mode = modeBounce;
				jumpTicks = 0;
				bounceTicks = 50;
				GameUtil.gameSpeed = 10;
				canBoost = false;
				canvas.midlet.sound.play(3);
			}
		}
		hero.paint(graphics);
	}

	public final void onKeyPressed(int keyCode) {
		if (GameCanvas.active) {
			switch (keyCode) {
				// Key code -6 pauses the round, and the key is still passed on to the hero
				// afterwards.
				case -6:
					goToMenu();
					break;
			}
		}
		hero.keyPressed(keyCode);
	}
	public final void onKeyReleased(int keyCode) {
		hero.keyReleased(keyCode);
	}
	public final void onPointerPressed(int x, int y) {
		if (GameCanvas.active && x < pauseImage.getWidth()) {
			pauseImage.getHeight();
		}
		// The press x coordinate is always handed to hero.steer.
		hero.steer(x);
	}
	public final void onPointerReleased(int x, int y) {
		if (GameCanvas.active) {
			// A release inside the pause icon's square at the bottom-left corner pauses the round.
			if (x < pauseImage.getWidth() && y > GameUtil.screenHeight - pauseImage.getHeight()) {
				goToMenu();
			}
		}
		Doodle.resetInputMode();
	}

	public final void goToMenu() {
		// Pausing sets the canvas state directly, stops sound 1 started by startGame, and asks the
		// MIDlet for a full-screen ad.
		GameCanvas.state = GameCanvas.STATE_PAUSE;
		canvas.midlet.sound.stop(1);
		canvas.midlet.showFullScreenAd();
	}
	public final void update() {
		if (GameCanvas.active) {
			hero.update();
			for (int i = 0; i < platforms.length; i++) {
				platforms[i].update();
			}
			for (int i = 0; i < items.length; i++) {
				items[i].update();
			}
		} else {
			// After game over the menu appears once idleTicks reaches 3000/gameSpeed, for example
			// 100 ticks at gameSpeed 30.
			int timeoutLimit = 3000 / GameUtil.gameSpeed;
			if (idleTicks >= timeoutLimit) {
				idleTicks = 0;
				GameCanvas.state = GameCanvas.STATE_MENU;
				canvas.midlet.showFullScreenAd();
			} else {
				idleTicks++;
			}
		}
		// During a boost the hero moves up 5 pixels per tick until it reaches screenHeight/2 -
		// height + 2, and is held there. The boost ends when jumpTicks reaches bounceTicks, for
		// example after 50 ticks for a spring.
		if (mode == modeBounce && jumpTicks < bounceTicks) {
			if (hero.doodleY > GameUtil.screenHeight / 2 - hero.doodleSprite.getHeight() + 2) {
				hero.doodleY -= 5;
			} else {
				hero.doodleY = GameUtil.screenHeight / 2 - hero.doodleSprite.getHeight() + 2;
			}
			Doodle.jumpState = Doodle.stateRising;
			jumpTicks++;
			pendingReset = 1;
		} else {
			// This branch runs on every normal tick too, so gameSpeed is reset to 30 and canBoost
			// to true each time. pendingReset limits the frame-sequence reset to the first tick
			// after a boost.
			if (pendingReset == 1) {
				hero.doodleSprite.setFrameSequence(hero.movementPattern[0]);
				pendingReset = 0;
			}
			mode = modeNormal;
			canBoost = true;
			jumpTicks = 0;
			GameUtil.gameSpeed = 30;
		}
	}
}
