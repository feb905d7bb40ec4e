/*
 * Checks sliding Door windows: how near an enemy must be to the centre to open one, how the drawn
 * offset moves on each update while opening and closing, and when collidesWith reports the window
 * as blocking. The offset is read from the position of the last draw recorded in a DrawLog. Every
 * enemy is a fresh MAFIA enemy in its own World.
 */
package app.room;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.utils.Array;

import game.enemy.CharacterType;
import game.enemy.Enemy;
import level.World;
import support.Gl;

/**
 * A single window at (100, 100) is 32x4 with its centre at (116, 102). Its offset is read from
 * where draw puts it.
 */
class DoorTest {

    @BeforeAll
    static void load() throws Exception {
        Gl.loadAssets();
    }

    private static Array<Enemy> enemyAt(float x, float y) {
        return Array.with(new Enemy(new World(12), CharacterType.MAFIA, 1, x, y, 0));
    }

    private static DrawLog.Draw drawn(Door door) {
        DrawLog log = new DrawLog();
        door.draw(log);
        log.dispose();
        return log.last();
    }

    @Test
    void aClosedWindowBlocksItsSpriteRectangle() throws Exception {
        Gl.run(() -> {
            Door door = new Door(100, 100, true, true);
            // The rectangle 160..168 by 90..100.5 reaches half a unit past the sprite's lower edge
            // at y 100, so it collides. The three misses only touch an edge, at x 164, x 100 or y
            // 100, and touching is not a collision.
            assertTrue(door.collidesWith(160, 90, 8, 10.5f));
            assertFalse(door.collidesWith(164, 90, 8, 11));
            assertFalse(door.collidesWith(90, 90, 10, 11));
            assertFalse(door.collidesWith(160, 90, 8, 10));
        });
    }

    @Test
    void anEnemyWithin64UnitsOfTheCentreOpensItAndAnyOpeningLetsThrough() throws Exception {
        Gl.run(() -> {
            Door near = new Door(100, 100, true, false);
            // The enemy stands 64 units straight above the centre (116, 102), which is close
            // enough to open the window; after one update the area at its rest position is free.
            near.update(enemyAt(116, 166));
            assertFalse(near.collidesWith(100, 100, 4, 4));
            Door far = new Door(100, 100, true, false);
            // At 64.5 units nothing moves: the window stays at x 100 and still blocks.
            far.update(enemyAt(116, 166.5f));
            assertTrue(far.collidesWith(100, 100, 4, 4));
            assertEquals(100, drawn(far).x());
        });
    }

    @Test
    void slideStepsAre16OverTheTimerTimesDeltaAndStopAtTheLimit() throws Exception {
        Gl.run(() -> {
            Door single = new Door(100, 100, true, false);
            Array<Enemy> near = enemyAt(116, 102);
            // The offsets from rest after each update are 16, 24, 29.333 and then 32, where a
            // single window stops; the steps shrink as 16, 8, 5.333 and 2.667.
            float[] expected = {84, 76, 70.667f, 68, 68};
            for (float x : expected) {
                single.update(near);
                assertEquals(x, drawn(single).x(), 1e-3f);
            }
            // a horizontal double window slides down along y, at most 64
            Door wide = new Door(100, 100, false, true);
            near = enemyAt(132, 102);
            for (int i = 0; i < 30; i++) wide.update(near);
            // After 30 updates the double window has moved 63.92 down, and two more updates reach
            // its 64-unit limit at y 36.
            assertEquals(100 - 63.92f, drawn(wide).y(), 0.01f);
            wide.update(near);
            wide.update(near);
            assertEquals(36, drawn(wide).y());
            // A horizontal window is drawn turned 90 degrees.
            assertEquals(90, drawn(wide).rotation());
        });
    }

    @Test
    void itClosesTheSameWayAndBlocksOnlyOnceFullyShut() throws Exception {
        Gl.run(() -> {
            Door door = new Door(100, 100, true, false);
            Array<Enemy> near = enemyAt(116, 102), none = new Array<>();
            // Five updates open the window fully to x 68. With no enemy near, it then comes back
            // by the same steps: 16, 8 and 5.333.
            for (int i = 0; i < 5; i++) door.update(near);
            for (float x : new float[]{84, 92, 97.333f}) {
                door.update(none);
                assertEquals(x, drawn(door).x(), 1e-3f);
                assertFalse(door.collidesWith(100, 100, 4, 4));
            }
            // The fourth step lands on x 100, and only then does the window block again.
            door.update(none);
            assertEquals(100, drawn(door).x());
            assertTrue(door.collidesWith(100, 100, 4, 4));
        });
    }
}
