/*
 * Drives the game's screens on the shared window from support.Gl. Each test clears the saved
 * preferences and Settings fields through defaults(), shows a screen with Gl.game.setScreen, and
 * feeds it clicks through whatever input processor is current. It then reads the resulting screen
 * back with Gl.screen(). Clicks are given in design units with y up and turned into y-down window
 * pixels, which holds only while the window stays 960x540. Tests that change Settings call
 * defaults() again before they finish, so the next test starts from the same static state.
 */
package app.screen2;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.utils.ScreenUtils;

import core.Assets;
import core.Settings;
import game.enemy.Enemy;
import level.LevelModel;
import support.Gl;

class ScreensTest {

    @BeforeAll
    static void load() throws Exception {
        // Gl.loadAssets returns early once the manager holds any asset, so assets are loaded once
        // across all test classes.
        Gl.loadAssets();
    }

    // a click at design units (y up) on the window, which is 960x540 like the design
    private static void click(float x, float y) {
        // Sends a press and a release at the same point with pointer 0 and button 0; e.g. design y
        // 248 becomes window row 540 - 248 = 292.
        Gdx.input.getInputProcessor().touchDown((int) x, (int) (540 - y), 0, 0);
        Gdx.input.getInputProcessor().touchUp((int) x, (int) (540 - y), 0, 0);
    }

    private static void show(BaseScreen screen) {
        // click() uses the processor current at call time, so a screen must be shown before it is
        // clicked.
        Gl.game.setScreen(screen);
    }

    /**
     * The preferences are cleared and flushed so that no LoadingScreen built later can read values
     * left by an earlier test.
     */
    private static void defaults() {
        Preferences preferences = Gdx.app.getPreferences("gorestall");
        preferences.clear();
        preferences.flush();
        Settings.blindZone = false;
        Settings.aspectRatio = false;
        Settings.screenScale = 1f;
        Settings.lastPassed = -1;
        Settings.gameComplete = false;
        Settings.musicVolume = 1f;
        Settings.soundVolume = 1f;
    }

    @Test
    void loadingScreenLoadsEveryQueuedFileAndReadsTheSavedSettings() throws Exception {
        // Relative paths use '/' on every OS so they compare equal to the keys the asset manager
        // uses.
        Path resources = Path.of("src/main/resources");
        List<String> files;
        try (Stream<Path> walk = Files.walk(resources)) {
            files = walk.map(p -> resources.relativize(p).toString().replace(File.separatorChar, '/'))
                    .filter(p -> p.endsWith(".png") || p.endsWith(".ogg")).collect(Collectors.toList());
        }
        // A changed number of image and sound files fails here, before the per-file check below.
        assertEquals(230, files.size());
        Gl.run(() -> {
            defaults();
            // Every saved key gets a non-default value before LoadingScreen is built, so the
            // asserts below show that its constructor reads them; e.g. joystickdeadzone lands in
            // Settings.blindZone.
            Gdx.app.getPreferences("gorestall").putBoolean("joystickdeadzone", true).putBoolean("aspectratio", true)
                    .putFloat("screenscale", 0.5f).putInteger("lastpassed", 2).putBoolean("gamecomplete", true)
                    .putFloat("musicvol", 0.3f).putFloat("soundvol", 0.4f).flush();
            LoadingScreen loading = new LoadingScreen(Gl.game);
            assertTrue(Settings.blindZone);
            assertTrue(Settings.aspectRatio);
            assertEquals(0.5f, Settings.screenScale);
            assertEquals(2, Settings.lastPassed);
            assertTrue(Settings.gameComplete);
            assertEquals(0.3f, Settings.musicVolume);
            assertEquals(0.4f, Settings.soundVolume);
            show(loading);
            // finishLoading blocks until the queue is empty, so each walked file passes the loop
            // below only if LoadingScreen queued it.
            Assets.manager.finishLoading();
            for (String file : files) assertTrue(Assets.manager.isLoaded(file), file);
            // With loading finished, a single render is enough to hand over to the main menu.
            loading.render(Gl.DELTA);
            assertInstanceOf(MainMenuScreen.class, Gl.screen());
            defaults();
        });
    }

