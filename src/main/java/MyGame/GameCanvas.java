package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

// Main Canvas class responsible for rendering and input handling
public final class GameCanvas extends Canvas {
	// Reference to the MIDlet instance
	public midMain midlet;

	/**
	 * State codes are plain static ints shared by every canvas; state stays 0 until setState runs,
	 * so paint draws only white and input is ignored.
	 */
	public static int STATE_PLAY = 1;
	public static int STATE_PAUSE = 2;
	public static int STATE_MENU = 3;
	// Current state of the game
	public static int state;

	// References to different screens
	private PlayScreen playScreen;
	public PauseMenu pauseMenu;
	private MainMenu menuScreen;

	// Indicates whether the game is currently active
	public static boolean active = true;

	// Constructor
	public GameCanvas(midMain midlet) {
		this.midlet = midlet;

		setFullScreenMode(true);

		// Initialize screens
		playScreen = new PlayScreen(this);
		pauseMenu = new PauseMenu(this);
		menuScreen = new MainMenu(this);
	}

	// This method is called when the size of the canvas changes
	protected final void sizeChanged(int newWidth, int newHeight) {
		// If either dimension matches the stored values the orientation is accepted
		if (newWidth == GameUtil.screenWidth || newHeight == GameUtil.screenHeight) {
			// Either dimension matching is enough, so only a change that alters both width and
			// height is rejected.
			GameUtil.orientationAccepted = true;
		} else {
			GameUtil.orientationAccepted = false;

			// Leaving play on a rejected orientation pauses the game rather than letting it run
			// unseen.
			if (state == STATE_PLAY) {
				playScreen.goToMenu();
			}
		}
	}




	// Initializes all screen objects
	public final void loadScreens() {
		try {
			playScreen.loadAssets();    // Load background, items, etc.
			pauseMenu.loadImages();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	// Releases the pause menu's images
	public final void releasePauseMenu() {
		pauseMenu.releaseImages();
	}

	// Set the current screen state and show the canvas
	public final void setState(int newState) {
		// Every call restarts the play screen and clears both menus, so this also starts a new
		// game, whatever newState is.
		GameUtil.gameState = GameUtil.STATE_GAME;
		active = true;
		playScreen.startGame();
		pauseMenu.reset();
		menuScreen.resetSelection();
		state = newState;
		GameUtil.gameSpeed = 30;
		// MicroEmulator calls hideNotify (which pauses) on a canvas that is set current again
		if (!isShown()) {
			Display.getDisplay(midlet).setCurrent(this);
		}
	}

	// Core rendering logic, called automatically by the system
	protected final void paint(Graphics g) {
		if (GameUtil.orientationAccepted) {
			g.setColor(255, 255, 255);        // Set background color to white
			g.fillRect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight); // Fill entire screen with white

			// Pause and menu draw over a frame of the game, so the world is always painted first.
			if (state == STATE_PLAY) {
				playScreen.renderFrame(g);          // Render game frame
			} else if (state == STATE_PAUSE) {
				playScreen.renderFrame(g);
				pauseMenu.paint(g);          // Render pause menu
			} else if (state == STATE_MENU) {
				playScreen.renderFrame(g);
				menuScreen.paint(g);         // Render menu screen
			}
		} else {
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(255, 255, 255);
			g.setFont(GameUtil.scoreFont);
			// Centring uses screenHeight for x and screenWidth for y, which fits a view whose
			// stored width and height have swapped.
			g.drawString("PLEASE CHANGE ROTATION", (GameUtil.screenHeight - GameUtil.scoreFont.stringWidth("PLEASE CHANGE ROTATION")) / 2, (GameUtil.screenWidth - GameUtil.scoreFont.getHeight()) / 2, 0);
		}
	}
	// Handle key press input
	protected final void keyPressed(int keyCode) {
		if (GameUtil.orientationAccepted) {
			if (state == STATE_PLAY) {
				playScreen.onKeyPressed(keyCode);
			} else if (state == STATE_PAUSE) {
				pauseMenu.handleKey(keyCode);
			} else if (state == STATE_MENU) {
				menuScreen.handleKey(keyCode);
			}
		}
	}

	// Handle key release input
	protected final void keyReleased(int keyCode) {
		if (GameUtil.orientationAccepted) {
			if (state == STATE_PLAY) {
				playScreen.onKeyReleased(keyCode);
			}
		}
	}
	// Called when pointer is pressed
	protected final void pointerPressed(int pointerX, int pointerY) {
		if (GameUtil.orientationAccepted) {
			if (state == STATE_PLAY) {
				playScreen.onPointerPressed(pointerX, pointerY);
			}
		}
	}
	// Called when pointer is dragged
	public final void pointerDragged(int pointerX, int pointerY) {
	}

	// Called when pointer is released
	protected final void pointerReleased(int pointerX, int pointerY) {
		if (GameUtil.orientationAccepted) {
			if (state == STATE_PLAY) {
				playScreen.onPointerReleased(pointerX, pointerY);
			} else if (state == STATE_PAUSE) {
				pauseMenu.handlePointer(pointerX, pointerY);
			} else if (state == STATE_MENU) {
				menuScreen.handlePointer(pointerX, pointerY);
			}
		}
	}

	// Called when app is hidden (minimized)
	protected final void hideNotify() {
		super.hideNotify();
		// Only play is turned into pause; channel 1 is the one startGame plays, so it is stopped
		// to match.
		if (state == STATE_PLAY) {
			state = STATE_PAUSE;
			midlet.sound.stop(1);
		}
	}
	// Called when app is shown again
	protected final void showNotify() {
		super.showNotify();
	}

	/**
	 * One game tick: advance the current screen, then paint.
	 */
	public final void refresh() {
		if (GameUtil.orientationAccepted) {
			if (state == STATE_PLAY) {
				playScreen.update();
			} else if (state == STATE_PAUSE) {
				pauseMenu.slide();
			} else if (state == STATE_MENU) {
				menuScreen.slideSelector();
			}
		}
		// Repaint even while the orientation is rejected, so the rotation message keeps showing;
		// serviceRepaints blocks until paint ends, so ticks never overlap a paint.
		repaint();
		serviceRepaints();
	}
}
