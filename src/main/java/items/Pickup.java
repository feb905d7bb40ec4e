package items;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import core.Assets;

/**
 * A weapon lying on the floor, with the ammo left in it.
 */
public final class Pickup {
	// by weapon type; 0 is bare hands and never lies on the floor
	private static final String[] IMAGES = {null, "pickups/sickle.png", "pickups/ak.png", "pickups/double_barrel.png", "pickups/makarov.png"};

	private final float x, y, angle;
	private final int type, ammo;
	private final Texture texture;

	public Pickup(float x, float y, int type, int ammo, float angle) {
		this.x = x;
		this.y = y;
		this.type = type;
		this.ammo = ammo;
		this.angle = angle;
		texture = Assets.manager.get(IMAGES[type], Texture.class);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getType() {
		return type;
	}

	public int getAmmo() {
		return ammo;
	}

	public void draw(SpriteBatch batch) {
		float w = texture.getWidth(), h = texture.getHeight();
		batch.draw(texture, x - w / 2f, y - h / 2f, w / 2f, h / 2f, w, h, 1f, 1f, angle, 0, 0, (int) w, (int) h, false, false);
	}
}
