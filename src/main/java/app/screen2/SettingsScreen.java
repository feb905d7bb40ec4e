/*
 * Lets the player change five settings, each shown as a full-width button that updates a static
 * Settings field on click and rewrites its own caption from that field. Two are on/off toggles,
 * while screen scale, music volume and sound volume advance in 0.1 steps and wrap around past 1.0;
 * a music change is pushed to AudioManager at once. The close button writes all five values to
 * Preferences, disposes the stage and opens MainMenuScreen. Rows sit on a 960x540 fit viewport,
 * laid out by buttonY.
 */
package app.screen2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import com.badlogic.gdx.utils.ScreenUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.badlogic.gdx.utils.viewport.FitViewport;

import core.Assets;
import core.AudioManager;
import core.Settings;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;

public final class SettingsScreen extends BaseScreen {
    private final Stage stage = new Stage(new FitViewport(960, 540));

    public SettingsScreen(Game game) {
        super(game);
        Gdx.input.setInputProcessor(stage);
        TextButton.TextButtonStyle btnStyle = new TextButton.TextButtonStyle();
        btnStyle.font = Assets.font;
        btnStyle.fontColor = Color.WHITE;
        // Resets the shared Assets.font scale to 1, undoing any scale left on it elsewhere, since
        // the style holds that same font object.
        btnStyle.font.getData().setScale(1.0f);
        btnStyle.up = new TextureRegionDrawable(Assets.manager.get("ui/btn.png", Texture.class));
        // Captions are filled from the current Settings values, so the screen opens showing
        // whatever was loaded or set before.
        final TextButton blindZoneBtn = new TextButton(getBlindZoneText(), btnStyle);
        final TextButton screenbtn = new TextButton(getScreenScaleText(), btnStyle);
        final TextButton aspectrat = new TextButton(getAspectRatioText(), btnStyle);
        final TextButton musicbtn = new TextButton(getMusicVolumeText(), btnStyle);
        final TextButton soundbtn = new TextButton(getSoundVolumeText(), btnStyle);
        final Image backBtn = new Image(Assets.manager.get("ui/cross.png", Texture.class));
        backBtn.setSize(64, 64);
        backBtn.setPosition(960 - backBtn.getWidth() - 32, 540 - backBtn.getHeight() - 32);
        backBtn.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(1)));
        backBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Changes made by the buttons live only in the static Settings fields until this
                // call writes them to Preferences.
                savePreferences();
                // Game.setScreen does not dispose the outgoing screen, so the stage is released
                // here.
                dispose();
                SettingsScreen.this.game.setScreen(new MainMenuScreen(SettingsScreen.this.game));
            }
        });
        // 896 = 960 - 2 * 32, so each row spans the width with 32-pixel margins.
        blindZoneBtn.setSize(896, 64);
        blindZoneBtn.setPosition(32, buttonY(0));
        blindZoneBtn.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(1)));
        blindZoneBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Settings.blindZone = !Settings.blindZone;
                blindZoneBtn.setText(getBlindZoneText());
            }
        });
        screenbtn.setSize(896, 64);
        screenbtn.setPosition(32, buttonY(1));
        screenbtn.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(1)));
        screenbtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // 10% steps, wrapping back to 10% after 100%
                Settings.screenScale += 0.1f;
                // Repeated float additions drift, so 0.9f + 0.1f can land slightly above 1;
                // anything in (1, 1.09) is snapped to exactly 1.0 so the 100% step is kept.
                if (Settings.screenScale > 1 && Settings.screenScale < 1.09) Settings.screenScale = 1.0f;
                // From 1.0 the next press gives 1.1, which wraps to 0.1, so the scale never
                // reaches 0, unlike the volumes.
                if (Settings.screenScale >= 1.09f) Settings.screenScale = 0.1f;
                screenbtn.setText(getScreenScaleText());
            }
        });
        aspectrat.setSize(896, 64);
        aspectrat.setPosition(32, buttonY(2));
        aspectrat.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(1)));
        aspectrat.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Settings.aspectRatio = !Settings.aspectRatio;
                aspectrat.setText(getAspectRatioText());
            }
        });
        musicbtn.setSize(896, 64);
        musicbtn.setPosition(32, buttonY(3));
        musicbtn.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(1)));
        musicbtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // 10% steps, wrapping back to 0% after 100%
                Settings.musicVolume += 0.1f;
                if (Settings.musicVolume > 1 && Settings.musicVolume < 1.09f) Settings.musicVolume = 1.0f;
                // From 1.0 the next press gives 1.1 and the volume returns to 0, muting the music.
                if (Settings.musicVolume >= 1.09f) Settings.musicVolume = 0.0f;
                // Called after the value is snapped or wrapped, so AudioManager sees the final
                // value between 0 and 1.
                AudioManager.apply();
                musicbtn.setText(getMusicVolumeText());
            }
        });
        soundbtn.setSize(896, 64);
        soundbtn.setPosition(32, buttonY(4));
        soundbtn.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(1)));
        soundbtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Same 0.1 step, snap to 1.0 and wrap to 0.0 as the music volume; no AudioManager
                // call is made here.
                Settings.soundVolume += 0.1f;
                if (Settings.soundVolume > 1 && Settings.soundVolume < 1.09f) Settings.soundVolume = 1.0f;
                if (Settings.soundVolume >= 1.09f) Settings.soundVolume = 0.0f;
                soundbtn.setText(getSoundVolumeText());
            }
        });
        stage.addActor(blindZoneBtn);
        stage.addActor(screenbtn);
        stage.addActor(aspectrat);
        stage.addActor(musicbtn);
        stage.addActor(soundbtn);
        stage.addActor(backBtn);
    }

    // vertical position of the n-th settings row, top to bottom
    private float buttonY(int n) {
        // Row 0 sits at y 344 and row 4 at y 24; 64-pixel buttons placed 80 apart leave 16-pixel
        // gaps.
        return 344f - 80 * n;
    }

    private void savePreferences() {
        // Whatever loads these values must use the same preferences name and keys, which differ
        // from the Settings field names, e.g. blindZone is stored as joystickdeadzone.
        Preferences pref = Gdx.app.getPreferences("gorestall");
        pref.putBoolean("joystickdeadzone", Settings.blindZone);
        pref.putBoolean("aspectratio", Settings.aspectRatio);
        pref.putFloat("screenscale", Settings.screenScale);
        pref.putFloat("musicvol", Settings.musicVolume);
        pref.putFloat("soundvol", Settings.soundVolume);
        // Nothing reaches storage until flush is called.
        pref.flush();
    }

    private String getAspectRatioText() {
        return "Cоотношение сторон: " + (Settings.aspectRatio ? "16x9" : "нативное");
    }

    private String getBlindZoneText() {
        if (Settings.blindZone) return "Включить слепую зону\nу джойстиков: да";
        return "Включить слепую зону\nу джойстиков: нет";
    }

    private String getMusicVolumeText() {
        // MathUtils.round absorbs float drift, so a stored 0.3000001 still shows as 30%.
        return "Громкость музыки: " + MathUtils.round(Settings.musicVolume * 100) + "%";
    }

    private String getScreenScaleText() {
        return "Разрешение экрана: " + MathUtils.round(Settings.screenScale * 100) + "%";
    }

    private String getSoundVolumeText() {
        return "Громкость звуков: " + MathUtils.round(Settings.soundVolume * 100) + "%";
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, false);
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    @Override
    public void render(float delta) {
        stage.act();
        // Clearing after act() still happens before draw, so the frame shows only this stage;
        // act() is what advances the one-second fade-ins.
        ScreenUtils.clear(Color.NAVY);
        stage.draw();
    }
}
