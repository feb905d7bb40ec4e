package app.phonecall.scene;

import core.Assets;
import core.AudioManager;
import core.CoverNames;
import game.enemy.CharacterType;
import game.enemy.Enemy;
import app.room.Furniture;
import app.room.FurnitureType;
import level.World;

/**
 * A seated conversation between Richard and Artem, with a newspaper placed in the room.
 */
public final class NewspaperScene extends Scene {
    private final Enemy richardActor;
    private final Enemy artemActor;

    public NewspaperScene() {
        world = new World(0);
        world.getFurniture().placeItem(new Furniture(370f, 288f, 180f, FurnitureType.NEWSPAPER));
        richardActor = new Enemy(world, CharacterType.RICHARD, 0, 392f, AudioManager.scaleY(291f), 180f);
        richardActor.playForcedAnimation("sitting_lean_back");
        richardActor.setSpeed(45f);
        artemActor = new Enemy(world, CharacterType.ARTEM, 0, 308f, AudioManager.scaleY(291f), 0f);
        artemActor.setSpeed(45f);
        artemActor.playForcedAnimation("sitting_lean_forward");
        world.getActors().addAll(richardActor, artemActor);
        x = richardActor.getX(); y = richardActor.getY();
        setTarget(richardActor.getX(), richardActor.getY());
        tint = CoverNames.narratorColor;
        line = Assets.dialogLine(37);
    }

    /**
     * Steps entered as 3, 5 and 7 put the partner tint and target on Artem, and steps 2, 4, 6 and
     * 8 put the lead tint and target on Richard. In step 8 the scene clears the line and sets done
     * but keeps step at 8, so any further call repeats that branch without further change.
     */
    @Override
    public void advanceStep() {
        switch (step) {
            case 1: step = 2; tint = CoverNames.leadColor; line = lookupLine(38); break;
            case 2: step = 3; tint = CoverNames.partnerColor; line = lookupLine(39); setTarget(artemActor.getX(), artemActor.getY()); break;
            case 3: step = 4; tint = CoverNames.leadColor; line = lookupLine(40); setTarget(richardActor.getX(), richardActor.getY()); break;
            case 4: step = 5; tint = CoverNames.partnerColor; line = lookupLine(41); setTarget(artemActor.getX(), artemActor.getY()); break;
            case 5: step = 6; tint = CoverNames.leadColor; line = lookupLine(42); setTarget(richardActor.getX(), richardActor.getY()); break;
            case 6: step = 7; tint = CoverNames.partnerColor; line = lookupLine(43); setTarget(artemActor.getX(), artemActor.getY()); break;
            case 7: step = 8; tint = CoverNames.leadColor; line = lookupLine(44); setTarget(richardActor.getX(), richardActor.getY()); break;
            case 8: line = ""; done = true; break;
            default: break;
        }
    }

    @Override
    public void updateMotion() {
        world.update();
    }
}
