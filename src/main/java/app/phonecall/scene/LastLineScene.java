/*
 * Plays a short two-line exchange with Richard, then turns him and walks him off. advanceStep
 * moves through the spoken lines and records the "last_line" event. updateMotion reads the time
 * since that event to turn the actor, and after two seconds sets step 4 and done, leaving him
 * walking along 180 on each later call.
 */
package app.phonecall.scene;

import core.AudioManager;
import core.CoverNames;
import game.enemy.CharacterType;
import game.enemy.Enemy;
import level.World;

/**
 * Richard says his last lines, turns around and walks away.
 */
public final class LastLineScene extends Scene {
    private final Enemy richardActor;

    public LastLineScene() {
        world = new World(4);
        richardActor = new Enemy(world, CharacterType.RICHARD, 0, 757f, AudioManager.scaleY(257f), 0f);
        richardActor.setSpeed(40f);
        world.getActors().add(richardActor);
        x = richardActor.getX(); y = richardActor.getY();
        setTarget(richardActor.getX(), richardActor.getY());
        tint = CoverNames.narratorColor;
        line = lookupLine(28);
    }

    @Override
    public void advanceStep() {
        switch (step) {
            case 1: step = 2; tint = CoverNames.leadColor; line = lookupLine(29); break;
            case 2: step = 3; line = ""; recordEvent("last_line"); break;
            default: break;
        }
    }

    @Override
    public void updateMotion() {
        float direction;
        if (step == 3) {
            // Grows by 90 per second since the event: 0 at 0 s, 90 at 1 s and 180 at 2 s, with
            // values just past 180 on the last call before step 4.
            direction = (secondsSince("last_line") / 2f) * 180f;
            richardActor.setMoveInput(-1f, -1f, direction, false);
            if (secondsSince("last_line") > 2f) { step = 4; done = true; }
        } else if (step == 4) {
            richardActor.setMoveInput(180f, -1f, -1f, false);
        }
        world.update();
    }
}
