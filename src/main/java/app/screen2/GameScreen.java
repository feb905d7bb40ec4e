/*
 * Runs one cut-scene as a screen. The constructor turns the chapter and intro flag into a scene
 * number, sets up a world camera and a UI camera of 960x540, resets the shared font and starts
 * music track 0. Each frame, render advances the scene, follows it with the world camera and draws
 * it, then the current line of dialogue with a drop shadow. Once the scene reports done, fadeTime
 * grows and darkens the screen until the hand-over to next(). Every click goes to the scene,
 * whatever it is doing.
 */
package app.screen2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ScreenUtils;

import app.phonecall.scene.ArmedScene;
import app.phonecall.scene.KillScene;
import app.phonecall.scene.LastLineScene;
import app.phonecall.scene.LastLineScene2;
import app.phonecall.scene.LastLineWaitScene;
import app.phonecall.scene.NewspaperScene;
import app.phonecall.scene.PhoneAfterCallScene;
import app.phonecall.scene.PhoneApproachScene;
import app.phonecall.scene.PhoneCallScene;
import app.phonecall.scene.PhoneCallScene2;
import app.phonecall.scene.PhoneCallbackScene;
import app.phonecall.scene.PhonePickupScene;
import app.phonecall.scene.PhonePickupScene2;
import app.phonecall.scene.Scene;
import app.phonecall.scene.ShootoutScene;

import core.Assets;
import core.AudioManager;
import core.CoverNames;

/**
 * Plays chapter k's intro (scene 2k) or outro (scene 2k+1); a click advances the script. Once the
 * scene is done the screen fades out while the scene goes on, then hands over.
 */
public final class GameScreen extends BaseScreen {
	// seconds of the fade out after the scene is done
	private static final float FADE_TIME = 1.5f;

	/**
	 * Valid chapters run from 0 to CoverNames.names.length - 1; next() treats the last index as
	 * the final chapter.
	 */
	final int chapter;
	final boolean intro;
	final boolean replay;
	private final Scene scene;
	private final OrthographicCamera worldCamera;
	private final OrthographicCamera uiCamera;
	/**
	 * Stays 0 until the scene is done; after that it sets both the overlay alpha and the time of
	 * the hand-over.
	 */
	private float fadeTime = 0;

	public GameScreen(Game game, int chapter, boolean intro, boolean replay) {
		super(game);
		this.chapter = chapter;
		this.intro = intro;
		this.replay = replay;
		// Example: chapter 2 with intro false gives 2*2+1 = 5, a NewspaperScene.
		scene = createScene(2 * chapter + (intro ? 0 : 1));

		worldCamera = new OrthographicCamera();
		worldCamera.setToOrtho(false, 960.0f, 540.0f);
		uiCamera = new OrthographicCamera();
		uiCamera.setToOrtho(false, 960.0f, 540.0f);
		// The UI camera never moves, so one update here serves every frame.
		uiCamera.update();

		// Assets.font is shared, so a scale left by another screen would otherwise carry over.
		Assets.font.getData().setScale(1.0f);
		// Track 0 is the cut-scene music; setTrack leaves it running if it is already playing.
		AudioManager.setTrack(0);
	}

	private static Scene createScene(int n) {
		switch (n) {
			case 0: return new PhoneCallScene();
			case 1: return new PhoneApproachScene();
			case 2: return new PhonePickupScene();
			case 3: return new LastLineScene();
			case 4: return new PhoneAfterCallScene();
			case 5: return new NewspaperScene();
			case 6: return new PhoneCallbackScene();
			case 7: return new LastLineWaitScene();
			case 8: return new PhoneCallScene2();
			case 9: return new LastLineScene2();
			case 10: return new ShootoutScene();
			case 11: return new KillScene();
			case 12: return new PhonePickupScene2();
			// Numbers 13 and up land here. Chapter 6's outro (2*6+1 = 13) gets an ArmedScene.
			default: return new ArmedScene();
		}
	}

	/**
	 * The level after an intro; after an outro the next chapter's intro, the main menu after the
	 * last chapter, or the gallery in a replay.
	 */
	BaseScreen next() {
		// After an intro the level always follows, with the replay flag passed inverted.
		if (intro) return new LevelScreen(game, chapter, !replay);
		if (replay) return new GalleryScreen(game);
		// With 7 names, chapter 6 is the last one; its outro leads to the main menu.
		if (chapter + 1 < CoverNames.names.length) return new GameScreen(game, chapter + 1, true, false);
		return new MainMenuScreen(game);
	}

	@Override
	public void render(float delta) {
		// The scene keeps updating and moving during the fade, so motion goes on under the
		// darkening overlay.
		scene.update();
		scene.updateMotion();
		if (scene.isDone()) {
			// At 60 frames a second the 1.5 s fade lasts about 90 frames.
			fadeTime += delta;
			if (fadeTime >= FADE_TIME) {
				game.setScreen(next());
				// Returns at once so that nothing more of this screen is drawn after the
				// hand-over.
				return;
			}
		}

		// The camera is centred on the scene's point before the scene sets its own zoom or other
		// camera settings.
		worldCamera.position.x = scene.getX();
		worldCamera.position.y = scene.getY();
		scene.applyCamera(worldCamera);

		ScreenUtils.clear(Color.BLACK);
		SpriteBatch batch = Assets.batch;
		batch.setProjectionMatrix(worldCamera.combined);
		batch.begin();
		scene.draw(batch);
		batch.end();

		BitmapFont font = Assets.font;
		batch.setProjectionMatrix(uiCamera.combined);
		batch.begin();
		font.setColor(scene.getShadedTint());
		// The shadow is drawn first, 2 units right and 2 down; the tinted line goes over it. Both
		// wrap within 892 units and are centred.
		font.draw(batch, scene.getLine(), 34, 94, 892, Align.center, true);
		font.setColor(scene.getTint());
		font.draw(batch, scene.getLine(), 32, 96, 892, Align.center, true);
		// Back to white because the next user of the shared font expects its default colour.
		font.setColor(Color.WHITE);
		batch.end();

		if (fadeTime > 0) {
			// Blending must be on for the overlay's alpha to show. Alpha is min(1, fadeTime/1.5),
			// so 0.75 s gives 0.5.
			Gdx.gl.glEnable(GL20.GL_BLEND);
			ShapeRenderer shapes = Assets.shapeRenderer;
			shapes.setProjectionMatrix(uiCamera.combined);
			shapes.begin(ShapeRenderer.ShapeType.Filled);
			shapes.setColor(0f, 0f, 0f, Math.min(1f, fadeTime / FADE_TIME));
			shapes.rect(0, 0, 960, 540);
			shapes.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		scene.advanceStep();
		// Returning true consumes the click. Clicks still reach the scene during the fade.
		return true;
	}
}
