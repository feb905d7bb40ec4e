package app.room;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import core.AudioManager;
import core.Assets;


/**
 * Furniture props for labyrinth based rooms
 */
public final class Furniture
{
    /** Name for furniture identification */
    private final String name;
    /** Absolute X position of the furniture */
    private final float x;
    /** Absolute Y position of the furniture */
    private final float y;
    /** The rotation angle of the furniture */
    private final float rotation;
    /** The type of the furniture sprite to render */
    private FurnitureType type;
    /** Aesthetic sprite of the furniture */
    private Texture sprite;

    /**
     * When a furniture object is drawn, its frame is
     * written here. The object is only drawn again
     * for a later frame, so it appears once per frame.
     */
    private long lastDrawFrame = 0;

    /**
     * Create a furniture object
     *
     * @param x X position
     * @param y Y position
     * @param rotation Rotation angle
     * @param type Furniture type
     */
    public Furniture(float x, float y, float rotation, FurnitureType type)
    {
        // Without a name, a six-character AudioManager.randomString result is used, so callers
        // cannot know the name in advance.
        this(x, y, rotation,type, AudioManager.randomString(6));
    }

    public String getName()
    {
        return name;
    }

    /**
     * Writes the furniture into the occupied array
     * @param occupied The occupancy cache to write to
     */
    public void markOccupied(boolean[][] occupied)
    {
        // prepare() is called before getPixmap() reads the texture's pixel data.
        sprite.getTextureData().prepare();
        Pixmap pixmap = sprite.getTextureData().consumePixmap();
        // The pixmap is rotated by the same angle the sprite is drawn with, so the marked cells
        // follow the drawn shape.
        Pixmap rotated = AudioManager.rotate(pixmap, rotation);
        pixmap.dispose();

        // fx walks pixel rows and fy walks columns. occupied is indexed [column][row], so the
        // array must cover x ± width/2 and y ± height/2, or the write throws
        // ArrayIndexOutOfBoundsException.
        for (int fx = 0; fx < sprite.getHeight(); ++fx)
        {
            for (int fy = 0; fy < sprite.getWidth(); ++fy)
            {
                // Only non-transparent furniture pixels are marked as occupied
                if (rotated.getPixel(fy, fx) != 0)
                {
                    // Worked example: a 32-wide sprite at x = 100 fills columns 84 to 115. The row
                    // uses height - fx, so pixel row 0 lands at the upper edge: height 32 at y =
                    // 100 gives row 116.
                    occupied
                            [(int)((x - sprite.getWidth() / 2.0f) + fy)]
                            [(int)((y - sprite.getHeight() / 2.0f) + (pixmap.getHeight() - fx))]
                            = true;
                }
            }
        }

        // Released only after the last cell has been read from it.
        rotated.dispose();
    }

    /**
     * Draw the furniture
     *
     * @param batch Spritebatch for rectangle rendering
     * @param frame Current frame
     */
    public void draw(SpriteBatch batch, long frame)
    {
        // Not drawn yet in this frame
        if (lastDrawFrame < frame)
        {
            // Storing the frame before drawing makes any further call with the same frame number
            // do nothing. lastDrawFrame starts at 0, so frame numbers must be above 0 for the
            // first draw to happen.
            lastDrawFrame = frame;

            // The corner passed is half the sprite size left of and below (x, y), so (x, y) is the
            // sprite's centre, the same point markOccupied works around.
            batch.draw(
                    sprite,
                    x - (sprite.getWidth() / 2.0f),
                    y - (sprite.getHeight() / 2.0f),
                    sprite.getWidth() / 2.0f,
                    sprite.getHeight() / 2.0f,
                    sprite.getWidth(),
                    sprite.getHeight(),
                    1.0f, 1.0f,
                    rotation,
                    0, 0,
                    sprite.getWidth(), sprite.getHeight(),
                    false, false
            );
        }
    }

    /**
     * Create a furniture object with a name
 *
     * @param x X position
     * @param y Y position
     * @param rotation Rotation angle
     * @param type Furniture type
     * @param name Mandatory name
     */
    public Furniture(float x, float y, float rotation,FurnitureType type, String name)
    {
        this.name = name;
        this.x = x;
        // The stored y is the AudioManager.scaleY result, not the argument. Both draw and
        // markOccupied use this converted value.
        this.y = AudioManager.scaleY(y);
        this.rotation = rotation;

        this.type = type;

        // There is no default case. A type without a case leaves sprite null, and then draw and
        // markOccupied throw NullPointerException.
        switch (this.type)
        {
            case CHAIR:
                this.sprite = Assets.manager.get("props/chair.png");
                break;

            case TABLE:
                this.sprite = Assets.manager.get("props/metallic_table.png");
                break;

            case KITCHEN:
                this.sprite = Assets.manager.get("props/kitchen.png");
                break;

            case WORKTABLE:
                this.sprite = Assets.manager.get("props/worktable.png");
                break;

            case ROUND_TABLE:
                this.sprite = Assets.manager.get("props/round_table.png");
                break;

            case PHONE_HANGED:
                this.sprite = Assets.manager.get("props/landline_phone_hanged.png");
                break;

            case PHONE_PICKED:
                this.sprite = Assets.manager.get("props/landline_phone_picked.png");
                break;

            case REPAIRED_CAR:
                this.sprite = Assets.manager.get("props/repaired_car.png");
                break;

            case BOOKCASE:
                this.sprite = Assets.manager.get("props/bookcase.png");
                break;

            case ARMY_BED:
                this.sprite = Assets.manager.get("props/army_bed.png");
                break;

            case BATH:
                this.sprite = Assets.manager.get("props/bath.png");
                break;

            case BED:
                this.sprite = Assets.manager.get("props/bed.png");
                break;

            case COMPUTER_TABLE:
                this.sprite = Assets.manager.get("props/computer_table.png");
                break;

            case RECEPTION:
                this.sprite = Assets.manager.get("props/reception.png");
                break;

            case SINK:
                this.sprite = Assets.manager.get("props/sink.png");
                break;

            case SOFA:
                this.sprite = Assets.manager.get("props/sofa.png");
                break;

            case TOILET:
                this.sprite = Assets.manager.get("props/toilet.png");
                break;

            case NEWSPAPER:
                this.sprite = Assets.manager.get("props/newspaper.png");
                break;
        }
    }
}
