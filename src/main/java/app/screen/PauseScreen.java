/*
 * In-game HUD that adds two touch sticks, a pickup button, a pause button and a three-item pause
 * menu to the base overlay. The caller forwards touch events to the sticks and buttons. Button
 * presses come back through onPressed, which either sets one-shot flags that the game reads
 * through pollPickup and pollRestart or opens the menu. While the menu is open, touchDown matches
 * the touch height to the continue, restart or exit rows and sets request flags that stay set.
 * pause swaps the pickup icon for a restart icon, and pollRestart swaps it back.
 */
package app.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import control.GameControls;

import core.Assets;
import core.Settings;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import com.badlogic.gdx.graphics.Texture;

import hud.ButtonListener;
import hud.TouchArea;
import hud.TouchButton;

/**
 * Game screen, implements all in-game HUD elements.
 */
public final class PauseScreen extends BaseScreen implements GameControls, ButtonListener {
	private final TouchButton pickupButton, pauseButton;
	private final Label continueLabel, restartLabel, exitLabel;
	private final TouchArea leftStick, rightStick;
	private final Texture pickupTexture, restartTexture, pauseTexture;
	/**
	 * pickupPressed and restartPressed are one-shot and are cleared by their poll methods;
	 * restartLevel and exitRequested stay set once their menu row is touched.
	 */
	private boolean pickupPressed, restartPressed, menuOpen, restartLevel, exitRequested;

	public PauseScreen() {
		super();

		pickupTexture = Assets.manager.get("ui/pickup.png", Texture.class);
		restartTexture = Assets.manager.get("ui/restart.png", Texture.class);
		pauseTexture = Assets.manager.get("ui/pause.png", Texture.class);
		
		menuOpen = false;
		pickupPressed = false;
		restartPressed = false;
		restartLevel = false;
		exitRequested = false;

		leftStick = new TouchArea(64, 64, 200, 200);
		// Mirrors the left stick: x = 960 - 64 - 200 = 696, so each stick sits 64 units from its
		// side edge.
		rightStick = new TouchArea(960 - 64 - 200, 64, 200, 200);

		// Placed at x = 800 and y = 540 - 160 = 380, so it sits 64 units from the right edge.
		pickupButton = new TouchButton(960 - 64 - 96, 540 - 32 - 96 - 32, 96, pickupTexture, this);
		// At x = 8, y = 500, the 32-unit button ends 8 units below the top edge.
		pauseButton = new TouchButton(8, 540 - 32 - 8, 32, pauseTexture, this);

		continueLabel = new Label("Продолжить", labelStyle);
		continueLabel.setSize(960, 64);
		// Menu rows are 96 units apart: continue at y = 334, restart at 238 and exit at 142.
		continueLabel.setPosition(0, 270f - continueLabel.getHeight() / 2f + 96f);
		continueLabel.setAlignment(Align.center);
		continueLabel.setWrap(false);
		continueLabel.setVisible(false);

		restartLabel = new Label("Перезапустить уровень", labelStyle);
		restartLabel.setSize(960, 64);
		restartLabel.setPosition(0, 270f - restartLabel.getHeight() / 2f + 0f);
		restartLabel.setAlignment(Align.center);
		restartLabel.setWrap(false);
		restartLabel.setVisible(false);

		exitLabel = new Label("Выйти в меню", labelStyle);
		exitLabel.setSize(960, 64);
		exitLabel.setPosition(0, 270f - exitLabel.getHeight() / 2f - 96f);
		exitLabel.setAlignment(Align.center);
		exitLabel.setWrap(false);
		exitLabel.setVisible(false);

		stage.addActor(continueLabel);
		stage.addActor(restartLabel);
		stage.addActor(exitLabel);
	}

	@Override
	public void onPressed(TouchButton button) {
		// An open menu blocks both buttons; while input is disabled, a pickup press becomes a
		// restart request instead.
		if (button == pickupButton && !menuOpen) {
			pickupPressed = true;
			if (inputDisabled) {
				restartPressed = true;
				pickupPressed = false;
			}
		} else if (button == pauseButton && !menuOpen && !exiting) {
			// Opening the menu hides the HUD groups; choosing continue brings them back based on
			// ammo and showHint.
			menuOpen = true;
			continueLabel.setVisible(true);
			restartLabel.setVisible(true);
			exitLabel.setVisible(true);
			ammoGroup.setVisible(false);
			emptyGroup.setVisible(false);
		}
	}

