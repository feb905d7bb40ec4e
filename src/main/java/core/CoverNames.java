package core;

import com.badlogic.gdx.graphics.Color;

/**
 * Chapter titles, one per ui/coverN.png, and the tints of the speakers in the cut-scenes.
 * The titles are placeholders that show only their key.
 */
public final class CoverNames {
    public static final String[] names = {"[1]", "[2]", "[3]", "[4]", "[5]", "[6]", "[7]"};

    public static final Color narratorColor = Color.LIGHT_GRAY;
    public static final Color callerColor = Color.ORANGE;
    public static final Color leadColor = Color.SKY;
    public static final Color partnerColor = Color.LIME;
    public static final Color gunmanColor = Color.GOLD;
    public static final Color mafiaColor = Color.SCARLET;
}
