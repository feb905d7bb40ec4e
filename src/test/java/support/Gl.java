package support;

import java.lang.reflect.Proxy;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import app.screen2.LoadingScreen;
import core.Assets;

/**
 * One LWJGL3 window for all tests (it needs a display, Xvfb on CI). Test code runs on its GL
 * thread, where Gdx.graphics reports a fixed frame time of 1/60 s.
 */
public final class Gl {
    public static final float DELTA = 1f / 60f;
    public static Game game;

    public interface Body {
        void run() throws Exception;
    }

    private static synchronized void start() throws InterruptedException {
        if (game != null) return;
        CountDownLatch ready = new CountDownLatch(1);
        Game created = new Game() {
            @Override
            public void create() {
                new Assets();
                ready.countDown();
            }
        };
        Thread thread = new Thread(() -> {
            Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
            config.setWindowedMode(960, 540);
            config.setResizable(false);
            config.disableAudio(true);
            new Lwjgl3Application(created, config);
        }, "gl");
        thread.setDaemon(true);
        thread.start();
        if (!ready.await(60, TimeUnit.SECONDS)) throw new IllegalStateException("no window");
        game = created;
    }

    /**
     * Runs the body on the GL thread with the fixed frame time and waits for it.
     */
    public static void run(Body body) throws Exception {
        start();
        CompletableFuture<Void> done = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            Graphics real = Gdx.graphics;
            Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[]{Graphics.class},
                    (proxy, method, args) -> method.getName().equals("getDeltaTime") ? DELTA : method.invoke(real, args));
            try {
                body.run();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            } finally {
                Gdx.graphics = real;
            }
        });
        done.get(120, TimeUnit.SECONDS);
    }

    /**
     * Lets the window draw a few frames, so that calls posted by the game run.
     */
    public static void frames(int n) throws Exception {
        for (int i = 0; i < n; i++) run(() -> { });
    }

    /**
     * Queues and loads every asset through the game's own LoadingScreen, once.
     */
    public static void loadAssets() throws Exception {
        run(() -> {
            if (Assets.manager.getLoadedAssets() > 0) return;
            LoadingScreen loading = new LoadingScreen(game);
            Assets.manager.finishLoading();
            loading.render(DELTA);
        });
    }

    public static Screen screen() {
        return game.getScreen();
    }
}
