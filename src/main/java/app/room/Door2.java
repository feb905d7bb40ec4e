/*
 * Models a swinging door leaf as a 32-by-4 polygon that pivots on its origin, blocks movement
 * through its rotated bounding box, and is pushed open by enemies. Each call to updateAgents turns
 * the leaf away from the first capable enemy touching one of its long edges, clamped to 110
 * degrees either side of the starting angle. draw renders the texture using the polygon's
 * position, origin and rotation.
 */
package app.room;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import core.Assets;


import game.enemy.Enemy;
import game.enemy.EnemyState;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Intersector;

public final class Door2 extends Placeable {

    /**
     * Swing limits are fixed at construction around the starting rotation, so a door built with
     * rot 90 stays between -20 and 200 degrees.
     */
    private final float minAngle;
    private final float maxAngle;

    /**
     * Scratch rectangle shared by overlaps and updateAgents, so its contents only hold meaning
     * during a single call.
     */
    private final Rectangle tmpRect;
    private final Polygon polygon;

    public Door2(float x, float y, float rot, boolean opposite) {
        minAngle = rot - 110f;
        maxAngle = rot + 110f;
        tmpRect = new Rectangle();
        sprite = Assets.manager.get("doors/wooden_door.png", Texture.class);
        polygon = new Polygon(new float[]{0, 0, 32, 0, 32, 4, 0, 4});
        polygon.setPosition(x, y);
        polygon.setRotation(rot);
        // With opposite set, polygon.setOrigin receives (32, 0), the far end of the leaf, instead of (0,
        // 0).
        if (opposite) polygon.setOrigin(32, 0);
        else polygon.setOrigin(0, 0);
    }

    public boolean overlaps(float x, float y, float w, float h) {
        tmpRect.set(x, y, w, h);
        // Tests the axis-aligned box around the rotated leaf, so a leaf at 45 degrees blocks its
        // whole enclosing square of roughly 25 by 25 units.
        return polygon.getBoundingRectangle().overlaps(tmpRect);
    }

    public void updateAgents(Array<Enemy> enemies) {
        boolean updated = false;

        for (Enemy enemy : enemies) {
            // Only enemies in the CAPABLE state can push the leaf or be knocked down.
            if (enemy.getState() != EnemyState.CAPABLE) continue;

            // The enemy box is centred on its position: size 10 at (100, 50) gives a rectangle
            // from (95, 45) to (105, 55).
            tmpRect.set(enemy.getX() - (enemy.getSize() / 2f), enemy.getY() - (enemy.getSize() / 2f), enemy.getSize(), enemy.getSize());

            float[] vertices = polygon.getTransformedVertices();
            // Touching the segment from entries 0-3 pushes by 270 times the delta time toward maxAngle.
            // Touching the one from entries 4-7 pushes toward minAngle.
            if (Intersector.intersectSegmentRectangle(vertices[0], vertices[1], vertices[2], vertices[3], tmpRect)) {
                // Once the door has been pushed this frame, the next enemy touching it is knocked down.
                if (updated) {
                    enemy.knockDown(polygon.getRotation() - 90f);
                    break;
                }
                // At 60 frames per second the delta is about 1/60, so the leaf turns about 4.5
                // degrees per frame.
                polygon.rotate(Gdx.graphics.getDeltaTime() * 270f);
                if (polygon.getRotation() > maxAngle) polygon.setRotation(maxAngle);

                updated = true;
            } else if (Intersector.intersectSegmentRectangle(vertices[6], vertices[7], vertices[4], vertices[5], tmpRect)) {
                if (updated) {
                    enemy.knockDown(polygon.getRotation() + 90f);
                    break;
                }
                polygon.rotate(Gdx.graphics.getDeltaTime() * -270f);
                if (polygon.getRotation() < minAngle) polygon.setRotation(minAngle);

                updated = true;
            }
        }
    }

    public void draw(SpriteBatch batch) {
        batch.draw(sprite, polygon.getX(), polygon.getY(), polygon.getOriginX(), polygon.getOriginY(), sprite.getWidth(), sprite.getHeight(), 1, 1, polygon.getRotation(), 0, 0, sprite.getWidth(), sprite.getHeight(), false, false);
    }

}
