/*
 * Plays whole levels headlessly inside Gl.run. Each test builds a model with start(chapter), steps
 * it frame by frame with update(), and drives it by touching the board in design units. The
 * listener only records callback names into calls. Tests that expect a callback first let the
 * window draw frames with Gl.frames, so that calls the game posts have run before calls is
 * checked. Actor 0 is the player; tests kill either actor 1 or actor 2 so that a single foe acts.
 */
package level;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import app.room.LevelMap;
import app.screen.PauseScreen;
import core.Assets;
import core.Settings;
import game.enemy.Enemy;
import game.enemy.EnemyState;
import support.Gl;

/**
 * LevelModel and World joined as LevelScreen joins them: the PauseScreen is both the controls and
 * the HUD, and touches arrive in design units with y down.
 */
class LevelModelTest {
    /**
     * JUnit creates a new test instance per method by default, so calls starts empty in every
     * test.
     */
    private final List<String> calls = new ArrayList<>();
    private final LevelEventListener listener = new LevelEventListener() {
        public void restart() { calls.add("restart"); }
        public void complete() { calls.add("complete"); }
        public void exitToMenu() { calls.add("exit"); }
    };
    private PauseScreen board;

    @BeforeAll
    static void load() throws Exception {
        Gl.loadAssets();
    }

    private LevelModel start(int chapter) {
        // Settings is static, so the flag is reset before each model is built.
        Settings.blindZone = false;
        board = new PauseScreen();
        return new LevelModel(chapter, board, board, listener);
    }

    private static Enemy player(LevelModel model) {
        return model.getRenderer().getActors().first();
    }

    private static void killFoes(LevelModel model) {
        // Actors on team 1 are the foes; dying with these arguments clears the floor.
        for (Enemy actor : model.getRenderer().getActors()) if (actor.getTeam() == 1) actor.die(0f, false);
    }

    private void pressPickup() {
        // The pickup button at design (848, 428) y up, flipped to a y-down touch.
        board.touchDown(848, 540 - 428, 0);
    }

    @Test
    void aFoeDiesToThePlayersShot() throws Exception {
        Gl.run(() -> {
            LevelModel model = start(0);
            Enemy player = player(model);
            // A weapon of type 4 is dropped where the player stands, so one update with pickup
            // pressed puts it in his hands.
            model.getRenderer().dropWeapon(player.getX(), player.getY(), 4, 8, 0f);
            pressPickup();
            model.update();
            assertEquals(4, player.getHeldItemType());
            Enemy foe = model.getRenderer().getActors().get(1);
            model.getRenderer().getActors().get(2).die(0f, false);
            foe.setPosition(player.getX(), player.getY() + 50);
            // the right stick pushed up aims at 90 degrees
            board.touchDown(796 + 60 * MathUtils.cosDeg(90), 540 - (164 + 60 * MathUtils.sinDeg(90)), 1);
            // At most 30 updates, half a second at 1/60 s each, for the shot to kill.
            for (int i = 0; i < 30 && foe.getState() != EnemyState.DEAD; i++) model.update();
            assertEquals(EnemyState.DEAD, foe.getState());
            assertNotEquals(EnemyState.DEAD, player.getState());
            assertEquals(7, player.getAmmo());
        });
    }

    @Test
    void aFoeThatCannotSeeThePlayerWalksItsRouteTowardsHim() throws Exception {
        Gl.run(() -> {
            LevelModel model = start(0);
            Enemy player = player(model), foe = model.getRenderer().getActors().get(1);
            model.getRenderer().getActors().get(2).die(0f, false);
            float before = Vector2.dst(foe.getX(), foe.getY(), player.getX(), player.getY());
            for (int i = 0; i < 120; i++) model.update();
            // 120 updates, two seconds, must bring the foe more than 60 units closer.
            assertTrue(before - Vector2.dst(foe.getX(), foe.getY(), player.getX(), player.getY()) > 60f);
        });
    }

    @Test
    void aFoeWithin168UnitsFiresOnlyAfterSeeingThePlayerForHalfASecond() throws Exception {
        Gl.run(() -> {
            LevelModel model = start(0);
            Enemy player = player(model), foe = model.getRenderer().getActors().get(2);
            model.getRenderer().getActors().get(1).die(0f, false);
            int[] shots = {0};
            foe.addAttackListener(() -> shots[0]++);
            foe.setPosition(player.getX(), player.getY() + 50);
            // 29 updates fall just short of half a second and bring no shot; by 32 updates the foe
            // has fired.
            for (int i = 0; i < 29; i++) model.update();
            assertEquals(0, shots[0]);
            for (int i = 0; i < 3; i++) model.update();
            assertTrue(shots[0] > 0);

            model = start(0);
            player = player(model);
            foe = model.getRenderer().getActors().get(2);
            model.getRenderer().getActors().get(1).die(0f, false);
            foe.addAttackListener(() -> shots[0]++);
            // The counter is reset after the new listener is added; the first model's foe still
            // feeds it but is no longer updated.
            shots[0] = 0;
            // a clear line 180 units long
            foe.setPosition(player.getX() - 180, player.getY());
            // Speed 0 keeps the foe 180 units away, beyond the 168 the test name allows, for 60
            // updates (one second).
            foe.setSpeed(0f);
            assertEquals(1, model.getRenderer().raycast(46, foe.getX(), foe.getY(), player.getX(), player.getY(), 4f, 2f));
            for (int i = 0; i < 60; i++) model.update();
            assertEquals(0, shots[0]);
        });
    }

