package app.screen2;

import a.h_2;
import a.i_2;
import a.m_2;
import a.q_2;

import core.Display;
import core.Settings;

public abstract class BaseScreen implements q_2, m_2 {

    protected h_2 game;
    protected int viewWidth;
    protected int viewHeight;

    protected int offsetX;
    protected int offsetY;

    protected int designWidth;
    protected int designHeight;

    public BaseScreen(h_2 game) {
        // this is passed to i_2.d.h before game is set, so anything h calls back on this screen
        // during that call still sees game as null.
        i_2.d.h(this);
        this.game = game;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public void c(int width, int height) {
        // width and height aren't used; both calls read the size from i_2.b.
        i_2.g.I(0, 0, i_2.b.b(), i_2.b.c());
        updateViewport();
    }

    @Override
    public void dispose() {

    }

    @Override
    public void f() {

    }

    @Override
    public void h() {

    }


    /**
     * Dividing before multiplying truncates: with i_2.b.c() at 1000, 1000/9 is 111 and the width
     * becomes 1776, not 1777. The design size is 960 by 540 at screenScale 1.
     */
    protected void updateViewport() {
        // fit a 16:9 area into the screen and center it
        if (i_2.b.b() > i_2.b.c()) {
            viewHeight = i_2.b.c();
            viewWidth = (i_2.b.c() / 9) * 16;
        } else {
            viewWidth = i_2.b.c();
            viewHeight = (i_2.b.b() / 16) * 9;
        }
        offsetX = (i_2.b.b() - viewWidth) / 2;
        offsetY = (i_2.b.c() - viewHeight) / 2;

        offsetX = (int) (Display.scaleX(offsetX) * Settings.screenScale);
        offsetY = (int) (Display.scaleY(offsetY) * Settings.screenScale);
        viewWidth = (int) (Display.scaleX(viewWidth) * Settings.screenScale);
        viewHeight = (int) (Display.scaleY(viewHeight) * Settings.screenScale);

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
