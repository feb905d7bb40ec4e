/*
 * Runs a single-actor cutscene in world 11: narration and one line, a walk left to a fixed X, a
 * run of dialogue lines, then a timed sweep of the actor's third input and a final walk. Steps 3,
 * 12 and 13 belong to updateMotion. advanceStep has no case for them, so advancing does nothing
 * while the actor walks or sweeps.
 */
package app.phonecall.scene;

import core.AudioManager;
import core.CoverNames;
import level.World;
import game.enemy.CharacterType;
import game.enemy.Enemy;

public final class LastLineScene2 extends Scene {
    private final Enemy actor;

    public LastLineScene2() {
        world = new World(11);
        actor = new Enemy(world, CharacterType.RICHARD, 0, 305, AudioManager.scaleY(382), 180);
        actor.setSpeed(40f);
        world.getActors().add(actor);
        this.x = actor.getX();
        this.y = actor.getY();
        setTarget(actor.getX(), actor.getY());
        tint = CoverNames.narratorColor;
        line = lookupLine(69);
    }

    @Override
    public void advanceStep() {
        switch (step) {
            case 1:
                step = 2;
                tint = CoverNames.leadColor;
                line = lookupLine(70);
                break;
            case 2:
                step = 3;
                // Clearing the line and moving to step 3 hands control to updateMotion for the
                // walk.
                line = "";
                break;
            case 4:
                step = 5;
                line = lookupLine(72);
                break;
            case 5:
                step = 6;
                line = lookupLine(73);
                break;
            case 6:
                step = 7;
                line = lookupLine(74);
                break;
            case 7:
                step = 8;
                line = lookupLine(75);
                break;
            case 8:
                step = 9;
                line = lookupLine(76);
                break;
            case 9:
                step = 10;
                line = lookupLine(77);
                break;
            case 10:
                step = 11;
                line = lookupLine(78);
                break;
            case 11:
                step = 12;
                line = "";
                recordEvent("last_line");
                break;
        }
    }

    @Override
    public void updateMotion() {
        if (step == 3) {
            actor.setMoveInput(180, -1, -1, false);
            setTarget(actor.getX(), actor.getY());
            if (actor.getX() <= 215) {
                step = 4;
                actor.setMoveInput(-1, -1, -1, false);
                line = lookupLine(71);
            }
        } else if (step == 12) {
            if (secondsSince("last_line") > 1f) {
                // After a one-second pause the angle climbs 180 degrees over two seconds. At 2 s
                // after 'last_line' it is 90, giving a third input of 90; by 3 s it is clamped at
                // 180, giving 0, and step 13 starts.
                float dropAngle = (secondsSince("last_line") - 1f) / 2f * 180f;
                if (dropAngle > 180) dropAngle = 180;
                actor.setMoveInput(-1, -1, 180 - dropAngle, false);
                if (secondsSince("last_line") > 3f) {
                    step = 13;
                    actor.setMoveInput(-1, -1, -1, false);
                }
            }
        } else if (step == 13) {
            // Step 13 reissues the 0 walk input and sets done on every frame.
            actor.setMoveInput(0, -1, -1, false);
            done = true;
        }
        world.update();
    }
}
