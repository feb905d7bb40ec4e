package app.room;

/**
 * Picks the sprite a Furniture loads; each constant needs a matching case in the Furniture
 * constructor.
 */
public enum FurnitureType
{
    /** Chair */
    CHAIR,
    /** kitchen*/
    KITCHEN,
    //phone
    PHONE_HANGED,
    PHONE_PICKED,
    // Metallic table
    TABLE,
    // Worktable
    WORKTABLE,
    // Round table
    ROUND_TABLE,
    // Repaired car
    REPAIRED_CAR,
    // Bookcase
    BOOKCASE,
    // beds and bath
    ARMY_BED, BATH, BED,
    // Computer table
    COMPUTER_TABLE,
    //reception
    RECEPTION,
    // kitchen sink
    SINK,
    //sofa
    SOFA,
    //toilet
    TOILET,
    //newspaper
    NEWSPAPER,
}
