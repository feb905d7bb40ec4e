/*
 * Shared HUD on a 960x540 fit-viewport stage with an ammo label and an empty-floor hint, each in
 * its own rotatable group. setAmmo, showEmpty, pause, resume, exit and finish set the flags that
 * decide what drawOverlay and drawStage show. drawOverlay paints black shapes: label backdrops, an
 * opening fade driven by elapsed, a three-second fade-out while exiting, and a fade-in that
 * startFade restarts. drawStage advances elapsed, which both the opening fade and the label sway
 * read, then draws the stage.
 */
package app.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import core.Assets;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class BaseScreen {
	protected final Label ammoLabel, emptyLabel;
	protected final Group ammoGroup, emptyGroup;
	protected int ammo;
	protected boolean inputDisabled, exiting, finished, showHint;
	protected float elapsed, fadeOutTime, fadeInTime;
	protected final Stage stage;
	protected final Label.LabelStyle labelStyle;

	public BaseScreen() {
		showHint = false;
		inputDisabled = false;
		exiting = false;
		fadeOutTime = 0;
		finished = false;
		// A value of -1 means no fade-in is running; startFade sets it to 0 and drawOverlay counts
		// it up.
		fadeInTime = -1;

		stage = new Stage(new FitViewport(960, 540));
		labelStyle = new Label.LabelStyle();
		labelStyle.font = Assets.font;
		labelStyle.fontColor = Color.WHITE;
		// The scale is set on the shared font data, so it affects every label that uses this font.
		labelStyle.font.getData().setScale(1);

		ammoLabel = new Label("ammo", labelStyle);
		ammoLabel.setSize(256, 64);
		// Centres the label in the viewport: x = 480 - 128 = 352, y = 270 - 32 = 238.
		ammoLabel.setPosition(960 / 2f - ammoLabel.getWidth() / 2f, 270f - ammoLabel.getHeight() / 2f);
		ammoLabel.setAlignment(Align.center);
		ammoLabel.setWrap(false);

		ammoGroup = new Group();
		ammoGroup.addActor(ammoLabel);
		// The group origin sits at the viewport centre, so rotation sways the label around (480,
		// 270) instead of the group corner.
		ammoGroup.setOriginX(480);
		ammoGroup.setOriginY(270);
		// Offsetting the centred label by (-352, 206) puts its corner at (0, 444), exactly on the
		// 256x64 backdrop that drawOverlay draws.
		ammoGroup.setPosition(-352, 206);
		ammoGroup.setVisible(false);

		emptyLabel = new Label("Этаж зачищен", labelStyle);
		emptyLabel.setSize(256, 64);
		emptyLabel.setPosition(960 / 2f - emptyLabel.getWidth() / 2f, 270 - emptyLabel.getHeight() / 2f);
		emptyLabel.setAlignment(Align.center);
		emptyLabel.setWrap(false);

		emptyGroup = new Group();
		emptyGroup.addActor(emptyLabel);
		emptyGroup.setOriginX(480);
		emptyGroup.setOriginY(270);
		// Moves the hint down to y = 238 - 206 = 32, inside the 320-wide backdrop that drawOverlay
		// draws at x = 320.
		emptyGroup.setPosition(0, -206);
		emptyGroup.setVisible(false);

		stage.addActor(ammoGroup);
		stage.addActor(emptyGroup);

		// Transform must be enabled on the groups for the rotation set in drawStage to reach their
		// labels.
		ammoLabel.getParent().setTransform(true);
		emptyLabel.getParent().setTransform(true);

		// A value of -1 means no ammo to show; setAmmo with a count of 0 or more shows the group.
		ammo = -1;
		elapsed = 0;
	}
	
	public void startFade() {
		fadeInTime = 0;
	}
	
	public void dispose() {
		stage.dispose();
	}

	public void finish() {
		finished = true;
	}
	
	public void hideEmpty() {
		showHint = false;
		emptyGroup.setVisible(false);
	}
	
	public void exit() {
		exiting = true;
		// Exiting also marks the screen finished, which stops the sway and hides the backdrops.
		finish();
		ammoGroup.setVisible(false);
		emptyGroup.setVisible(false);
	}

	public void resume() {
		inputDisabled = false;
		emptyGroup.setVisible(false);
		startFade();
	}
	
	public void pause() {
		inputDisabled = true;
	}
	
	public void drawOverlay(ShapeRenderer shapes) {
		// The backdrop is drawn only while the ammo group is visible and the screen is active, not
		// paused, exiting or finished.
		if (ammoGroup.isVisible() && ammo > -1 && !inputDisabled && !exiting && !finished) {
			shapes.setColor(Color.BLACK);
			shapes.rect(0, 444, 256, 64);
		}
		
		// Opening fade: alpha drops from 1 to 0 over the first second, for example alpha 0.25 at
		// elapsed 0.75.
		if (elapsed < 1) {
			float alpha = 1f - elapsed;
			
			if (alpha < 0) alpha = 0;
			shapes.setColor(0.0f, 0.0f, 0.0f, alpha);
			shapes.rect(0, 0, 960, 540);
		}
		
		if (exiting) {
			// Adds Gdx.graphics.getDeltaTime() each call; full black once the total reaches 3.
			float alpha = (fadeOutTime += Gdx.graphics.getDeltaTime()) / 3.0f;
			
			shapes.setColor(0.0f, 0.0f, 0.0f, alpha > 1.0f ? 1.0f : alpha);
			shapes.rect(0, 0, 960, 540);
		}
		
		if (fadeInTime >= 0.0f) {
			// Uses a fixed step per call, not frame time, so 1 / 0.016 = 62.5 and the fade ends on
			// the 63rd call.
			fadeInTime += 0.016f;
			
			if (fadeInTime <= 1.0f) {
				float alpha = 1.0f - fadeInTime;
				
				if (alpha < 0) alpha = 0;
				shapes.setColor(0.0f, 0.0f, 0.0f, alpha);
				shapes.rect(0, 0, 960, 540);
			} else if (fadeInTime > 1.0f)
				fadeInTime = -1.0f;
		}

		if (emptyGroup.isVisible() && !inputDisabled && !exiting && !finished) {
			shapes.setColor(0.0f, 0.0f, 0.0f, 1.0f);
			// Centred 320x64 backdrop: x = 480 - 160 = 320, y = 32, behind the hint label.
			shapes.rect(960 / 2f - 320 / 2f, 64 / 2f, 320, 64);
		}
	}

	public void drawStage(SpriteBatch batch) {
		// elapsed keeps growing while paused; drawOverlay reads it for the opening fade.
		elapsed += Gdx.graphics.getDeltaTime();
		
		if (!inputDisabled && !exiting && !finished) {
			batch.setColor(1.0f, 1.0f, 1.0f, 0.5f);
			// Sways each group by up to 3 degrees; using sin for one and cos for the other keeps
			// the two groups out of phase.
			ammoLabel.getParent().setRotation(MathUtils.sin(elapsed) * 3);
			emptyLabel.getParent().setRotation(MathUtils.cos(elapsed) * 3);
		}

		stage.draw();
	}

	public void setAmmo(int ammo) {
		this.ammo = ammo;
		ammoLabel.setText("ammo: " + ammo);
		// Any value of -1 or below hides the ammo group.
		ammoGroup.setVisible(this.ammo > -1);
	}

	public void showEmpty() {
		showHint = true;
		
		// While input is disabled only showHint records the request; PauseScreen reads showHint to
		// show the hint again when its menu closes.
		if (!inputDisabled)
			emptyGroup.setVisible(true);
	}
}
