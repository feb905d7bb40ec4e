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
	public	Mesh mesh;
	public int offset, size;
	public final Vector3 center = new Vector3();
	public final Vector3 halfExtents = new Vector3();
	public int meshIndex;
	/**
	 * Set by {@link #update()}; -1 until then.
	 */
	public float radius = -1f;

	/**
	 * Are both parts referencing the same data?
	 */
	public boolean matches(ModelPart part) {
		// Name, center, halfExtents and radius are ignored; mesh is compared by reference.
		return (part == this) || (part != null && part.mesh == mesh && part.meshIndex == meshIndex
			&& part.offset == offset && part.size == size);
	}

	/**
	 * Update radius, center and halfExtents of this part.
	 */
	public void update() {
		// Order matters: calculateBoundingBox fills the shared scratch box before getCenter and getDimensions read it.
		mesh.calculateBoundingBox(scratch, offset, size);
		scratch.getCenter(center);
		// The vector from getDimensions is halved, so radius measures half of it.
		scratch.getDimensions(halfExtents).scl(.5f);
		radius = halfExtents.len();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) return false;
		if (obj == this) return true;
		if (obj instanceof ModelPart) return matches((ModelPart)obj);
		return false;
	}
}
