/*
 * Records each texture draw as a Draw of texture, x, y and rotation instead of rendering it. Tests
 * can then ask what was drawn last, whether an asset was drawn, and which asset sits at an exact
 * point. Asset lookups go through Assets.manager, so the assets must already be loaded.
 */
package app.room;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import core.Assets;

/**
 * A SpriteBatch that only writes down what it is asked to draw (GL thread only).
 */
class DrawLog extends SpriteBatch {
    /**
     * Only the fields the tests compare are kept; size, origin, scale, source region and flips are
     * dropped.
     */
    record Draw(Texture texture, float x, float y, float rotation) { }

    final List<Draw> draws = new ArrayList<>();

    @Override
    public void draw(Texture texture, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight,
            boolean flipX, boolean flipY) {
        draws.add(new Draw(texture, x, y, rotation));
    }

    @Override
    public void draw(Texture texture, float x, float y, float width, float height) {
        // This overload takes no rotation, so 0 is recorded.
        draws.add(new Draw(texture, x, y, 0));
    }

    Draw last() {
        // This throws IndexOutOfBoundsException when nothing was drawn.
        return draws.get(draws.size() - 1);
    }

    boolean drew(String asset) {
        // The check compares by identity with the manager's loaded Texture for the asset, so a
        // different Texture of the same file would not count.
        return draws.stream().anyMatch(d -> d.texture() == Assets.manager.get(asset, Texture.class));
    }

    // the asset drawn at (x, y), or null
    String at(float x, float y) {
        for (Draw d : draws) {
            // Both x and y must be exactly equal; the first matching draw wins, and its asset file
            // name is returned.
            if (d.x() == x && d.y() == y) return Assets.manager.getAssetFileName(d.texture());
        }
        return null;
    }
}
