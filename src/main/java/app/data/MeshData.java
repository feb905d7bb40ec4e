/*
 * Groups a name with final lists of mesh infos, materials, nodes and animations, all starting
 * empty.
 */
package app.data;

import com.badlogic.gdx.utils.Array;

public class MeshData {
	public String name;
	/**
	 * The array always has length two; final fixes only the reference, not its elements.
	 */
	public final short[] indices = new short[2];
	public final Array<MeshInfo> meshes = new Array<>();
	public final Array<Material> materials = new Array<>();
	public final Array<Node> nodes = new Array<>();
	public final Array<Animation> animations = new Array<>();
}
