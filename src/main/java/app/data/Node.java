/*
 * Holds a name, a parent id, transform components, skins and a child array; every field starts
 * null.
 */
package app.data;

import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

/**
 * Scene graph node.
 */
public class Node {
	public String name;
	public String parentId;
	public Vector3 translation;
	public Quaternion rotation;
	public Vector3 scale;
	public Skin[] skins;
	public Node[] children;
}