    @Test
    void onlyCharactersWithStompFramesStompAKnockedBody() throws Exception {
        Gl.run(() -> {
            LevelModel model = start(0);
            Enemy player = player(model), foe = model.getRenderer().getActors().get(1);
            // The foe lies knocked 10 units to the right, so pressing pickup makes the player
            // stomp it.
            foe.setPosition(player.getX() + 10, player.getY());
            foe.knockDown(0f);
            pressPickup();
            model.update();
            assertEquals(EnemyState.STOMPING, player.getState());

            model = start(0);
            player = player(model);
            // the first foe is a mafia man, which has no stomp frames
            foe = model.getRenderer().getActors().get(1);
            foe.setPosition(player.getX() + 10, player.getY());
            player.knockDown(0f);
            foe.setMoveInput(-1f, -1f, -1f, true);
            model.getRenderer().update();
            // The foe stays CAPABLE instead of stomping, and the render below must still draw it
            // without an error.
            assertEquals(EnemyState.CAPABLE, foe.getState());
            assertEquals(EnemyState.KNOCKED, player.getState());
            Assets.batch.begin();
            foe.render(Assets.batch);
            Assets.batch.end();
        });
    }

    @Test
    void theClearedFloorsHotspotLoadsTheNextFloor() throws Exception {
        Gl.run(() -> {
            LevelModel model = start(0);
            World first = model.getRenderer();
            // not cleared yet: the hotspot of floor 1 does nothing
            player(model).setPosition(576, 512 - 421);
            model.update();
            assertSame(first, model.getRenderer());
            killFoes(model);
            model.update();
            // Once the foes are dead, the same position swaps in a new World.
            assertNotSame(first, model.getRenderer());
            LevelMap second = new LevelMap();
            second.loadLevel(2);
            // The node count is compared with a freshly loaded floor 2 to show that floor 2 was
            // the one loaded.
            assertEquals(second.getNodes().size, model.getRenderer().getLevelMap().getNodes().size);
            assertEquals(560, player(model).getX());
            assertEquals(512 - 208, player(model).getY());
            // Changing floors fires none of the listener's callbacks.
            assertTrue(calls.isEmpty());
        });
    }

    @Test
    void theLastFloorCompletesTheChapterAfterTheFade() throws Exception {
        // A one-slot array lets the model survive between the two Gl.run bodies.
        LevelModel[] model = new LevelModel[1];
        Gl.run(() -> {
            model[0] = start(1);
            killFoes(model[0]);
            for (int i = 0; i < 170; i++) model[0].update();
        });
        Gl.frames(2);
        // After 170 updates the fade is still running, so nothing has completed.
        assertTrue(calls.isEmpty());
        Gl.run(() -> {
            for (int i = 0; i < 15; i++) model[0].update();
        });
        Gl.frames(2);
        // 15 more updates (185 in all) finish the fade, and complete arrives exactly once.
        assertEquals(List.of("complete"), calls);
    }

    @Test
    void afterDeathThePickupButtonRestarts() throws Exception {
        Gl.run(() -> {
            LevelModel model = start(0);
            player(model).die(0f, false);
            model.update();
            // After the player dies, the pickup button restarts instead of picking anything up.
            pressPickup();
            model.update();
        });
        Gl.frames(2);
        assertEquals(List.of("restart"), calls);
    }

    @Test
    void thePauseMenuStopsTheFloorAndRestartsOrExits() throws Exception {
        Gl.run(() -> {
            LevelModel model = start(0);
            // The pause button sits in the top-left corner, given here y down at (24, 24).
            board.touchDown(24, 24, 0);
            Enemy foe = model.getRenderer().getActors().get(1);
            float x = foe.getX(), y = foe.getY();
            for (int i = 0; i < 30; i++) model.update();
            // While paused, 30 updates leave the foe exactly where it was.
            assertEquals(x, foe.getX());
            assertEquals(y, foe.getY());
            // The centre of the pause menu restarts.
            board.touchDown(480, 270, 0);
            model.update();
        });
        Gl.frames(2);
        assertEquals(List.of("restart"), calls);
        Gl.run(() -> {
            LevelModel model = start(0);
            board.touchDown(24, 24, 0);
            // The entry at design y 174 exits to the menu instead.
            board.touchDown(480, 540 - 174, 0);
            model.update();
        });
        Gl.frames(2);
        assertEquals(List.of("restart", "exit"), calls);
    }
}