	@Override
	public float getRightValue() {
		// -1 means no input; with blindZone a touch counts only once dragged.
		if (Settings.blindZone) {
			if (rightStick.isTouched()) {
				if (rightStick.isDragged())
					return rightStick.getValue();
				else
					return -1;
			} else
				return -1;
		} else {
			if (rightStick.isTouched())
				return rightStick.getValue();
			else
				return -1;
		}
	}

	@Override
	public boolean isExitRequested() {
		return exitRequested;
	}

	@Override
	public boolean pollPickup() {
		// Reading clears the flag, so each press is reported only once.
		if (pickupPressed) {
			pickupPressed = false;
			return true;
		} else
			return false;
	}

	@Override
	public boolean pollRestart() {
		if (restartPressed) {
			restartPressed = false;
			// Puts back the pickup icon that pause swapped out.
			pickupButton.setTexture(pickupTexture);
			
			return true;
		} else
			return false;
	}

	@Override
	public float getLeftValue() {
		// Once finished, left-stick movement always reads as no input.
		if (finished)
			return -1;

		// Same branch structure as getRightValue, applied to the left stick.
		if (Settings.blindZone) {
			if (leftStick.isTouched()) {
				if (leftStick.isDragged())
					return leftStick.getValue();
				else
					return -1;
			} else
				return -1;
		} else {
			if (leftStick.isTouched())
				return leftStick.getValue();
			else
				return -1;
		}
	}

	@Override
	public boolean isRestartRequested() {
		return restartLevel;
	}

	@Override
	public boolean isMenuOpen() {
		return menuOpen;
	}
	
	@Override
	public void pause() {
		super.pause();

		// The button now shows the restart icon, and onPressed treats its presses as restarts
		// while inputDisabled is set.
		pickupButton.setTexture(restartTexture);
	}
	
	@Override
	public void drawOverlay(ShapeRenderer shapes) {
		// The half-black dim is painted before the base overlay, so fades and backdrops layer over
		// it.
		if (menuOpen) {
			shapes.setColor(0.0f, 0.0f, 0.0f, 0.5f);
			shapes.rect(0, 0, 960, 540);
			shapes.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
		
		super.drawOverlay(shapes);
	}

	@Override
	public void drawStage(SpriteBatch batch) {
		super.drawStage(batch);

		// Half-transparent white for the left stick and both buttons, red for the right stick,
		// then opaque white is restored at the end.
		batch.setColor(1.0f, 1.0f, 1.0f, 0.5f);
		if (!inputDisabled && !finished && !menuOpen)
			leftStick.draw(batch);
		if (!finished && !menuOpen)
			pickupButton.draw(batch);
		if (!finished && !menuOpen)
			pauseButton.draw(batch);
		batch.setColor(1.0f, 0.0f, 0.0f, 0.5f);
		if (!inputDisabled && !finished && !menuOpen)
			rightStick.draw(batch);
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	}

	/**
	 * Every touch goes to both sticks and both buttons, whatever the menu state.
	 */
	public void touchDown(float x, float y, int pointer) {
		leftStick.touchDown(x, y, pointer);
		rightStick.touchDown(x, y, pointer);

		pickupButton.touchDown(x, y);
		pauseButton.touchDown(x, y);
		
		if (menuOpen) {
			// Flips y into the labels' bottom-up coordinates; a touch at y = 200 gives dy = 340,
			// which falls inside the continue row from 334 to 398.
			float dy = 540f - y;
			
			// Only height is tested, since the labels span the full 960-unit width.
			if (dy >= continueLabel.getY() && dy <= continueLabel.getY() + continueLabel.getHeight()) {
				menuOpen = false;
				continueLabel.setVisible(false);
				restartLabel.setVisible(false);
				exitLabel.setVisible(false);
				// Shows again only the groups that were active before the menu opened.
				if (ammo > -1)
					ammoGroup.setVisible(true);
				if (showHint)
					emptyGroup.setVisible(true);
			} else if (dy >= restartLabel.getY() && dy <= restartLabel.getY() + restartLabel.getHeight()) {
				// The flag stays set; the caller reads it through isRestartRequested.
				restartLevel = true;
			} else if (dy >= exitLabel.getY() && dy <= exitLabel.getY() + exitLabel.getHeight()) {
				exitRequested = true;
			}
		}
	}

	public void touchUp(float x, float y, int pointer) {
		leftStick.touchUp(x, y, pointer);
		rightStick.touchUp(x, y, pointer);
	}

	/**
	 * Releases the pointer on both sticks without needing a touch position.
	 */
	public void releasePointer(int pointer) {
		leftStick.release(pointer);
		rightStick.release(pointer);
	}
}
