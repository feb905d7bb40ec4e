package app.screen2;

import a.p_2;

import app.screen.PauseScreen;

import b0.l0_2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.l_2;

import core.Assets;
import core.AudioManager;
import core.CoverNames;
import core.Settings;

import k.i_2;
import k.j_2;

import level.LevelEventListener;
import level.LevelModel;

public final class LevelScreen extends BaseScreen implements LevelEventListener {
	private final i_2 uiCamera;
	private final i_2 worldCamera;
	
	private final PauseScreen board;
	private final LevelModel levelModel;
	
	private final w.b_2 sceneBuffer;
	private final l_2 sceneRegion;
	
	private final int levelIndex;
	private final boolean finished;
	
	public LevelScreen(a.h_2 game, int levelIndex, boolean finished) {
		super(game);
		
		this.levelIndex = levelIndex;
		this.finished = finished;
		
		uiCamera = new i_2();
		uiCamera.d(false, 960.0f, 540.0f);
		uiCamera.c();
		
		worldCamera = new i_2();
		worldCamera.d(false, 960.0f, 540.0f);
		worldCamera.c();
		
		board = new PauseScreen();
		levelModel = new LevelModel(levelIndex, board, board, this);
		
		// Sized in pixels as the 960x540 design times Settings.scale, truncated; at scale 1.5 this
		// is 1440x810.
		sceneBuffer = new w.b_2(j_2.c_2.RGBA8888, (int) (960.0f * Settings.scale), (int) (540.0f * Settings.scale), false);
		sceneRegion = new l_2(sceneBuffer.P());
		sceneRegion.a(false, true);
		// Nearest filtering keeps the pixels hard-edged when the buffer is drawn back at 960x540.
		sceneRegion.f().O(k.l_2.b_2.Nearest, k.l_2.b_2.Nearest);
	}
	
	@Override
	public void restart() {
		dispose();
		
		game.f(new LevelScreen(game, levelIndex, finished));
	}
	
	@Override
	public void dispose() {
		board.dispose();
	}
	
	@Override
	public void complete() {
		dispose();
		game.f(new GameScreen(game, levelIndex, false, !finished));
		
		// Progress only advances when finished is set. Once lastPassed reaches names.length - 1 it
		// returns to -1 and gameComplete unlocks level select; with 5 names, passing index 3 gives
		// 4, which resets.
		if (finished) {
			Settings.lastPassed++;
			if (Settings.lastPassed >= CoverNames.names.length - 1) {
				Settings.lastPassed = -1;
				
				Settings.gameComplete = true;
			}
			
			p_2 preferences = a.i_2.a.m("gorestall");
			preferences.e("lastpassed", Settings.lastPassed);
			preferences.a("gamecomplete", Settings.gameComplete);
			preferences.flush();
		}
	}
	
	@Override
	public void render(float delta) {
		levelModel.update();
		worldCamera.a_4.a = levelModel.getCameraX();
		worldCamera.a_4.b = levelModel.getCameraY();
		worldCamera.o = levelModel.getZoom();
		worldCamera.c();
		
		if (!Settings.blindZone) {
			l0_2.b(Color.BLACK);
		}
		
		sceneBuffer.s();
		
		// With blindZone, the black clear comes after the call with the view offset and size; the
		// same call with the full design size at the end undoes it.
		if (Settings.blindZone) {
			a.i_2.g.I(offsetX, offsetY, viewWidth, viewHeight);
			l0_2.b(Color.BLACK);
		}
		
		w.p_2 shapeRenderer = Assets.shapeRenderer;
		shapeRenderer.H(worldCamera.f);
		shapeRenderer.o(w.p_2.a_2.Filled);
		levelModel.getRenderer().render(shapeRenderer);
		shapeRenderer.d();
		
		com.badlogic.gdx.graphics.g2d.j_2 batch = Assets.batch;
		batch.H(worldCamera.f);
		batch.s();
		levelModel.getRenderer().renderSprites(batch, levelModel.getCameraX(), levelModel.getCameraY());
		batch.d();
		
		if (Settings.blindZone) {
			a.i_2.g.I(0, 0, designWidth, designHeight);
		}
		
		// GL_BLEND with GL_SRC_ALPHA / GL_ONE_MINUS_SRC_ALPHA
		a.i_2.g.C(3042);
		a.i_2.g.L(770, 771);
		
		shapeRenderer.H(uiCamera.f);
		shapeRenderer.o(w.p_2.a_2.Filled);
		board.drawOverlay(shapeRenderer);
		shapeRenderer.d();
		
		// Pairs with the call on 3042 above, so only the overlay is drawn between them.
		a.i_2.g.q(3042);
		
		batch.H(uiCamera.f);
		batch.s();
		board.drawStage(batch);
		batch.d();
		
		sceneBuffer.d();
		
		batch.s();
		batch.v(sceneRegion, 0, 0, 960.0f, 540.0f);
		batch.d();
	}
	
	@Override
	public void exitToMenu() {
		dispose();
		
		game.f(new MainMenuScreen(game));
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		board.touchDown(AudioManager.toDesignX(screenX), AudioManager.toDesignY(screenY), pointer);
		// Returning false leaves the event unconsumed.
		return false;
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		board.touchUp(AudioManager.toDesignX(screenX), AudioManager.toDesignY(screenY), pointer);
		return false;
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		board.releasePointer(pointer);
		return false;
	}
}
