package app.scene;

import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.utils.ArrayMap;

/**
 * Contains part of a mesh.
 */
public class NodePart {
	/**
	 * ModelPart equality compares mesh, index, offset and size, not the part instance.
	 */
	public ModelPart meshPart;
	public com.badlogic.gdx.graphics.g3d.Material material;
	/**
	 * Bone nodes and the matrices combined with their world transforms.
	 */
	public ArrayMap<SceneNode, Matrix4> boneTransforms;
	/**
	 * Bone matrices, computed by {@link SceneNode#updateBones(boolean)}.
	 */
	public Matrix4[] bindPose;

	public boolean enabled = true;
}
