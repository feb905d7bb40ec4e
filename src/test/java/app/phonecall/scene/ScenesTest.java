/*
 * Plays each scene to its end with one shared driver and checks where it stopped: the final step,
 * which phone props the room's furniture holds, where actor 0 stands and which actors lie dead.
 * The driver calls update and then updateMotion on every frame and advances the script on every
 * tenth frame, under a wall-clock limit so that a scene that never finishes fails instead of
 * hanging. Furniture names are read from the room's private list by reflection, and actors are
 * read by index from the scene's world. Every test body runs inside Gl.run after the assets are
 * loaded once for the class.
 */
package app.phonecall.scene;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.utils.Array;

import app.room.Furniture;
import app.room.RoomLayout;
import game.enemy.Enemy;
import game.enemy.EnemyState;
import support.Gl;

/**
 * Each scene played from its first line to its end through its own World: a click every
 * 10 frames, as a reader would, at 60 frames a second.
 */
class ScenesTest {

    @BeforeAll
    static void load() throws Exception {
        Gl.loadAssets();
    }

    private static void play(Scene scene) throws InterruptedException {
        // The deadline is 30 seconds of wall time, and each frame sleeps at least 1 ms, so a scene
        // gets at most about 30000 frames, or roughly 3000 clicks.
        long end = System.currentTimeMillis() + 30000;
        for (int frame = 0; !scene.isDone(); frame++) {
            // This is checked before each frame, so a scene whose isDone never turns true fails
            // and reports the step it got stuck on instead of looping forever.
            assertTrue(System.currentTimeMillis() < end, "stuck at step " + scene.step);
            scene.update();
            scene.updateMotion();
            // The click lands on frames 9, 19, 29 and so on, so the first comes after ten update
            // and motion pairs and each later one after ten more.
            if (frame % 10 == 9) scene.advanceStep();
            Thread.sleep(1);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<String> furniture(Scene scene) throws Exception {
        // RoomLayout keeps its pieces in a private field named furniture, so this list shows every
        // piece present at the time of the call, including any placed or removed during the scene.
        Field field = RoomLayout.class.getDeclaredField("furniture");
        field.setAccessible(true);
        List<String> names = new ArrayList<>();
        // field.get only accepts a RoomLayout, so world.getFurniture() must return that object;
        // the field's value is then cast to the libGDX Array it holds.
        for (Furniture piece : (Array<Furniture>) field.get(scene.world.getFurniture())) names.add(piece.getName());
        return names;
    }

    private static Enemy actor(Scene scene, int index) {
        return scene.world.getActors().get(index);
    }

    @Test
    void phoneCallHangsUpAndRichardWalksOff() throws Exception {
        Gl.run(() -> {
            PhoneCallScene scene = new PhoneCallScene();
            // The scene starts with the phone already off the hook.
            assertTrue(furniture(scene).contains("phone_picked"));
            play(scene);
            assertEquals(13, scene.step);
            assertTrue(furniture(scene).contains("phone_hanged"));
            assertFalse(furniture(scene).contains("phone_picked"));
            // The scene has ended, yet 30 more motion frames must still move actor 0; both
            // coordinates go into one string, so a change in either one passes.
            float x = actor(scene, 0).getX(), y = actor(scene, 0).getY();
            for (int i = 0; i < 30; i++) scene.updateMotion();
            assertNotEquals(x + " " + y, actor(scene, 0).getX() + " " + actor(scene, 0).getY());
        });
    }

    @Test
    void phoneApproachStopsRichardBeforeTheTalk() throws Exception {
        Gl.run(() -> {
            PhoneApproachScene scene = new PhoneApproachScene();
            play(scene);
            assertEquals(9, scene.step);
            // Actor 0 must end within one unit of y 267, which is 512 - 245.
            assertEquals(512 - 245, actor(scene, 0).getY(), 1f);
        });
    }

    @Test
    void phonePickupWalksToThePhoneAndHangsItUp() throws Exception {
        Gl.run(() -> {
            PhonePickupScene scene = new PhonePickupScene();
            play(scene);
            assertEquals(13, scene.step);
            assertTrue(furniture(scene).contains("phone_hanged"));
            // Actor 0 must end within two units of x 265.
            assertEquals(265, actor(scene, 0).getX(), 2f);
        });
    }

    @Test
    void lastLineTurnsRichardAway() throws Exception {
        Gl.run(() -> {
            LastLineScene scene = new LastLineScene();
            play(scene);
            assertEquals(4, scene.step);
        });
    }

    @Test
    void phoneAfterCallPutsAnUnnamedPhoneBack() throws Exception {
        Gl.run(() -> {
            PhoneAfterCallScene scene = new PhoneAfterCallScene();
            // The count is taken before play: the phone swapped out must be replaced one for one,
            // so the total stays the same while neither named phone remains.
            int pieces = furniture(scene).size();
            play(scene);
            assertEquals(10, scene.step);
            assertEquals(pieces, furniture(scene).size());
            assertFalse(furniture(scene).contains("phone_hanged") || furniture(scene).contains("phone_picked"));
        });
    }

    @Test
    void newspaperLiesOnTheTableThroughTheTalk() throws Exception {
        Gl.run(() -> {
            NewspaperScene scene = new NewspaperScene();
            // The room holds eight pieces before the scene starts.
            assertEquals(8, furniture(scene).size());
            play(scene);
            assertEquals(8, scene.step);
            // No line is shown once the scene has finished.
            assertEquals("", scene.getLine());
        });
    }

    @Test
    void phoneCallbackHangsUpUnderTheName() throws Exception {
        Gl.run(() -> {
            PhoneCallbackScene scene = new PhoneCallbackScene();
            play(scene);
            assertEquals(11, scene.step);
            assertTrue(furniture(scene).contains("phone_hanged"));
        });
    }

    @Test
    void lastLineWaitEndsAfterTheLine() throws Exception {
        Gl.run(() -> {
            LastLineWaitScene scene = new LastLineWaitScene();
            play(scene);
            assertEquals(4, scene.step);
        });
    }

    @Test
    void phoneCall2WalksToThePhoneAndBack() throws Exception {
        Gl.run(() -> {
            PhoneCallScene2 scene = new PhoneCallScene2();
            play(scene);
            assertEquals(21, scene.step);
            assertTrue(furniture(scene).contains("phone_hanged"));
        });
    }

    @Test
    void lastLine2WalksLeftToItsMark() throws Exception {
        Gl.run(() -> {
            LastLineScene2 scene = new LastLineScene2();
            play(scene);
            assertEquals(13, scene.step);
            assertTrue(actor(scene, 0).getX() < 216);
        });
    }

    @Test
    void shootoutEndsOnTheFourthClick() throws Exception {
        Gl.run(() -> {
            ShootoutScene scene = new ShootoutScene();
            // These are clicks alone, with no update frames: three leave the scene running and the
            // fourth ends it.
            for (int i = 0; i < 3; i++) scene.advanceStep();
            assertFalse(scene.isDone());
            scene.advanceStep();
            assertTrue(scene.isDone());
        });
    }

    @Test
    void killSceneShootsTheGuardThenTheHeroDies() throws Exception {
        Gl.run(() -> {
            KillScene scene = new KillScene();
            play(scene);
            assertEquals(8, scene.step);
            // Actors 0 and 1 end dead while actor 2 survives.
            assertEquals(EnemyState.DEAD, actor(scene, 0).getState());
            assertEquals(EnemyState.DEAD, actor(scene, 1).getState());
            assertNotEquals(EnemyState.DEAD, actor(scene, 2).getState());
        });
    }

    @Test
    void phonePickup2HangsUpAndArtemLeaves() throws Exception {
        Gl.run(() -> {
            PhonePickupScene2 scene = new PhonePickupScene2();
            play(scene);
            assertEquals(13, scene.step);
            assertTrue(furniture(scene).contains("phone_hanged"));
        });
    }

    @Test
    void armedSceneEndsWithTheMafiosoShot() throws Exception {
        Gl.run(() -> {
            ArmedScene scene = new ArmedScene();
            play(scene);
            assertEquals(22, scene.step);
            assertEquals(EnemyState.DEAD, actor(scene, 1).getState());
            // Actor 0 ends holding item type 0, and actor 1 is dead.
            assertEquals(0, actor(scene, 0).getHeldItemType());
        });
    }
}
