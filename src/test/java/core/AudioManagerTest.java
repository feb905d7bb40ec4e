/*
 * Checks four static helpers of AudioManager: Pixmap rotation, a flip of field y, window-to-design
 * scaling, and the angle between two points. Only the design-unit scaling needs the window,
 * through Gl.run; rotate needs just the native libraries that GdxNativesLoader loads. Pixmap
 * coordinates are y down, so "counterclockwise on screen" is read with the top row at y 0.
 */
package core;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.GdxNativesLoader;

import support.Gl;

class AudioManagerTest {

    /**
     * Packed RGBA8888: full red and full alpha.
     */
    private static final int RED = 0xff0000ff;

    // the coordinates of every set pixel, as "x,y" in row order
    private static String set(Pixmap p) {
        // A pixel counts as set when its packed value is not 0, that is anything except fully
        // transparent black.
        StringBuilder out = new StringBuilder();
        for (int y = 0; y < p.getHeight(); y++)
            for (int x = 0; x < p.getWidth(); x++)
                if (p.getPixel(x, y) != 0) out.append(x).append(',').append(y).append(' ');
        return out.toString().trim();
    }

    @Test
    void rotateTurnsCounterclockwiseOnScreenAboutTheCentre() {
        GdxNativesLoader.load();
        Pixmap dot = new Pixmap(4, 4, Pixmap.Format.RGBA8888);
        // One dot in the top-right corner. Turned 90 degrees it goes to the top-left, and turned
        // 180 to the bottom-left.
        dot.drawPixel(3, 0, RED);
        assertEquals("3,0", set(AudioManager.rotate(dot, 0)));
        assertEquals("0,0", set(AudioManager.rotate(dot, 90)));
        assertEquals("0,3", set(AudioManager.rotate(dot, 180)));
        // The rotated dot keeps its colour, not just its place.
        assertEquals(RED, AudioManager.rotate(dot, 90).getPixel(0, 0));

        // A 6x4 image with its left three columns red. Rotation keeps the 6x4 size, so only rows 2
        // and 3 at columns 1 to 4 stay inside the frame.
        Pixmap half = new Pixmap(6, 4, Pixmap.Format.RGBA8888);
        half.setColor(RED);
        half.fillRectangle(0, 0, 3, 4);
        Pixmap turned = AudioManager.rotate(half, 90);
        assertEquals(6, turned.getWidth());
        assertEquals(4, turned.getHeight());
        // the left half turns to the bottom; the parts turned out of the frame are cut off
        assertEquals("1,2 2,2 3,2 4,2 1,3 2,3 3,3 4,3", set(turned));
    }

    @Test
    void scaleYFlipsTheFieldHeight() {
        // scaleY(y) is 512 - y with no clamping, so 100 gives 412 and 600 gives -88.
        assertEquals(512f, AudioManager.scaleY(0));
        assertEquals(412f, AudioManager.scaleY(100));
        assertEquals(-88f, AudioManager.scaleY(600));
    }

    @Test
    void toDesignMapsTheWindowOntoNineSixtyByFiveForty() throws Exception {
        Gl.run(() -> {
            // The window is 960x540, so its full width maps to 960 and a quarter of its height to
            // 540 / 4 = 135.
            int w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
            assertEquals(960f, AudioManager.toDesignX(w), 1e-3f);
            assertEquals(135f, AudioManager.toDesignY(h / 4f), 1e-3f);
            // the same on a window twice as large; Gl.run puts the real Gdx.graphics back
            Graphics real = Gdx.graphics;
            // With the reported size doubled, the old full width w now maps to 480 and the doubled
            // height to 540.
            Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[]{Graphics.class},
                    (proxy, method, args) -> method.getName().equals("getWidth") ? 2 * w
                            : method.getName().equals("getHeight") ? 2 * h : method.invoke(real, args));
            assertEquals(480f, AudioManager.toDesignX(w), 1e-3f);
            assertEquals(540f, AudioManager.toDesignY(2 * h), 1e-3f);
        });
    }

    @Test
    void angleBetweenIsZeroToTheRightNinetyUpAndNeverNegative() {
        // From (5,5) to (9,1) points down-right, -45 degrees by atan2, which is reported as 315;
        // results lie between 0 and 360.
        assertEquals(0f, AudioManager.angleBetween(5, 5, 9, 5), 0.01f);
        assertEquals(90f, AudioManager.angleBetween(5, 5, 5, 9), 0.01f);
        assertEquals(180f, AudioManager.angleBetween(5, 5, 1, 5), 0.01f);
        assertEquals(270f, AudioManager.angleBetween(5, 5, 5, 1), 0.01f);
        assertEquals(315f, AudioManager.angleBetween(5, 5, 9, 1), 0.01f);
    }
}
