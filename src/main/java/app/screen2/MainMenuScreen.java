/*
 * Builds the title menu as a scene2d Stage in a 960x540 fit viewport, which also becomes the input
 * processor. A title and four buttons fade in over one second. The start button resumes at the
 * level after Settings.lastPassed, level select opens GalleryScreen only once
 * Settings.gameComplete is set, and the other two open settings or quit. Each click that leaves
 * the menu disposes the stage first. Rendering clears to navy, steps and draws the stage, then
 * makes the title flicker on a four-second cycle.
 */
package app.screen2;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ScreenUtils;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import core.Assets;
import core.AudioManager;
import core.Settings;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;

public final class MainMenuScreen extends BaseScreen {
	private final Stage stage;
	private final OrthographicCamera camera;
	private final Label titleLabel;
	
	/**
	 * Start of the current blink cycle, set when the screen is built, so the first flicker second
	 * overlaps the title's fade-in.
	 */
	private long blinkStart = System.currentTimeMillis();
	
	public MainMenuScreen(Game game) {
		super(game);
		
		// Switches the music track as soon as the menu is built.
		AudioManager.setTrack(4);
		
		stage = new Stage(new FitViewport(960.0f, 540.0f));
		Gdx.input.setInputProcessor(stage);
		
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = Assets.font;
		labelStyle.fontColor = Color.WHITE;
		
		titleLabel = new Label("Gorestall", labelStyle);
		// The label spans the whole design area and centres its text, so the group's origin at
		// 480,270 is the centre of the title.
		titleLabel.setSize(960, 540);
		titleLabel.setPosition(0, 0);
		titleLabel.setAlignment(Align.center);
		titleLabel.setWrap(false);
		titleLabel.addAction(sequence(fadeOut(0), fadeIn(1)));
		
		Group scaledTitleGroup = new Group();
		scaledTitleGroup.addActor(titleLabel);
		scaledTitleGroup.setOriginX(480);
		scaledTitleGroup.setOriginY(270);
		// Scaling by 2 around that origin doubles the title in place; setY(128) then lifts it 128
		// units above centre.
		scaledTitleGroup.setScale(2.0f);
		scaledTitleGroup.setY(128);
		
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.font = Assets.font;
		buttonStyle.fontColor = Color.WHITE;
		// This changes the scale of the shared Assets.font itself, so it applies wherever that
		// font is drawn afterwards.
		Assets.font.getData().setScale(1.33f);
		buttonStyle.up = new TextureRegionDrawable(Assets.manager.get("ui/btn.png", Texture.class));
		
		String resumeText;
		// -1 means no level has been passed yet, so the button reads as starting a new game rather
		// than continuing.
		if (Settings.lastPassed == -1) {
			resumeText = "Начать игру";
		} else {
			resumeText = "Продолжить";
		}
		
		TextButton startButton = new TextButton(resumeText, buttonStyle);
		startButton.setSize(720f, 32);
		// Buttons are 720 wide, so x = 480 - 360 = 120 centres them; the rows sit 58 units apart
		// at y 232, 174, 116 and 58.
		startButton.setPosition(480 - startButton.getWidth() / 2.0f, 232);
		startButton.addAction(sequence(fadeOut(0), fadeIn(1)));
		startButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				dispose();
				// The game starts at lastPassed + 1: with -1 that is level 0, and after passing
				// level 2 it is level 3.
				game.setScreen(new GameScreen(game, Settings.lastPassed + 1, true, false));
			}
		});
		
		// The button sits in a group so the half alpha for a locked level select goes on the
		// group; the button's own fade-in animates only its own alpha to 1 and would otherwise
		// overwrite it.
		Group levelSelectGroup = new Group();
		levelSelectGroup.setSize(720f, 32);
		levelSelectGroup.setPosition(480 - levelSelectGroup.getWidth() / 2.0f, 174);
		TextButton levelSelectButton = new TextButton("Выбор уровня", buttonStyle);
		levelSelectButton.setSize(levelSelectGroup.getWidth(), levelSelectGroup.getHeight());
		levelSelectButton.setPosition(0, 0);
		levelSelectButton.addAction(sequence(fadeOut(0), fadeIn(1)));
		levelSelectButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The button stays clickable while locked, but a click does nothing until
				// gameComplete is set.
				if (Settings.gameComplete) {
					dispose();
					game.setScreen(new GalleryScreen(game));
				}
			}
		});
		levelSelectGroup.addActor(levelSelectButton);
		if (!Settings.gameComplete) {
			levelSelectGroup.setColor(1.0f, 1.0f, 1.0f, 0.5f);
		}
		
		TextButton settingsButton = new TextButton("Настройки", buttonStyle);
		settingsButton.setSize(720f, 32);
		settingsButton.setPosition(480 - settingsButton.getWidth() / 2.0f, 116);
		settingsButton.addAction(sequence(fadeOut(0), fadeIn(1)));
		settingsButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				dispose();
				game.setScreen(new SettingsScreen(game));
			}
		});
		
		TextButton exitButton = new TextButton("Выход", buttonStyle);
		exitButton.setSize(720f, 32);
		exitButton.setPosition(480 - exitButton.getWidth() / 2.0f, 58);
		exitButton.addAction(sequence(fadeOut(0), fadeIn(1)));
		exitButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				dispose();
				Gdx.app.exit();
			}
		});
		
		stage.addActor(scaledTitleGroup);
		stage.addActor(startButton);
		stage.addActor(levelSelectGroup);
		stage.addActor(settingsButton);
		stage.addActor(exitButton);
		
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 960.0f, 540.0f);
		camera.update();
	}
	
	@Override
	public void resize(int width, int height) {
		// Passing false keeps the camera where it is rather than recentring it for the new size.
		stage.getViewport().update(width, height, false);
	}
	
	@Override
	public void dispose() {
		stage.dispose();
	}
	
	@Override
	public void render(float delta) {
		ScreenUtils.clear(Color.NAVY);
		// act advances the fade-in actions before draw shows them.
		stage.act();
		stage.draw();
		
		// the title flickers during the first second of every four-second cycle
		long currentTime = System.currentTimeMillis();
		long dif = currentTime - blinkStart;
		if (dif < 1000) {
			// setColor runs after draw, so each random alpha shows on the following frame.
			titleLabel.setColor(1.0f, 1.0f, 1.0f, MathUtils.random(0.0f, 0.75f));
		} else {
			titleLabel.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
		
		// The cycle resets once more than 4000 ms have passed, checked once per frame, so each
		// cycle lasts a little over four seconds.
		if (currentTime - blinkStart > 4000) {
			blinkStart = currentTime;
		}
	}
}
