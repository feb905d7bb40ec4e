/*
 * Checks ModelPart's bounding values and its matching rules on a four-vertex, position-only Mesh
 * held in a vertex array. The libGDX natives are loaded so the mesh can be made without a window.
 * The two outer vertices lie at -100 and 100 on every axis, so a box that took them in would be
 * far larger than the expected one.
 */
package app.scene;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.GdxNativesLoader;

class ModelPartTest {

    @BeforeAll
    static void natives() {
        GdxNativesLoader.load();
    }

    private static Mesh mesh() {
        Mesh mesh = new Mesh(Mesh.VertexDataType.VertexArray, true, 4, 0, VertexAttribute.Position());
        // Vertices 0..3 are (-100, -100, -100), (2, 0, 0), (4, 6, -2) and (100, 100, 100).
        mesh.setVertices(new float[]{-100, -100, -100, 2, 0, 0, 4, 6, -2, 100, 100, 100});
        return mesh;
    }

    private static ModelPart part(Mesh mesh, int meshIndex, int offset, int size, String name) {
        ModelPart part = new ModelPart();
        part.mesh = mesh;
        part.meshIndex = meshIndex;
        part.offset = offset;
        part.size = size;
        part.name = name;
        return part;
    }

    @Test
    void updateTakesCentreAndHalfTheSizeOfTheBoxOverItsVertices() {
        // offset is the first vertex, size the count: vertices 1 and 2 only
        ModelPart part = part(mesh(), 0, 1, 2, "p");
        part.update();
        // The box over (2, 0, 0) and (4, 6, -2) spans x 2..4, y 0..6 and z -2..0. That gives
        // centre (3, 3, -1), half extents (1, 3, 1), and a radius equal to their length, sqrt(1 +
        // 9 + 1).
        assertEquals(new Vector3(3, 3, -1), part.center);
        assertEquals(new Vector3(1, 3, 1), part.halfExtents);
        assertEquals((float) Math.sqrt(11), part.radius, 1e-6f);
    }

    @Test
    void matchesAndEqualsCompareMeshIndexOffsetAndSizeButNotName() {
        Mesh mesh = mesh();
        ModelPart part = part(mesh, 1, 2, 3, "a");
        ModelPart same = part(mesh, 1, 2, 3, "b");
        assertTrue(part.matches(same));
        assertEquals(part, same);
        // A mesh with the same data is not the same mesh, so matches and equals both fail.
        assertFalse(part.matches(part(mesh(), 1, 2, 3, "a")));
        assertNotEquals(part, part(mesh(), 1, 2, 3, "a"));
        // Changing any one of meshIndex, offset or size breaks the match, and null is never a
        // match.
        assertFalse(part.matches(part(mesh, 0, 2, 3, "a")));
        assertFalse(part.matches(part(mesh, 1, 0, 3, "a")));
        assertFalse(part.matches(part(mesh, 1, 2, 0, "a")));
        assertFalse(part.matches(null));
    }
}
