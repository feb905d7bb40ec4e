package app.scene;

import com.badlogic.gdx.math.collision.BoundingBox;

import com.badlogic.gdx.graphics.Mesh;

import com.badlogic.gdx.math.Vector3;

/**
 * Part of a mesh.
 */
public class ModelPart {
	/**
	 * Reusable scratchpad to hold temporary values.
	 */
	private static final BoundingBox scratch = new BoundingBox();
	public String name;
	public	Mesh bone;
	public int offsetA, offsetB;
	public final Vector3 position = new Vector3();
	public final Vector3 direction = new Vector3();
	public int meshIndex;
	/**
	 * Set by {@link #update()}; -1 until then.
	 */
	public float length = -1f;

	/**
	 * Are both parts referencing the same data?
	 */
	public boolean matches(ModelPart part) {
		// Name, position, direction and length are ignored; bone is compared by reference.
		return (part == this) || (part != null && part.bone == bone && part.meshIndex == meshIndex
			&& part.offsetA == offsetA && part.offsetB == offsetB);
	}

	/**
	 * Update length, position and direction of this part.
	 */
	public void update() {
		// Order matters: calculateBoundingBox fills the shared scratch box before getCenter and getDimensions read it.
		bone.calculateBoundingBox(scratch, offsetA, offsetB);
		scratch.getCenter(position);
		// The vector from getDimensions is halved, so length measures half of it.
		scratch.getDimensions(direction).scl(.5f);
		length = direction.len();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) return false;
		if (obj == this) return true;
		if (obj instanceof ModelPart) return matches((ModelPart)obj);
		return false;
	}
}
