/*
 * Checks SceneNode's tree and transform logic. It covers where addChild and insertChild put a
 * child and which index they return, moving a child between parents, refusing cycles, and
 * removeChild. It also covers findNode's search order with its case and recursion flags, and how
 * updateTransforms and updateBones pass world matrices down the tree. Nodes and NodeParts are
 * built by hand with only their fields set, so no model files or GL are involved.
 */
package app.scene;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.GdxRuntimeException;

class SceneNodeTest {

    private static SceneNode node(String name) {
        SceneNode node = new SceneNode();
        node.name = name;
        return node;
    }

    private static Vector3 position(Matrix4 m) {
        return m.getTranslation(new Vector3());
    }

    @Test
    void insertChildAppendsForOutOfRangeIndexesAndReturnsTheRealIndex() {
        SceneNode root = node("root"), first = node("x"), front = node("x");
        assertEquals(0, root.addChild(first));
        assertEquals(1, root.addChild(node("b")));
        // Index 7 is past the end and -3 is before the start; both append, returning 2 and 3.
        assertEquals(2, root.insertChild(7, node("c")));
        assertEquals(3, root.insertChild(-3, node("d")));
        // Index 0 puts front before first, so the search for x finds front.
        assertEquals(0, root.insertChild(0, front));
        assertSame(root, front.getParent());
        assertSame(front, SceneNode.findNode(Array.with(root), "x", true, false));
    }

    @Test
    void insertChildMovesTheChildFromItsOldParent() {
        SceneNode a = node("a"), b = node("b"), c = node("c");
        a.addChild(c);
        a.addChild(node("d"));
        // re-adding to the same parent removes it first: index 1 of the shortened list appends
        assertEquals(1, a.insertChild(1, c));
        assertEquals(2, a.addChild(node("e")));
        // Adding c to b takes it out of a, leaving a with d and e, so a's next child lands at 2.
        assertEquals(0, b.addChild(c));
        assertSame(b, c.getParent());
        assertNull(SceneNode.findNode(Array.with(a), "c", true, false));
        assertEquals(2, a.addChild(node("f")));
    }

    @Test
    void insertChildRefusesItselfAndAnAncestor() {
        SceneNode a = node("a"), b = node("b"), c = node("c");
        a.addChild(b);
        b.addChild(c);
        // A node can be neither its own child nor its ancestor's parent; both calls throw and
        // leave every parent link unchanged.
        assertThrows(GdxRuntimeException.class, () -> c.addChild(c));
        assertThrows(GdxRuntimeException.class, () -> c.insertChild(0, a));
        assertNull(a.getParent());
        assertSame(b, c.getParent());
    }

    @Test
    void removeChildIsFalseForAStrangerAndLeavesItsParent() {
        SceneNode a = node("a"), b = node("b"), c = node("c");
        a.addChild(c);
        // b is not c's parent, so removeChild returns false and c stays under a.
        assertFalse(b.removeChild(c));
        assertSame(a, c.getParent());
        assertTrue(a.removeChild(c));
        assertNull(c.getParent());
        assertNull(SceneNode.findNode(Array.with(a), "c", true, false));
    }

    @Test
    void findNodePrefersAShallowMatchOverADeeperOneUnderAnEarlierSibling() {
        SceneNode a = node("a"), deep = node("x"), shallow = node("x");
        a.addChild(deep);
        // The top-level x is returned even though a deeper x sits under the earlier sibling a;
        // with no top-level x, the deep one is found.
        assertSame(shallow, SceneNode.findNode(Array.with(a, shallow), "x", true, false));
        assertSame(deep, SceneNode.findNode(Array.with(a, node("y")), "x", true, false));
    }

    @Test
    void findNodeIgnoresCaseOnlyWhenAsked() {
        SceneNode upper = node("Hip");
        Array<SceneNode> nodes = Array.with(node("a"), upper);
        // Hip and hip differ unless the last flag asks to ignore case.
        assertNull(SceneNode.findNode(nodes, "hip", true, false));
        assertSame(upper, SceneNode.findNode(nodes, "hip", true, true));
    }

    @Test
    void findNodeWithoutRecursionSearchesOnlyTheGivenNodes() {
        SceneNode a = node("a"), child = node("x");
        a.addChild(child);
        // Without recursion, only the given nodes' own names are checked.
        assertNull(SceneNode.findNode(Array.with(a), "x", false, false));
        assertSame(child, SceneNode.findNode(Array.with(a), "x", true, false));
    }

