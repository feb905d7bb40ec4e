/*
 * Public, mutable holder of a mesh's id, float vertices and short indices.
 */
package app.data;

public class MeshInfo {
	public String id;
	public float[] vertices;
	public short[] indices;
}
