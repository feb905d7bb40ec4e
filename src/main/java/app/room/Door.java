package app.room;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import core.Assets;

import game.enemy.Enemy;

/**
 * Interactable furniture object for labyrinth nodes
 */
public final class Door extends Placeable
{
    /** Vertical vs horizontal setup */
    private final boolean vertical;
    /** The door's offset based on whether it should
     * slide open or close */
    private float offset = 0.0f;
    /** The current timer for the door transition */
    private float openTimer = 0.0f;
    /** The flag indicating whether the door is open or not */
    private boolean open = false;
    /** How far should the door open */
    private final float slideLimit;

    /**
     * Create a new door
     *
     * @param x X position
     * @param y Y position
     * @param vertical Orientation
     * @param doubleDoor Whether the door is a double door
     */
    public Door(float x, float y, boolean vertical, boolean doubleDoor)
    {
        this.x = x;
        this.y = y;
        this.vertical = vertical;

        if (!doubleDoor)
        {
            super.sprite = Assets.manager.get("doors/glass_door_single.png");
            slideLimit = 32f;
        }
        else
        {
            super.sprite = Assets.manager.get("doors/glass_door_double.png");
            slideLimit = 64f;
        }
    }

    /**
     * Check whether passed entity coordinates collide with door collision rectangle
     *
     * @param x1 Entity X position
     * @param y1 Entity Y position
     * @param w Entity width
     * @param h Entity height
     * @return Collision state
     */
    public boolean collidesWith(float x1, float y1, float w, float h)
    {
        // Door is (partly) open
        if (offset < 0)
        {
            // Any opening at all, even a fraction of a unit, removes the whole collision
            // rectangle, not just the uncovered part.
            return false;
        }

        return x1 + w > x &&
               x1 < x + sprite.getWidth() &&
               y1 + h > y &&
               y1 < y + sprite.getHeight();
    }

    /**
     * Slide the door open while an entity is near it,
     * closed otherwise
     */
    public void update(Array<Enemy> enemyList)
    {
        // Is any entity near the door?
        boolean nearDoor = false;

        for (Enemy enemy : enemyList)
        {
            // Only enemies count. One within 64 units of the sprite centre is enough to open the
            // door.
            if (Vector2.dst(enemy.getX(), enemy.getY(), x + sprite.getWidth() / 2.f, y + sprite.getHeight() / 2.f) <= 64f)
            {
                nearDoor = true;
                break;
            }
        }

        // The door opening state is reset upon status change
        if (nearDoor != open)
        {
            // Resetting makes the first step after a change exactly 16 units whatever the frame
            // time, since 16 / delta * delta = 16.
            openTimer = 0f;
        }

        open = nearDoor;

        if (open)
        {
            if (offset >= -slideLimit)
            {
                openTimer += Gdx.graphics.getDeltaTime();
                // The step is 16 / openTimer * delta, so it shrinks as the timer grows. At delta
                // 0.016 the steps are 16, 8, 5.3 and so on.
                offset -= (16.0f / openTimer) * Gdx.graphics.getDeltaTime();

                // The slide stops at exactly -slideLimit (32 for single doors, 64 for double
                // doors). Resetting the timer restarts the easing for the next slide.
                if (offset < -slideLimit)
                {
                    offset = -slideLimit;
                    openTimer = 0;
                }
            }
        }
        else
        {
            if (offset <= 0.0f)
            {
                openTimer += Gdx.graphics.getDeltaTime();
                offset += (16.0f / openTimer) * Gdx.graphics.getDeltaTime();

                // offset never rises above 0, the closed position. collidesWith blocks again only
                // once the door is fully shut.
                if (offset > 0.0f)
                {
                    offset = 0.0f;
                    openTimer = 0;
                }
            }
        }
    }

    /**
     * Draw the door
     *
     * @param batch Render batch
     */
    public void draw(SpriteBatch batch)
    {
        if (vertical)
        {
            // Vertical doors slide along x. Horizontal ones slide along y and are passed a
            // rotation of 90.
            batch.draw(
                    sprite,
                    x + offset,
                    y,
                    sprite.getWidth(),
                    sprite.getHeight()
            );
        }
        else
        {
            batch.draw(
                    sprite,
                    x,
                    y + offset,
                    0, 0,
                    sprite.getWidth(),
                    sprite.getHeight(),
                    1f, 1f,
                    90f,
                    0, 0,
                    sprite.getWidth(), sprite.getHeight(),
                    false, false
            );
        }
    }
}
