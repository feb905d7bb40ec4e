package app.scene;

import com.badlogic.gdx.utils.Array;

/**
 * Named list of per-node keyframe data.
 */
public class Model {
	/**
	 * Named after the model; nothing in this class reads or sets it.
	 */
	public String name;
	/**
	 * One Keyframe entry per animated node; starts empty, not null.
	 */
	public Array<Keyframe> nodes = new Array<>();
	public float radius;
}
