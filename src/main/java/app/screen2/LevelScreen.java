/*
 * Runs one level: each frame it advances the LevelModel, moves a world camera to the model's
 * camera position and zoom, and renders the level, then the board's overlay and stage, into an
 * off-screen frame buffer that is finally drawn as one 960x540 image. The board is a PauseScreen,
 * passed to the model twice along with this screen as its listener. restart, complete and
 * exitToMenu each dispose the board and buffer before handing the Game a new screen. Touch input
 * is converted to design coordinates and forwarded to the board.
 */
package app.screen2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import app.screen.PauseScreen;

import com.badlogic.gdx.utils.ScreenUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import core.Assets;
import core.AudioManager;
import core.CoverNames;
import core.Settings;


import level.LevelEventListener;
import level.LevelModel;

public final class LevelScreen extends BaseScreen implements LevelEventListener {
	/**
	 * Draws the board's overlay and stage in fixed 960x540 design units; its projection is also
	 * still on the batch when the finished buffer is drawn to the screen.
	 */
	private final OrthographicCamera uiCamera;
	/**
	 * Follows the model every frame: its position comes from getCameraX and getCameraY and its
	 * zoom from getZoom.
	 */
	private final OrthographicCamera worldCamera;
	
	private final PauseScreen board;
	private final LevelModel levelModel;
	
	private final FrameBuffer sceneBuffer;
	private final TextureRegion sceneRegion;
	
	/**
	 * Kept so restart can rebuild the same level and complete can pass the values on to the next
	 * screen.
	 */
	private final int levelIndex;
	private final boolean story;
	
	public LevelScreen(Game game, int levelIndex, boolean story) {
		super(game);
		
		this.levelIndex = levelIndex;
		this.story = story;
		
		uiCamera = new OrthographicCamera();
		uiCamera.setToOrtho(false, 960.0f, 540.0f);
		uiCamera.update();
		
		worldCamera = new OrthographicCamera();
		worldCamera.setToOrtho(false, 960.0f, 540.0f);
		worldCamera.update();
		
		board = new PauseScreen();
		levelModel = new LevelModel(levelIndex, board, board, this);
		
		// Sized in pixels as the 960x540 design times Settings.screenScale, truncated; at scale 1.5 this
		// is 1440x810.
		sceneBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, (int) (960.0f * Settings.screenScale), (int) (540.0f * Settings.screenScale), false);
		sceneRegion = new TextureRegion(sceneBuffer.getColorBufferTexture());
		// Frame buffer textures come out upside down relative to the batch's y-up drawing, so the
		// region is flipped vertically once here.
		sceneRegion.flip(false, true);
		// Nearest filtering keeps pixel edges hard when the buffer is stretched onto the screen,
		// instead of blurring them.
		sceneRegion.getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
	}
	
	@Override
	public void restart() {
		// Disposing first matters because the new LevelScreen allocates its own board and buffer,
		// and this instance is dropped.
		dispose();
		
		game.setScreen(new LevelScreen(game, levelIndex, story));
	}
	
	@Override
	public void dispose() {
		board.dispose();
		sceneBuffer.dispose();
	}
	
	@Override
	public void complete() {
		dispose();
		// The story flag is passed on negated, and the screen switch happens before progress is
		// saved below.
		game.setScreen(new GameScreen(game, levelIndex, false, !story));
		
		// Progress only advances when story is set. Once lastPassed reaches names.length - 1 it
		// returns to -1 and gameComplete unlocks level select; with 5 names, passing index 3 gives
		// 4, which resets.
		if (story) {
			Settings.lastPassed++;
			if (Settings.lastPassed >= CoverNames.names.length - 1) {
				Settings.lastPassed = -1;
				
				Settings.gameComplete = true;
			}
			
			// Writing and flushing these preferences lets progress survive a restart of the app.
			Preferences preferences = Gdx.app.getPreferences("gorestall");
			preferences.putInteger("lastpassed", Settings.lastPassed);
			preferences.putBoolean("gamecomplete", Settings.gameComplete);
			preferences.flush();
		}
	}
	
	@Override
	public void render(float delta) {
		// The model is updated before the camera reads it, so the frame shows the current state
		// rather than the previous one.
		levelModel.update();
		worldCamera.position.x = levelModel.getCameraX();
		worldCamera.position.y = levelModel.getCameraY();
		worldCamera.zoom = levelModel.getZoom();
		worldCamera.update();
		
		if (!Settings.aspectRatio) {
			ScreenUtils.clear(Color.BLACK);
		}
		
		sceneBuffer.begin();
		
		// The buffer is cleared too, or it keeps the last frame where the world leaves it bare.
		if (!Settings.aspectRatio) {
			ScreenUtils.clear(Color.BLACK);
		}
		
		// With aspectRatio, the black clear comes after the call with the view offset and size; the
		// same call with the full design size at the end undoes it.
		if (Settings.aspectRatio) {
			Gdx.gl.glViewport(offsetX, offsetY, viewWidth, viewHeight);
			ScreenUtils.clear(Color.BLACK);
		}
		
		ShapeRenderer shapeRenderer = Assets.shapeRenderer;
		shapeRenderer.setProjectionMatrix(worldCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		// Filled shapes are drawn first so the sprites drawn next appear on top of them.
		levelModel.getRenderer().render(shapeRenderer);
		shapeRenderer.end();
		
		SpriteBatch batch = Assets.batch;
		batch.setProjectionMatrix(worldCamera.combined);
		batch.begin();
		// The renderer receives the same camera position that was just given to the world camera.
		levelModel.getRenderer().draw(batch, levelModel.getCameraX(), levelModel.getCameraY());
		batch.end();
		
		if (Settings.aspectRatio) {
			Gdx.gl.glViewport(0, 0, designWidth, designHeight);
		}
		
		// Blending lets the overlay's alpha show the world through it.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		shapeRenderer.setProjectionMatrix(uiCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		board.drawOverlay(shapeRenderer);
		shapeRenderer.end();
		
		// Pairs with the glEnable above, so only the overlay is drawn between them.
		Gdx.gl.glDisable(GL20.GL_BLEND);
		
		batch.setProjectionMatrix(uiCamera.combined);
		batch.begin();
		board.drawStage(batch);
		batch.end();
		
		// Everything up to here lands in the buffer; from here the batch draws to the screen.
		sceneBuffer.end();
		
		batch.begin();
		// The batch still carries uiCamera's projection from above, so drawing from 0,0 at 960x540
		// covers the whole design area whatever the buffer's pixel size is.
		batch.draw(sceneRegion, 0, 0, 960.0f, 540.0f);
		batch.end();
	}
	
	@Override
	public void exitToMenu() {
		dispose();
		
		game.setScreen(new MainMenuScreen(game));
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Screen pixels are mapped to design units before the board sees them; returning false
		// leaves the event unhandled so other processors may still receive it.
		board.touchDown(AudioManager.toDesignX(screenX), AudioManager.toDesignY(screenY), pointer);
		return false;
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		board.touchUp(AudioManager.toDesignX(screenX), AudioManager.toDesignY(screenY), pointer);
		return false;
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Only the pointer id is forwarded; the board gets no position on release.
		board.releasePointer(pointer);
		return false;
	}
}
