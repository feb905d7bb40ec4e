/*
 * Plain data record holding an integer usage, path and key strings, and UV bounds.
 */
package app.data;

import com.badlogic.gdx.math.Vector2;

public class Emitter {
	public int usage;

	public String path;
	public String key;

	public Vector2 minUv;
	public Vector2 maxUv;
}