    @Test
    void startButtonOpensTheIntroOfTheChapterAfterTheLastPassed() throws Exception {
        Gl.run(() -> {
            defaults();
            Settings.lastPassed = 2;
            show(new MainMenuScreen(Gl.game));
            // With lastPassed 2 the start button opens chapter 2 + 1 = 3, as an intro and not as a
            // replay.
            click(480, 248);
            GameScreen screen = (GameScreen) Gl.screen();
            assertEquals(3, screen.chapter);
            assertTrue(screen.intro);
            assertFalse(screen.replay);
            defaults();
        });
    }

    @Test
    void levelSelectIsLockedUntilTheGameIsComplete() throws Exception {
        Gl.run(() -> {
            defaults();
            MainMenuScreen menu = new MainMenuScreen(Gl.game);
            show(menu);
            // With gameComplete false the click leaves the same menu in place; a fresh menu is
            // shown once the flag is set.
            click(480, 190);
            assertSame(menu, Gl.screen());
            Settings.gameComplete = true;
            show(new MainMenuScreen(Gl.game));
            click(480, 190);
            assertInstanceOf(GalleryScreen.class, Gl.screen());
            defaults();
        });
    }

    @Test
    void settingsRowsCycleAndTheCrossSavesThemForTheNextStart() throws Exception {
        Gl.run(() -> {
            defaults();
            show(new SettingsScreen(Gl.game));
            // rows from the top: dead zone, screen scale, aspect, music, sound
            click(480, 376);
            // The rows are 80 units apart: 376, 296, 216, 136 and 56. Each click on the first row
            // flips the flag, so the third click leaves it true.
            assertTrue(Settings.blindZone);
            click(480, 376);
            assertFalse(Settings.blindZone);
            click(480, 376);
            click(480, 296);
            // Scale steps by 0.1 and wraps: from 1 one click gives 0.1, and four more give 0.2,
            // 0.3, 0.4, 0.5.
            assertEquals(0.1f, Settings.screenScale, 1e-4f);
            for (int i = 0; i < 4; i++) click(480, 296);
            assertEquals(0.5f, Settings.screenScale, 1e-4f);
            click(480, 216);
            assertTrue(Settings.aspectRatio);
            click(480, 136);
            // Music volume wraps from 1 to 0 and then rises by 0.1 per click, so three more reach
            // 0.3.
            assertEquals(0f, Settings.musicVolume, 1e-4f);
            for (int i = 0; i < 3; i++) click(480, 136);
            assertEquals(0.3f, Settings.musicVolume, 1e-4f);
            click(480, 56);
            click(480, 56);
            // Sound goes 1 to 0 on the first click and to 0.1 on the second.
            assertEquals(0.1f, Settings.soundVolume, 1e-4f);

            // The cross sits 64 units in from the top-right corner, at (896, 476); it saves the
            // rows and returns to the menu.
            click(960 - 64, 540 - 64);
            assertInstanceOf(MainMenuScreen.class, Gl.screen());
            // Reset only in memory, so the saved preferences read by the LoadingScreen constructor
            // are the only way these values can come back.
            Settings.blindZone = false;
            Settings.aspectRatio = false;
            Settings.screenScale = 1f;
            Settings.musicVolume = 1f;
            Settings.soundVolume = 1f;
            new LoadingScreen(Gl.game);
            assertTrue(Settings.blindZone);
            assertTrue(Settings.aspectRatio);
            assertEquals(0.5f, Settings.screenScale, 1e-4f);
            assertEquals(0.3f, Settings.musicVolume, 1e-4f);
            assertEquals(0.1f, Settings.soundVolume, 1e-4f);
            defaults();
        });
    }

