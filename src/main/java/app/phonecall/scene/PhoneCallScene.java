/*
 * Opens mid-call with the phone off the hook and Richard in his calling animation, hangs up, turns
 * him toward Artem for an alternating dialogue, then walks him off. advanceStep handles the spoken
 * steps. Step 5, a timed turn, and step 13, the exit walk, run only in updateMotion; advanceStep
 * has no case 5, so advancing during the turn does nothing.
 */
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
 * Richard finishes a phone call and hangs up, turns to talk with Artem,
 * then walks away.
 */
public final class PhoneCallScene extends Scene {
    private final Enemy richardActor;
    private final Enemy artemActor;

    public PhoneCallScene() {
        world = new World(0);
        // Any furniture named "phone_hanged" is removed first, so the picked-up phone placed next
        // takes its spot at 243, 290.
        world.getFurniture().removeFurnitureNamed("phone_hanged");
        world.getFurniture().placeItem(new Furniture(243f, 290f, 0f, FurnitureType.PHONE_PICKED, "phone_picked"));
        richardActor = new Enemy(world, CharacterType.RICHARD, 0, 0f, 0f, 180f);
        richardActor.setPosition(262f, AudioManager.scaleY(289f));
        richardActor.playForcedAnimation("phone_calling");
        richardActor.setSpeed(45f);
        artemActor = new Enemy(world, CharacterType.ARTEM, 0, 0f, 0f, 180f);
        artemActor.setPosition(392f, AudioManager.scaleY(291f));
        artemActor.playForcedAnimation("sitting_lean_forward");
        world.getActors().addAll(richardActor, artemActor);
        // x and y start at a fixed point rather than on Richard, while the target is set to
        // Richard's position.
        x = 256f;
        y = AudioManager.scaleY(228f);
        setTarget(richardActor.getX(), richardActor.getY());
        tint = CoverNames.narratorColor;
        line = Assets.dialogLine(1);
    }

    @Override
    public void advanceStep() {
        switch (step) {
            case 1: step = 2; tint = CoverNames.callerColor; line = Assets.dialogLine(2); break;
            case 2: step = 3; line = Assets.dialogLine(3); break;
            case 3: step = 4; tint = CoverNames.narratorColor; line = Assets.dialogLine(4); break;
            case 4:
                step = 5;
                world.getFurniture().removeFurnitureNamed("phone_picked");
                world.getFurniture().placeItem(new Furniture(243f, 290f, 0f, FurnitureType.PHONE_HANGED, "phone_hanged"));
                richardActor.playForcedAnimation("");
                // Recording "call ended" starts the clock that step 5 in updateMotion reads for
                // the pause and the turn.
                line = ""; recordEvent("call ended");
                break;
            case 6: step = 7; tint = CoverNames.partnerColor; line = Assets.dialogLine(6); setTarget(artemActor.getX(), artemActor.getY()); break;
            case 7: step = 8; tint = CoverNames.leadColor; line = Assets.dialogLine(7); setTarget(richardActor.getX(), richardActor.getY()); break;
            case 8: step = 9; tint = CoverNames.partnerColor; line = Assets.dialogLine(8); setTarget(artemActor.getX(), artemActor.getY()); break;
            case 9: step = 10; tint = CoverNames.leadColor; line = Assets.dialogLine(9); setTarget(richardActor.getX(), richardActor.getY()); break;
            case 10: step = 11; tint = CoverNames.partnerColor; line = Assets.dialogLine(10); setTarget(artemActor.getX(), artemActor.getY()); break;
            case 11: step = 12; tint = CoverNames.leadColor; line = Assets.dialogLine(11); setTarget(richardActor.getX(), richardActor.getY()); break;
            case 12: step = 13; line = ""; done = true; break;
            default: break;
        }
    }

    @Override
    public void updateMotion() {
        if (step == 5) {
            if (secondsSince("call ended") > 1f) {
                // After a one-second pause the value falls by 90 per second: 180 at 1 s, 90 at 2 s
                // and 0 at 3 s.
                float direction = 180f - ((secondsSince("call ended") - 1f) / 2f) * 180f;
                richardActor.setMoveInput(-1f, -1f, direction, false);
            }
            if (secondsSince("call ended") > 3f) {
                step = 6; tint = CoverNames.leadColor; line = Assets.dialogLine(5);
                richardActor.setMoveInput(-1f, -1f, -1f, false);
            }
        } else if (step == 13) {
            // Step 13 is reached with done already set; each call keeps Richard walking along 85
            // and moves the target with him.
            richardActor.setMoveInput(85f, -1f, -1f, false);
            setTarget(richardActor.getX(), richardActor.getY());
        }
        world.update();
    }
}
