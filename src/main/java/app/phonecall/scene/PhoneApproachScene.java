/*
 * Walks Richard in to a fixed stop beside the seated Artem, runs an alternating dialogue between
 * them and then sends both walking off. The stop and the lead's first line come from updateMotion
 * in step 1, once the actor has arrived and advanceStep has cleared the narrator line. advanceStep
 * then drives steps 2 to 8, and step 9 is handled only in updateMotion.
 */
package app.phonecall.scene;

import core.Assets;
import core.AudioManager;
import core.CoverNames;
import game.enemy.CharacterType;
import game.enemy.Enemy;
import level.World;

/**
 * Richard walks in and stops, talks with the seated Artem, then both walk off.
 */
public final class PhoneApproachScene extends Scene {
    private final Enemy richardActor;
    private final Enemy artemActor;

    public PhoneApproachScene() {
        world = new World(0);
        richardActor = new Enemy(world, CharacterType.RICHARD, 0, 275f, AudioManager.scaleY(65f), 270f);
        richardActor.setSpeed(45f);
        richardActor.setMoveInput(270f, -1f, -1f, false);
        artemActor = new Enemy(world, CharacterType.ARTEM, 0, 308f, AudioManager.scaleY(291f), 0f);
        artemActor.setSpeed(45f);
        artemActor.playForcedAnimation("sitting_lean_forward");
        world.getActors().addAll(richardActor, artemActor);
        x = richardActor.getX(); y = richardActor.getY();
        setTarget(richardActor.getX(), richardActor.getY());
        tint = CoverNames.narratorColor;
        line = Assets.dialogLine(12);
    }

    @Override
    public void advanceStep() {
        switch (step) {
            case 1: line = ""; break;
            case 2: step = 3; tint = CoverNames.partnerColor; line = Assets.dialogLine(14); setTarget(artemActor.getX(), artemActor.getY()); break;
            case 3: step = 4; tint = CoverNames.leadColor; line = Assets.dialogLine(15); setTarget(richardActor.getX(), richardActor.getY()); break;
            case 4: step = 5; tint = CoverNames.partnerColor; line = Assets.dialogLine(16); setTarget(artemActor.getX(), artemActor.getY()); break;
            case 5: step = 6; tint = CoverNames.leadColor; line = Assets.dialogLine(17); setTarget(richardActor.getX(), richardActor.getY()); break;
            case 6: step = 7; tint = CoverNames.partnerColor; line = Assets.dialogLine(18); setTarget(artemActor.getX(), artemActor.getY()); artemActor.playForcedAnimation(""); break;
            case 7: step = 8; tint = CoverNames.leadColor; line = Assets.dialogLine(19); setTarget(richardActor.getX(), richardActor.getY()); break;
            case 8: step = 9; line = ""; done = true; break;
            default: break;
        }
    }

    @Override
    public void updateMotion() {
        if (step == 1) {
            // Stops on crossing below scaleY(245) or after 7 seconds, whichever comes first, then
            // snaps y to scaleY(245) so the stop point does not depend on which condition fired.
            if (richardActor.getY() < AudioManager.scaleY(245f) || getElapsed() > 7f) {
                richardActor.setMoveInput(-1f, -1f, -1f, false);
                richardActor.setPosition(richardActor.getX(), AudioManager.scaleY(245f));
                if (line.isEmpty()) { step = 2; tint = CoverNames.leadColor; line = Assets.dialogLine(13); }
            }
            setTarget(richardActor.getX(), richardActor.getY());
        } else if (step == 9) {
            // Runs on every call once done is set: Richard heads along 265 and Artem along 110,
            // both at speed 45.
            richardActor.setMoveInput(265f, -1f, -1f, false);
            artemActor.setMoveInput(110f, -1f, -1f, false);
        }
        world.update();
    }
}
