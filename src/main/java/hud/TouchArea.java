package hud;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import core.Assets;
import core.AudioManager;

/**
 * An on-screen stick in 960x540 design units, placed with y up; touches arrive with y down. The
 * value is the direction from the centre to the finger, in degrees.
 */
public final class TouchArea {
	private final float x, y, width, height;
	private final Texture back, knob;
	private int pointer = -1;
	private boolean dragged;
	private float knobX, knobY;

	public TouchArea(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		back = Assets.manager.get("ui/joystick_back.png", Texture.class);
		knob = Assets.manager.get("ui/joystick_knob.png", Texture.class);
		knobX = x + width / 2f;
		knobY = y + height / 2f;
	}

	public void touchDown(float touchX, float touchY, int pointer) {
		float upY = 540f - touchY;
		if (this.pointer != -1 || touchX < x || touchX > x + width || upY < y || upY > y + height) return;
		this.pointer = pointer;
		dragged = false;
		knobX = touchX;
		knobY = upY;
	}

	/**
	 * Fed the drag of a finger.
	 */
	public void touchUp(float touchX, float touchY, int pointer) {
		if (pointer != this.pointer) return;
		dragged = true;
		knobX = touchX;
		knobY = 540f - touchY;
	}

	public void release(int pointer) {
		if (pointer != this.pointer) return;
		this.pointer = -1;
		dragged = false;
		knobX = x + width / 2f;
		knobY = y + height / 2f;
	}

	public boolean isTouched() {
		return pointer != -1;
	}

	public boolean isDragged() {
		return dragged;
	}

	public float getValue() {
		return AudioManager.angleBetween(x + width / 2f, y + height / 2f, knobX, knobY);
	}

	public void draw(SpriteBatch batch) {
		batch.draw(back, x, y, width, height);
		batch.draw(knob, knobX - width / 4f, knobY - height / 4f, width / 2f, height / 2f);
	}
}
