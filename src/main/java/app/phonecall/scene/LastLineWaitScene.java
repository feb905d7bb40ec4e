/*
 * Walks Richard in along 270 until he reaches a fixed stop point, then runs two lines and ends one
 * second after the last one is cleared. The narrator line is cleared by advanceStep in step 1
 * without changing step. Step 2 and the lead's line are set only by updateMotion, once the stop
 * condition holds and line is empty, so the scene needs both the arrival and the dismissal, in
 * either order.
 */
package app.phonecall.scene;

import core.Assets;
import core.AudioManager;
import core.CoverNames;
import game.enemy.CharacterType;
import game.enemy.Enemy;
import level.World;

/**
 * Richard walks in, stops and says a last line.
 */
public final class LastLineWaitScene extends Scene {
    private final Enemy richardActor;

    public LastLineWaitScene() {
        world = new World(0);
        richardActor = new Enemy(world, CharacterType.RICHARD, 0, 275f, AudioManager.scaleY(65f), 270f);
        richardActor.setSpeed(45f);
        richardActor.setMoveInput(270f, -1f, -1f, false);
        world.getActors().add(richardActor);
        x = richardActor.getX(); y = richardActor.getY();
        setTarget(richardActor.getX(), richardActor.getY());
        tint = CoverNames.narratorColor;
        line = Assets.dialogLine(52);
    }

    @Override
    public void advanceStep() {
        switch (step) {
            case 1: line = ""; break;
            case 2: step = 3; line = ""; recordEvent("last_line"); break;
            default: break;
        }
    }

    @Override
    public void updateMotion() {
        if (step == 1) {
            // Either crossing below scaleY(245) or 7 seconds elapsed stops the walk; y is then
            // snapped to scaleY(245) so the stop point is the same whichever condition fired.
            if (richardActor.getY() < AudioManager.scaleY(245f) || getElapsed() > 7f) {
                richardActor.setMoveInput(-1f, -1f, -1f, false);
                richardActor.setPosition(richardActor.getX(), AudioManager.scaleY(245f));
                if (line.isEmpty()) { step = 2; tint = CoverNames.leadColor; line = Assets.dialogLine(53); }
            }
            setTarget(richardActor.getX(), richardActor.getY());
        } else if (step == 3 && secondsSince("last_line") > 1f) {
            step = 4; done = true;
        }
        world.update();
    }
}
