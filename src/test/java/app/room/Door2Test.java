/*
 * Checks Door2's swinging leaf by leaning a single MAFIA enemy against one of its faces, calling
 * updateAgents, and then reading the leaf's angle back from the rotation of its last recorded
 * draw. Each push places the enemy against the face again at the leaf's current angle, so repeated
 * pushes follow the turning leaf and reach the clamp. The tests also cover who may push, since a
 * knocked-down enemy moves nothing and a second enemy in the same frame is knocked down. They also
 * check the turned leaf's bounds in overlaps, for both the normal and the opposite hinge.
 */
package app.room;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

import game.enemy.CharacterType;
import game.enemy.Enemy;
import game.enemy.EnemyState;
import level.World;
import support.Gl;

/**
 * Leaves hinge at (200, 200). Face 0 runs along local y 0 (pushes toward rot + 110), face 4 along
 * local y 4 (toward rot - 110). One push turns the leaf by 270 * Gl.DELTA = 4.5 degrees.
 */
class Door2Test {

    @BeforeAll
    static void load() throws Exception {
        Gl.loadAssets();
    }

    private static Enemy enemy() {
        // Each enemy gets its own World(12) and starts at the origin; lean moves it before any
        // push.
        return new Enemy(new World(12), CharacterType.MAFIA, 1, 0, 0, 0);
    }

    private static float rotation(Door2 door) {
        // The angle is not read from the door itself: the door draws into a DrawLog, and the last
        // entry's rotation is the angle the leaf was drawn at.
        DrawLog log = new DrawLog();
        door.draw(log);
        log.dispose();
        return log.last().rotation();
    }

    // puts the enemy's 16x16 box 1 unit into the middle of one face of the leaf turned by rot
    private static void lean(Enemy enemy, float rot, boolean face4) {
        // Worked for rot 0: face 0 has side -1, normal (0, -1), reach 7 and face point (16, 0), so
        // the enemy goes to (216, 193). Face 4 has normal (0, 1) and point (16, 4), which gives
        // (216, 211). reach is the box's half-width along the normal, less the 1-unit overlap.
        float c = MathUtils.cosDeg(rot), s = MathUtils.sinDeg(rot), side = face4 ? 1 : -1;
        float nx = -s * side, ny = c * side, reach = 8 * (Math.abs(nx) + Math.abs(ny)) - 1;
        float fx = 16 * c - (face4 ? 4 : 0) * s, fy = 16 * s + (face4 ? 4 : 0) * c;
        enemy.setPosition(200 + fx + nx * reach, 200 + fy + ny * reach);
    }

    private static float push(Door2 door, Enemy enemy, boolean face4, int times) {
        for (int i = 0; i < times; i++) {
            // The enemy is placed again against the leaf's current angle before every push, so it
            // keeps touching the face as the leaf turns.
            lean(enemy, rotation(door), face4);
            door.updateAgents(Array.with(enemy));
        }
        return rotation(door);
    }

    @Test
    void eachFaceTurnsTheLeafAwayBy270TimesDelta() throws Exception {
        Gl.run(() -> {
            // One push from rest turns the leaf to +4.5 through face 0 and to -4.5 through face 4.
            assertEquals(4.5f, push(new Door2(200, 200, 0, false), enemy(), false, 1), 1e-4f);
            assertEquals(-4.5f, push(new Door2(200, 200, 0, false), enemy(), true, 1), 1e-4f);
        });
    }

    @Test
    void theSwingIsClamped110EitherSideOfRest() throws Exception {
        Gl.run(() -> {
            // Forty pushes would turn the leaf 180 degrees, but it stops 110 from its rest of 90:
            // at 200 one way and at -20 the other.
            assertEquals(200, push(new Door2(200, 200, 90, false), enemy(), false, 40));
            assertEquals(-20, push(new Door2(200, 200, 90, false), enemy(), true, 40));
        });
    }

    @Test
    void onlyCapableEnemiesPush() throws Exception {
        Gl.run(() -> {
            Enemy knocked = enemy();
            knocked.knockDown(0);
            // A knocked-down enemy leaves the leaf at 0.
            assertEquals(0, push(new Door2(200, 200, 0, false), knocked, false, 1));
        });
    }

    @Test
    void aSecondEnemyTouchingInTheSameFrameIsKnockedDown() throws Exception {
        Gl.run(() -> {
            Door2 door = new Door2(200, 200, 0, false);
            Enemy first = enemy(), second = enemy();
            lean(first, 0, false);
            lean(second, 0, false);
            // Both enemies lean on face 0 at rest in one call. The leaf turns by one push only,
            // the first enemy stays capable and the second is knocked down.
            door.updateAgents(Array.with(first, second));
            assertEquals(4.5f, rotation(door), 1e-4f);
            assertEquals(EnemyState.CAPABLE, first.getState());
            assertEquals(EnemyState.KNOCKED, second.getState());
        });
    }

    @Test
    void overlapsUsesTheBoundsOfTheTurnedLeaf() throws Exception {
        Gl.run(() -> {
            // turned 90 about its start: x 196..200, y 200..232
            Door2 door = new Door2(200, 200, 90, false);
            // x 190..197 reaches past the leaf's edge at 196, while 190..195 stops short of it.
            assertTrue(door.overlaps(190, 210, 7, 4));
            assertFalse(door.overlaps(190, 210, 5, 4));
            // y 231..233 reaches the leaf's top at 232, while a box starting at 233 lies above it.
            assertTrue(door.overlaps(197, 231, 2, 2));
            assertFalse(door.overlaps(197, 233, 2, 2));
            // opposite turns it about its far end: x 228..232, y 168..200
            Door2 opposite = new Door2(200, 200, 90, true);
            assertTrue(opposite.overlaps(229, 180, 2, 2));
            // The same point lies on the opposite leaf but not on the plain one, and the plain
            // leaf's spot at x 197 is not on the opposite one.
            assertFalse(door.overlaps(229, 180, 2, 2));
            assertFalse(opposite.overlaps(197, 210, 2, 2));
        });
    }
}
