/*
 * Pairs string-keyed bind-pose matrices with a bone name and a name.
 */
package app.data;

import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.utils.ArrayMap;

public class Skin {
	public ArrayMap<String, Matrix4> bindPoses;
	public String boneName;
	public String name;
}
