/*
 * LevelModel posts exactly one of these through Gdx.app.postRunnable, after which its update
 * stops.
 */
package level;

public interface LevelEventListener {
	void restart();

	void complete();

	void exitToMenu();
}
