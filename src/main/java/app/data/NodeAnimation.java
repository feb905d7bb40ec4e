/*
 * Stores a named node's keyframe tracks for translation, rotation and scale, each in its own typed
 * list.
 */
package app.data;

import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.utils.Array;

public class NodeAnimation {
	public String name;
	public Array<KeyframeData<Vector3>> translations;
	public Array<KeyframeData<Quaternion>> rotations;
	public Array<KeyframeData<Vector3>> scales;
}
