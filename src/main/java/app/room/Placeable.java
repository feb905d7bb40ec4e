package app.room;

import com.badlogic.gdx.graphics.Texture;

/**
 * Blueprint object for props and such
 */
public abstract class Placeable
{
    /** Key X position of placeable object */
    protected float x;
    /** Key Y position of placeable object */
    protected float y;
    /** The asset sprite to render */
    protected Texture sprite;
}
