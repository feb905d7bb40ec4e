package app.screen2;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import b0.l0_2;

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

import k.i_2;
import k.l_2;

public final class MainMenuScreen extends BaseScreen {
	private final Stage stage;
	private final i_2 camera;
	private final Label titleLabel;
	
	/**
	 * Set at construction, so the first one-second flicker starts as soon as the menu opens.
	 */
	private long blinkStart = System.currentTimeMillis();
	
	public MainMenuScreen(a.h_2 game) {
		super(game);
		
		AudioManager.setTrack(4);
		
		stage = new Stage(new e0.b_2(960.0f, 540.0f));
		a.i_2.d.h(stage);
		
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = Assets.font;
		labelStyle.fontColor = Color.WHITE;
		
		Label titleLabel = new Label("Gorestall", labelStyle);
		titleLabel.setSize(960, 540);
		titleLabel.setPosition(0, 0);
		// centered
		titleLabel.setAlignment(1);
		titleLabel.setWrap(false);
		// fadeOut(0) makes the title fully transparent at once, then it fades in over one second;
		// each button repeats this.
		titleLabel.addAction(sequence(fadeOut(0), fadeIn(1)));
		this.titleLabel = titleLabel;
		
		Group scaledTitleGroup = new Group();
		scaledTitleGroup.addActor(titleLabel);
		// The origin sits at the design center (480, 270), so the 2x scale grows around the
		// middle; setY(128) then lifts the title above the buttons.
		scaledTitleGroup.setOriginX(480);
		scaledTitleGroup.setOriginY(270);
		scaledTitleGroup.setScale(2.0f);
		scaledTitleGroup.setY(128);
		
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.font = Assets.font;
		buttonStyle.fontColor = Color.WHITE;
		Assets.font.getData().m(1.33f);
		buttonStyle.up = new TextureRegionDrawable(Assets.manager.M("ui/btn.png", l_2.class));
		
		String resumeText;
		// -1 means no level has been passed, so this button starts level lastPassed + 1 = 0.
		if (Settings.lastPassed == -1) {
			resumeText = "Начать игру";
		} else {
			resumeText = "Продолжить";
		}
		
		TextButton startButton = new TextButton(resumeText, buttonStyle);
		startButton.setSize(720f, 32);
		// 480 - 720 / 2 = 120 centers the 720-wide button on the 960 design width; the rows sit 58
		// apart, at 232, 174, 116 and 58.
		startButton.setPosition(480 - startButton.getWidth() / 2.0f, 232);
		startButton.addAction(sequence(fadeOut(0), fadeIn(1)));
		startButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				dispose();
				game.f(new GameLevelScreen(game, Settings.lastPassed + 1));
			}
		});
		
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
				if (Settings.gameComplete) {
					dispose();
					game.f(new GalleryScreen(game));
				}
			}
		});
		levelSelectGroup.addActor(levelSelectButton);
		// Alpha 0.5 on the group dims the button while it is locked; its listener ignores clicks
		// until gameComplete is set.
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
				game.f(new SettingsScreen(game));
			}
		});
		
		TextButton aboutButton = new TextButton("Выход", buttonStyle);
		aboutButton.setSize(720f, 32);
		aboutButton.setPosition(480 - aboutButton.getWidth() / 2.0f, 58);
		aboutButton.addAction(sequence(fadeOut(0), fadeIn(1)));
		aboutButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				dispose();
				a.i_2.a.k();
			}
		});
		
		stage.addActor(scaledTitleGroup);
		stage.addActor(startButton);
		stage.addActor(levelSelectGroup);
		stage.addActor(settingsButton);
		stage.addActor(aboutButton);
		
		camera = new i_2();
		camera.d(false, 960.0f, 540.0f);
		camera.c();
	}
	
	@Override
	public void resize(int width, int height) {
		stage.getViewport().p(width, height, false);
	}
	
	@Override
	public void dispose() {
		stage.dispose();
	}
	
	@Override
	public void render(float delta) {
		l0_2.b(Color.NAVY);
		stage.act();
		stage.draw();
		
		// the title flickers during the first second of every four-second cycle
		long currentTime = System.currentTimeMillis();
		long dif = currentTime - blinkStart;
		if (dif < 1000) {
			titleLabel.setColor(1.0f, 1.0f, 1.0f, y.h_2.m(0.0f, 0.75f));
		} else {
			titleLabel.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
		
		// Resets only after more than 4000 ms, so each cycle is one second of flicker followed by
		// about three steady seconds.
		if (currentTime - blinkStart > 4000) {
			blinkStart = currentTime;
		}
	}
}
