/*
 * Holds the shared state of a scripted cutscene: the current step, the dialogue line and tint, a
 * camera point eased toward targets, and a map of named event times. Subclasses advance dialogue
 * in advanceStep and run per-frame logic in updateMotion. update moves the camera and adds up
 * elapsed time, and draw renders the world from the camera point.
 */
package app.phonecall.scene;

import com.badlogic.gdx.graphics.Color;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import core.Assets;
import level.World;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Scene {
    protected World world;
    protected String line = "";
    protected float x = 0;
    protected float y = 0;
    protected Color tint = Color.LIGHT_GRAY;
    protected boolean done = false;
    /**
     * Steps start at 1 and subclasses switch on this value.
     */
    protected int step = 1;
    protected HashMap<String, Long> eventTimes = new HashMap<>();
    private float startX = -1;
    private float startY = -1;
    private float targetX = -1;
    private float targetY = -1;
    /**
     * -1 means no camera move is running; setTarget resets it to 0, and update adds frame time to
     * it.
     */
    private float moveProgress = -1;
    private float elapsed = 0;

    protected void recordEvent(String name) {
        eventTimes.put(name, System.currentTimeMillis());
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getLine() {
        return line;
    }

    /**
     * Subtracts 0.5 from each colour channel and keeps alpha; LIGHT_GRAY's channels of about 0.75
     * become about 0.25.
     */
    public Color getShadedTint() {
        return new Color(tint.r - 0.5f, tint.g - 0.5f, tint.b - 0.5f, tint.a);
    }

    public float getElapsed() {
        return elapsed;
    }

    public Color getTint() {
        return tint;
    }

    public boolean isDone() {
        return done;
    }

    protected String lookupLine(int key) {
        return Assets.dialogLine(key);
    }

    public void update() {
        elapsed += Gdx.graphics.getDeltaTime();
        // The move eases by sinDeg(progress * 90). At 0.5 s the camera is sin 45 ≈ 0.71 of the way
        // there, and at one second it lands exactly on the target.
        if (moveProgress >= 0) {
            moveProgress += Gdx.graphics.getDeltaTime();
            if (moveProgress >= 1) {
                x = targetX;
                y = targetY;
                moveProgress = -1;
            } else {
                // ease from the start point towards the target over one second
                x = startX + (targetX - startX) * MathUtils.sinDeg(moveProgress * 90f);
                y = startY + (targetY - startY) * MathUtils.sinDeg(moveProgress * 90f);
            }
        }
    }

    public abstract void advanceStep();

    public abstract void updateMotion();

    public void applyCamera(OrthographicCamera camera) {
        world.applyCamera(camera);
    }

    public void draw(SpriteBatch batch) {
        world.draw(batch, x, y);
    }

    /**
     * The move starts from the current camera point, so calling this during a move begins a fresh
     * one-second ease from wherever the camera is.
     */
    protected void setTarget(float tx, float ty) {
        startX = x;
        startY = y;
        targetX = tx;
        targetY = ty;
        moveProgress = 0;
    }

    /**
     * Measures wall-clock milliseconds, not frame time. The name must already have been recorded;
     * otherwise get returns null and unboxing it throws.
     */
    protected float secondsSince(String name) {
        return (System.currentTimeMillis() - eventTimes.get(name)) / 1000f;
    }
}
