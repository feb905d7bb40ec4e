package hud;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A square button in 960x540 design units, placed with y up; touches arrive with y down.
 */
public final class TouchButton {
	private final float x, y, size;
	private final ButtonListener listener;
	private Texture texture;

	public TouchButton(float x, float y, float size, Texture texture, ButtonListener listener) {
		this.x = x;
		this.y = y;
		this.size = size;
		this.texture = texture;
		this.listener = listener;
	}

	public void draw(SpriteBatch batch) {
		batch.draw(texture, x, y, size, size);
	}

	public void touchDown(float touchX, float touchY) {
		float upY = 540f - touchY;
		if (touchX >= x && touchX <= x + size && upY >= y && upY <= y + size)
			listener.onPressed(this);
	}

	public void setTexture(Texture texture) {
		this.texture = texture;
	}
}
