package app;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import app.screen2.LoadingScreen;
import core.Assets;

/**
 * The program's start: a 960x540 window that loads the assets and opens the main menu.
 */
public class App extends Game {

    @Override
    public void create() {
        new Assets();
        setScreen(new LoadingScreen(this));
    }

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Top-down");
        config.setWindowedMode(960, 540);
        new Lwjgl3Application(new App(), config);
    }
}
