package app.scene;

import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Node of the mesh hierarchy, contains parts and sub-nodes.
 */
public class SceneNode {
	/**
	 * Identifier matched by {@link #findNode}.
	 */
	public String name;
	/**
	 * Components of the local transformation of this node.
	 */
	public final Vector3 translation = new Vector3();
	public final Quaternion rotation = new Quaternion(0, 0, 0, 1);
	public final Vector3 scale = new Vector3(1, 1, 1);
	protected SceneNode parent;
	/**
	 * Parts attached to this node.
	 */
	public Array<NodePart> parts = new Array<>(2);
	/**
	 * Whether the world transform includes the parent's world transform.
	 */
	public boolean inheritTransform = true;
	/**
	 * The calculated local transform.
	 */
	public final Matrix4 localTransform = new Matrix4();
	/**
	 * The calculated world transform.
	 */
	public final Matrix4 worldTransform = new Matrix4();
	/**
	 * When set, the local transform is not recomputed from translation, rotation and scale.
	 */
	public boolean dirty;
	/**
	 * Child nodes.
	 */
	private final Array<SceneNode> children = new Array<>(2);

	/**
	 * Find a node by id.
	 * @param nodes The {@link Array} to search.
	 * @param id The node ID to find.
	 * @param recursive Set false to search only the current nodes not their sub-nodes, true to search the entire hierarchy.
	 * @param ignoreCase Set true to ignore case while searching for the specific node, false to search using exact matching only.
	 * @return The first matching {@link SceneNode} or null if not available.
	 */
	public static SceneNode findNode(Array<SceneNode> nodes, String id, boolean recursive, boolean ignoreCase) {
		// Every node in the searched arrays needs a non-null name, or the comparison throws.
		int i, n;
		if (ignoreCase) {
			for (i = 0, n = nodes.size; i < n; i++) {
				SceneNode node = nodes.get(i);
				if (node.name.equalsIgnoreCase(id)) return node;
			}
		} else {
			for (i = 0, n = nodes.size; i < n; i++) {
				SceneNode node = nodes.get(i);
				if (node.name.equals(id)) return node;
			}
		}
		// All nodes at one level are checked before any subtree, so a shallow match beats a deeper
		// one under an earlier sibling.
		if (recursive) {
			for (i = 0, n = nodes.size; i < n; i++) {
				SceneNode node = findNode(nodes.get(i).children, id, true, ignoreCase);
				if (node != null) return node;
			}
		}
		return null;
	}

	/**
	 * Adds a child node.
	 * @param child The node to add.
	 * @return Zero based index of the child inside this parent.
	 */
	public <T extends SceneNode> int addChild(T child) {
		// A negative index makes insertChild append at the end.
		return insertChild(-1, child);
	}

	/**
	 * Recompute the bone matrices of this node's parts.
	 * @param recursive Also update the parts of all children?
	 */
	public void updateBones(boolean recursive) {
		for (NodePart part : parts) {
			// Parts without bones, or whose sizes disagree, are skipped without error.
			if (part.boneTransforms == null || part.bindPose == null) continue;
			int n = part.boneTransforms.size;
			if (n != part.bindPose.length) continue;
			for (int i = 0; i < n; i++)
				part.bindPose[i].set(part.boneTransforms.keys[i].worldTransform).mul(part.boneTransforms.values[i]);
		}
		if (recursive) for (SceneNode child : children)
			child.updateBones(true);
	}

	/**
	 * Calculate the local transform for this, and only this, node.
	 * @return The cached {@link #localTransform}.
	 */
	public Matrix4 computeLocalTransform() {
		// When dirty, localTransform is kept as set externally and the components are ignored.
		if (!dirty) localTransform.set(translation, rotation, scale);
		return localTransform;
	}

	/**
	 * Calculate the local and world transform for this node and, if requested, all of its descendants.
	 * @param recursive Set false to not compute the transforms of the children, true otherwise.
	 */
	public void updateTransforms(boolean recursive) {
		// Local must come first because the world transform reads localTransform.
		computeLocalTransform();
		computeWorldTransform();
		// Parents update before children, so each child combines with a fresh parent world
		// transform.
		if (recursive) for(SceneNode child: children)
			child.updateTransforms(true);
	}

	/**
	 * Calculate the world transform for this node.
	 * @return The cached {@link #worldTransform}.
	 */
	public Matrix4 computeWorldTransform() {
		// A root, or a node not inheriting, has a world transform equal to its local one.
		if (!inheritTransform || parent == null)
			worldTransform.set(localTransform);
		else
			worldTransform.set(parent.worldTransform).mul(localTransform);
		return worldTransform;
	}

	/**
	 * Get the parent of this node or null.
	 * @return The node parent, or null if no parent is set.
	 */
	public SceneNode getParent() {
		return parent;
	}

	/**
	 * Insert a child node in the hierarchy. In case the provided node already has a parent, it is removed from the previous
	 * parent first.
	 * @param insertAt The index where to insert the node in the list of children.
	 * @param child The node to attach.
	 * @return The child index at which the child node has been inserted.
	 */
	public <T extends SceneNode> int insertChild(int insertAt, T child) {
		// Walking up the ancestors rejects this node itself and any ancestor, which would create a
		// cycle.
		SceneNode p = this;
		while (p != null) {
			if (p == child) throw new GdxRuntimeException("Cannot add a parent as a child");
			p = p.getParent();
		}
		SceneNode current = child.getParent();
		// Re-adding an existing child removes it first, so insertAt then indexes the shortened
		// list.
		if (current != null && !current.removeChild(child))
			throw new GdxRuntimeException("Could not remove child from its current parent");

		// Negative or too-large indexes append; the returned value is the real position.
		if (insertAt < 0 || insertAt >= children.size) {
			insertAt = children.size;
			children.add(child);
		} else
			children.insert(insertAt, child);

		child.parent = this;
		return insertAt;
	}

	/**
	 * Remove a child node from this node.
	 * @param child The child to remove
	 * @return True in case the child was found and removed, false otherwise.
	 */
	public <T extends SceneNode> boolean removeChild(T child) {
		// Matches by identity, and the parent is cleared only when the child was found.
		if (!children.removeValue(child, true)) return false;
		child.parent = null;
		return true;
	}
}