    @Test
    void updateTransformsCombinesEachChildWithItsFreshParentWorld() {
        SceneNode root = node("root"), child = node("child"), grand = node("grand");
        root.addChild(child);
        child.addChild(grand);
        root.translation.set(1, 2, 3);
        root.rotation.setEulerAngles(0, 0, 90);
        root.scale.set(2, 2, 2);
        child.translation.set(1, 0, 0);
        grand.translation.set(0, 1, 0);

        // With false the children are not updated, so child's world stays the identity.
        root.updateTransforms(false);
        assertEquals(new Vector3(), position(child.worldTransform));
        root.updateTransforms(true);
        Matrix4 expected = new Matrix4().set(root.translation, root.rotation, root.scale).translate(1, 0, 0);
        assertArrayEquals(expected.val, child.worldTransform.val, 1e-5f);
        // root turns 90 degrees about z and scales by 2: child's (1, 0, 0) becomes (0, 2, 0), plus
        // root's (1, 2, 3) gives (1, 4, 3). grand's (0, 1, 0) becomes (-2, 0, 0) through child's
        // world, which gives (-1, 4, 3).
        assertTrue(position(child.worldTransform).epsilonEquals(1, 4, 3, 1e-5f));
        assertTrue(position(grand.worldTransform).epsilonEquals(-1, 4, 3, 1e-5f));
    }

    @Test
    void aNodeNotInheritingHasItsLocalTransformAsWorld() {
        SceneNode root = node("root"), child = node("child");
        root.addChild(child);
        root.translation.set(5, 5, 5);
        child.translation.set(1, 0, 0);
        child.inheritTransform = false;
        root.updateTransforms(true);
        // root's (5, 5, 5) does not reach child.
        assertArrayEquals(new Matrix4().setToTranslation(1, 0, 0).val, child.worldTransform.val, 1e-6f);
    }

    @Test
    void dirtyKeepsAnExternallySetLocalTransform() {
        SceneNode n = node("n");
        n.translation.set(1, 1, 1);
        n.localTransform.setToTranslation(5, 0, 0);
        // With dirty set, the local matrix written directly is used as is, so the world sits at
        // (5, 0, 0). Clearing dirty rebuilds the local matrix from translation, giving (1, 1, 1).
        n.dirty = true;
        n.updateTransforms(true);
        assertEquals(new Vector3(5, 0, 0), position(n.worldTransform));
        n.dirty = false;
        n.updateTransforms(true);
        assertEquals(new Vector3(1, 1, 1), position(n.worldTransform));
    }

    private static NodePart part(SceneNode bone, Matrix4 offset, int poses) {
        NodePart part = new NodePart();
        // typed arrays: updateBones reads keys as SceneNode[]
        part.boneTransforms = new ArrayMap<>(SceneNode.class, Matrix4.class);
        part.boneTransforms.put(bone, offset);
        // Each slot gets its own identity bind pose, and updateBones writes into these.
        part.bindPose = new Matrix4[poses];
        for (int i = 0; i < poses; i++) part.bindPose[i] = new Matrix4();
        return part;
    }

    @Test
    void updateBonesSetsBindPoseToBoneWorldTimesItsMatrix() {
        SceneNode root = node("root"), child = node("child"), bone = node("bone");
        root.addChild(child);
        bone.translation.set(1, 2, 3);
        // bone is not in the tree, so its world is updated by hand before updateBones reads it.
        bone.updateTransforms(false);
        NodePart own = part(bone, new Matrix4().setToScaling(2, 2, 2), 1);
        NodePart childs = part(bone, new Matrix4(), 1);
        // A default NodePart sits first among root's parts, and updateBones must get past it.
        root.parts.add(new NodePart());
        root.parts.add(own);
        child.parts.add(childs);

        root.updateBones(false);
        Matrix4 expected = new Matrix4().setToTranslation(1, 2, 3).scl(2);
        // This is the bone's world translation (1, 2, 3) times the offset's scale of 2.
        assertArrayEquals(expected.val, own.bindPose[0].val, 1e-6f);
        // With false only root's own parts are updated, so child's bind pose stays the identity
        // until the recursive call.
        assertEquals(new Vector3(), position(childs.bindPose[0]));
        root.updateBones(true);
        assertEquals(new Vector3(1, 2, 3), position(childs.bindPose[0]));
    }

    @Test
    void updateBonesSkipsPartsWhoseSizesDiffer() {
        SceneNode n = node("n"), bone = node("bone");
        bone.translation.set(1, 2, 3);
        bone.updateTransforms(false);
        NodePart part = part(bone, new Matrix4(), 2);
        n.parts.add(part);
        n.updateBones(true);
        // One bone but two bind poses: the part is skipped and pose 0 stays the identity.
        assertArrayEquals(new Matrix4().val, part.bindPose[0].val);
    }
}
