package app.screen2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;

import core.AudioManager;
import core.Settings;

public abstract class BaseScreen implements Screen, InputProcessor {

    protected Game game;
    protected int viewWidth;
    protected int viewHeight;

    protected int offsetX;
    protected int offsetY;

    protected int designWidth;
    protected int designHeight;

    public BaseScreen(Game game) {
        // this is passed to Gdx.input.setInputProcessor before game is set, so anything setInputProcessor calls back on this screen
        // during that call still sees game as null.
        Gdx.input.setInputProcessor(this);
        this.game = game;
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void resize(int width, int height) {
        // width and height aren't used; both calls read the size from Gdx.graphics.
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        updateViewport();
    }

    @Override
    public void dispose() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }


    /**
     * Dividing before multiplying truncates: with Gdx.graphics.getHeight() at 1000, 1000/9 is 111 and the width
     * becomes 1776, not 1777. The design size is 960 by 540 at screenScale 1.
     */
    protected void updateViewport() {
        // fit a 16:9 area into the screen and center it
        if (Gdx.graphics.getWidth() > Gdx.graphics.getHeight()) {
            viewHeight = Gdx.graphics.getHeight();
            viewWidth = (Gdx.graphics.getHeight() / 9) * 16;
        } else {
            viewWidth = Gdx.graphics.getWidth();
            viewHeight = (Gdx.graphics.getWidth() / 16) * 9;
        }
        offsetX = (Gdx.graphics.getWidth() - viewWidth) / 2;
        offsetY = (Gdx.graphics.getHeight() - viewHeight) / 2;

        offsetX = (int) (AudioManager.toDesignX(offsetX) * Settings.screenScale);
        offsetY = (int) (AudioManager.toDesignY(offsetY) * Settings.screenScale);
        viewWidth = (int) (AudioManager.toDesignX(viewWidth) * Settings.screenScale);
        viewHeight = (int) (AudioManager.toDesignY(viewHeight) * Settings.screenScale);

        designWidth = (int) (1920f /2 * Settings.screenScale);
        designHeight = (int) (1080f /2 * Settings.screenScale);

    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean touchCancelled(int x, int y, int pointer, int button) {
        return false;
    }

}
