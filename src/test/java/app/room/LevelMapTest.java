/*
 * Checks LevelMap against level data: the graph nodes in authored order with y stored as 512 minus
 * the authored y, the nearest-node search and its distance cut-off, the rectangular hotspot test,
 * and paths through the level 1 graph. No assets or GL thread are needed, since each map is built
 * and loaded directly.
 */
package app.room;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.ai.pfa.GraphPath;
import com.badlogic.gdx.utils.Array;

import app.graph.GraphNode;

class LevelMapTest {

    private static LevelMap level(int id) {
        LevelMap map = new LevelMap();
        map.loadLevel(id);
        return map;
    }

    @Test
    void nodesKeepTheirOrderWithYStoredAs512MinusY() {
        LevelMap map = level(1);
        // Loading level 1 a second time still gives 10 nodes, so a reload replaces the list
        // instead of adding to it.
        map.loadLevel(1);
        Array<GraphNode> nodes = map.getNodes();
        assertEquals(10, nodes.size);
        // a = (383, 403), j = (574, 159) as authored
        assertEquals(383, nodes.first().x);
        // The stored y is 512 - 403 = 109 for a and 512 - 159 = 353 for j.
        assertEquals(109, nodes.first().y);
        assertEquals(574, nodes.peek().x);
        assertEquals(353, nodes.peek().y);
        // Level 4 has no nodes.
        assertEquals(0, level(4).getNodes().size);
    }

    @Test
    void nearestNodeWorksInStoredCoordinatesUpTo5120Away() {
        LevelMap map = level(1);
        Array<GraphNode> nodes = map.getNodes();
        assertSame(nodes.get(0), map.nearestNode(383, 109));
        // the authored y of a lies nearest to c at (382, 303)
        assertSame(nodes.get(2), map.nearestNode(383, 403));
        // At x 5000, j is 4426 units away and is still found; at x 6000 it is 5426 away, past
        // 5120, so the search returns null.
        assertSame(nodes.get(9), map.nearestNode(5000, 353));
        assertNull(map.nearestNode(6000, 353));
        assertNull(level(4).nearestNode(383, 109));
    }

    @Test
    void hotspotUsesAuthoredYAndExclusiveBounds() {
        LevelMap map = level(1);
        // Hits use the authored y: 421 hits but the flipped 91 does not. x 544 and 608 and y 405
        // and 437 are edges that do not count.
        assertTrue(map.isHotspotHit(576, 421));
        assertFalse(map.isHotspotHit(576, 512 - 421));
        assertFalse(map.isHotspotHit(544, 421));
        assertFalse(map.isHotspotHit(608, 421));
        assertFalse(map.isHotspotHit(576, 405));
        assertFalse(map.isHotspotHit(576, 437));
    }

    @Test
    void levelsWithoutAHotspotNeverHit() {
        // A map with no level loaded has no hotspot either.
        assertFalse(new LevelMap().isHotspotHit(576, 421));
        assertFalse(level(2).isHotspotHit(576, 421));
    }

    @Test
    void level13HotspotHasNoUpperY() {
        LevelMap map = level(13);
        // On level 13, y 100000 still hits while 480 misses.
        assertTrue(map.isHotspotHit(300, 100000));
        assertFalse(map.isHotspotHit(300, 480));
    }

    @Test
    void pathsFollowTheLevel1TreeBothWays() {
        LevelMap map = level(1);
        Array<GraphNode> n = map.getNodes();
        // a b c d e f g h i j
        assertPath(map, n, 0, 6, 0, 1, 2, 3, 4, 5, 6);
        // From j the path runs back through i and h to c, then along the same chain to g.
        assertPath(map, n, 9, 6, 9, 8, 7, 2, 3, 4, 5, 6);
    }

    private static void assertPath(LevelMap map, Array<GraphNode> nodes, int from, int to, int... expected) {
        GraphPath<GraphNode> path = map.getGraph().findPath(nodes.get(from), nodes.get(to));
        // The counts must match first, so a shorter or longer path fails before any node is
        // compared; nodes are compared by identity.
        assertEquals(expected.length, path.getCount());
        for (int i = 0; i < expected.length; i++) assertSame(nodes.get(expected[i]), path.get(i));
    }
}