    @Test
    void galleryStepsClampedAndReplaysTheChosenIntro() throws Exception {
        Gl.run(() -> {
            defaults();
            show(new GalleryScreen(Gl.game));
            // only the select button's label is drawn at double size
            assertEquals(1f, Assets.font.getScaleX());
            // Arrows sit at x 56 and x 904. From chapter 0 the left click is clamped, so two right
            // clicks give chapter 2.
            click(56, 270);
            click(960 - 56, 270);
            click(960 - 56, 270);
            // The select button at the bottom centre opens that chapter's intro as a replay.
            click(480, 48);
            GameScreen screen = (GameScreen) Gl.screen();
            assertEquals(2, screen.chapter);
            assertTrue(screen.intro && screen.replay);

            show(new GalleryScreen(Gl.game));
            // Nine right clicks stop at the last chapter, 6, and one left click gives 5.
            for (int i = 0; i < 9; i++) click(960 - 56, 270);
            click(56, 270);
            click(480, 48);
            assertEquals(5, ((GameScreen) Gl.screen()).chapter);
            defaults();
        });
    }

    @Test
    void gameScreenHandsOverAsTheStoryGoes() throws Exception {
        Gl.run(() -> {
            // next() chooses the successor from the chapter and the two flags. An intro leads to a
            // LevelScreen, which is disposed here because it holds GL resources.
            LevelScreen level = (LevelScreen) new GameScreen(Gl.game, 4, true, false).next();
            level.dispose();
            // A replayed intro returns to the gallery.
            assertInstanceOf(GalleryScreen.class, new GameScreen(Gl.game, 4, false, true).next());
            // Finishing chapter 4 outside a replay opens chapter 5's intro, still not as a replay.
            GameScreen following = (GameScreen) new GameScreen(Gl.game, 4, false, false).next();
            assertEquals(5, following.chapter);
            assertTrue(following.intro && !following.replay);
            // After chapter 6 the story ends at the main menu.
            assertInstanceOf(MainMenuScreen.class, new GameScreen(Gl.game, 6, false, false).next());
        });
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so the field must be declared there
     * and not in a superclass.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    void theLevelFrameFitsAPortraitWindowIsBlackBeyondTheFieldAndIsFreedOnDispose() throws Exception {
        Gl.run(() -> {
            defaults();
            LevelScreen level = new LevelScreen(Gl.game, 0, false);
            Graphics real = Gdx.graphics;
            // Only getWidth and getHeight are faked, reporting a 540x960 portrait window during
            // resize; every other call goes to the real graphics.
            Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[]{Graphics.class},
                    (proxy, method, args) -> method.getName().equals("getWidth") ? 540 : method.getName().equals("getHeight") ? 960 : method.invoke(real, args));
            level.resize(540, 960);
            Gdx.graphics = real;
            // The real window is still 960x540, so the viewport that resize set is put back before
            // rendering.
            Gdx.gl.glViewport(0, 0, 960, 540);
            // a 540x297 pixel area in the middle of the window, in design units
            assertEquals(0, level.offsetX);
            assertEquals(960, level.viewWidth);
            assertEquals(186, level.offsetY);

            // The first actor in the renderer's list is the player.
            Enemy player = ((LevelModel) field(level, "levelModel")).getRenderer().getActors().first();
            // past the one-second fade in, with the field all round the view
            for (int i = 0; i < 61; i++) level.render(Gl.DELTA);
            // the view reaches 94.5 units below the player, past the field's lower edge
            player.setPosition(player.getX(), 40);
            level.render(Gl.DELTA);
            // Reads one pixel near the bottom edge at the middle of the window; only its RGB bytes
            // are compared, so alpha does not matter.
            byte[] pixel = ScreenUtils.getFrameBufferPixels(480, 4, 1, 1, false);
            assertArrayEquals(new byte[]{0, 0, 0}, Arrays.copyOf(pixel, 3));

            // The buffer is fetched before dispose; a zero texture handle afterwards shows its
            // colour texture was deleted.
            FrameBuffer buffer = (FrameBuffer) field(level, "sceneBuffer");
            level.dispose();
            assertEquals(0, buffer.getColorBufferTexture().getTextureObjectHandle());
        });
    }
}
