package core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.MathUtils;

/**
 * Music, and the small conversions the screens and the world share.
 */
public final class AudioManager {
    // track n plays TRACKS[n]; 4 is the menu
    private static final String[] TRACKS = {"music/cutscene.ogg", "music/music1.ogg", "music/music2.ogg", "music/music3.ogg", "music/menu.ogg"};
    private static final char[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

    private static Music music;

    /**
     * Loops track n; the track already playing goes on uninterrupted.
     */
    public static void setTrack(int n) {
        Music next = Assets.manager.get(TRACKS[n], Music.class);
        if (next == music) return;
        if (music != null) music.stop();
        music = next;
        music.setLooping(true);
        apply();
        music.play();
    }

    public static void apply() {
        if (music != null) music.setVolume(Settings.musicVolume);
    }

    // window pixels to 960x540 design units
    public static float toDesignX(float x) {
        return x * 960f / Gdx.graphics.getWidth();
    }

    public static float toDesignY(float y) {
        return y * 540f / Gdx.graphics.getHeight();
    }

    // authored y (down from the top of the 512 high field) to world y, and back
    public static float scaleY(float y) {
        return 512f - y;
    }

    // direction from the first point to the second, 0 to 360 degrees, 0 is right
    public static float angleBetween(float x1, float y1, float x2, float y2) {
        float angle = MathUtils.atan2(y2 - y1, x2 - x1) * MathUtils.radiansToDegrees;
        return angle < 0 ? angle + 360f : angle;
    }

    public static String randomString(int n) {
        return randomString(n, LETTERS);
    }

    public static String randomString(int n, char[] chars) {
        char[] result = new char[n];
        for (int i = 0; i < n; i++) result[i] = chars[MathUtils.random(chars.length - 1)];
        return new String(result);
    }

    /**
     * A new pixmap of the same size holding the source turned by degrees about its centre;
     * corners turned out of the frame are cut off.
     */
    public static Pixmap rotate(Pixmap source, float degrees) {
        int w = source.getWidth(), h = source.getHeight();
        Pixmap result = new Pixmap(w, h, source.getFormat());
        result.setBlending(Pixmap.Blending.None);
        float cos = MathUtils.cosDeg(degrees), sin = MathUtils.sinDeg(degrees);
        float cx = w / 2f, cy = h / 2f;
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // pixel rows run downwards, so a turn counterclockwise on screen is clockwise here
                float dx = x + 0.5f - cx, dy = y + 0.5f - cy;
                int sx = MathUtils.floor(cx + dx * cos - dy * sin);
                int sy = MathUtils.floor(cy + dx * sin + dy * cos);
                result.drawPixel(x, y, sx >= 0 && sy >= 0 && sx < w && sy < h ? source.getPixel(sx, sy) : 0);
            }
        }
        return result;
    }
}
