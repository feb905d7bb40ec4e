/*
 * Binds a scene node to its translation, rotation and scale key lists; each list stays null until
 * something assigns it.
 */
package app.scene;

import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.utils.Array;

/**
 * Key animation data of one node.
 */
public class Keyframe {
	public SceneNode node;
	public Array<KeyframeValue<Vector3>> translationKeys = null;
	public Array<KeyframeValue<Quaternion>> rotationKeys = null;
	public Array<KeyframeValue<Vector3>> scaleKeys = null;
}
