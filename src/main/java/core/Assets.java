/*
 * Builds the shared resources in its constructor, which App.create calls once before any screen.
 * That fills the static fields below. It renders an 18 px font covering the default characters
 * plus the Cyrillic alphabet and reads dialogue.txt into a key-to-line map for dialogLine.
 */
package core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * What every screen shares: the asset manager that LoadingScreen fills, the font, one sprite
 * batch, one shape renderer and the dialogue lines.
 */
public final class Assets {
    /**
     * These statics stay null until the constructor has run.
     */
    public static AssetManager manager;
    public static BitmapFont font;
    public static SpriteBatch batch;
    public static ShapeRenderer shapeRenderer;

    // dialogue keys 1..113, one "key=line" per row of dialogue.txt
    private static final ObjectMap<String, String> lines = new ObjectMap<>();

    public Assets() {
        manager = new AssetManager();

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/font.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 18;
        // Characters outside this set are missing from the generated font.
        parameter.characters = FreeTypeFontGenerator.DEFAULT_CHARS + "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя№";
        font = generator.generateFont(parameter);
        // The generator can be freed once the font exists; the font keeps its own glyphs.
        generator.dispose();

        batch = new SpriteBatch();
        shapeRenderer = new ShapeRenderer();

        // Splitting is only on "\n", so trim strips a trailing "\r". Example: "12 = Hi" stores key
        // "12" with "Hi". A row with no '=' or a leading '=' is skipped. A repeated key keeps the
        // last row, and a line may itself contain '='.
        for (String row : Gdx.files.internal("dialogue.txt").readString("UTF-8").split("\n")) {
            int split = row.indexOf('=');
            if (split > 0) lines.put(row.substring(0, split).trim(), row.substring(split + 1).trim());
        }
    }

    public static String dialogLine(int n) {
        // An unknown number yields "" rather than null.
        return lines.get(String.valueOf(n), "");
    }
}
