package app.room;

import a.i_2;

import b0.b_2;

import com.badlogic.gdx.graphics.g2d.j_2;

import f0.Assets;

import k.l_2;

import game.enemy.Enemy;
import game.enemy.EnemyState;

import y.k_2;
import y.n_2;
import y.g_2;

/**
 * A 32x4 door leaf that enemies push open. rot is its resting angle.
 */
public final class Door2 extends Placeable {

    private final float minAngle;
    private final float maxAngle;

    private final n_2 tmpRect;
    private final k_2 polygon;

    public Door2(float x, float y, float rot, boolean opposite) {
        // The swing limit is 110 degrees either side of rest, so rot 90 allows -20 to 200.
        minAngle = rot - 110f;
        maxAngle = rot + 110f;
        tmpRect = new n_2();
        sprite = Assets.manager.M("doors/wooden_door.png", l_2.class);
        polygon = new k_2(new float[]{0, 0, 32, 0, 32, 4, 0, 4});
        polygon.j(x, y);
        polygon.k(rot);
        // With opposite set, polygon.i receives (32, 0), the far end of the leaf, instead of (0,
        // 0).
        if (opposite) polygon.i(32, 0);
        else polygon.i(0, 0);
    }

    public boolean overlaps2(float x, float y, float w, float h) {
        tmpRect.set(x, y, w, h);
        return polygon.a().overlaps(tmpRect);
    }

    /**
     * Only CAPABLE enemies interact with the door. Each is tested as a square of side getSize
     * centred on its position.
     */
    public void updateAgents(b_2<Enemy> enemies) {
        boolean updated = false;

        for (Enemy enemy : enemies) {
            if (enemy.getState() != EnemyState.CAPABLE) continue;

            tmpRect.set(enemy.getX() - (enemy.getSize() / 2f), enemy.getY() - (enemy.getSize() / 2f), enemy.getSize(), enemy.getSize());

            float[] vertices = polygon.e();
            // Touching the segment from entries 0-3 pushes by 270 times i_2.b.h() toward maxAngle.
            // Touching the one from entries 4-7 pushes toward minAngle.
            if (g_2.b(vertices[0], vertices[1], vertices[2], vertices[3], tmpRect)) {
                // Once the door has been pushed this frame, the next enemy touching it is knocked down.
                if (updated) {
                    enemy.knockDown(polygon.d() - 90f);
                    break;
                }
                polygon.h(i_2.b.h() * 270f);
                // Only the bound in the push direction is clamped.
                if (polygon.d() > maxAngle) polygon.k(maxAngle);

                updated = true;
            } else if (g_2.b(vertices[6], vertices[7], vertices[4], vertices[5], tmpRect)) {
                if (updated) {
                    enemy.knockDown(polygon.d() + 90f);
                    break;
                }
                polygon.h(i_2.b.h() * -270f);
                if (polygon.d() < minAngle) polygon.k(minAngle);

                updated = true;
            }
        }
    }

    public void draw(j_2 batch) {
        batch.J(sprite, polygon.f(), polygon.g(), polygon.b(), polygon.c(), sprite.a0(), sprite.X(), 1, 1, polygon.d(), 0, 0, sprite.a0(), sprite.X(), false, false);
    }

}
