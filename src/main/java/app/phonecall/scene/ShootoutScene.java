/*
 * Shows a short dialogue cutscene in world 13 between RICHARD and a MAFIA actor, with no scripted
 * movement. advanceStep steps through four lines, panning the camera to whichever actor speaks,
 * and sets done on the fourth call. updateMotion only updates the world.
 */
package app.phonecall.scene;

import core.Assets;
import core.AudioManager;
import core.CoverNames;
import level.World;
import game.enemy.CharacterType;
import game.enemy.Enemy;

public final class ShootoutScene extends Scene {
    private final Enemy leftActor;
    private final Enemy rightActor;

    public ShootoutScene() {
        world = new World(13);
        leftActor = new Enemy(world, CharacterType.RICHARD, 0, 320, AudioManager.scaleY(448), 90);
        rightActor = new Enemy(world, CharacterType.MAFIA, 0, 508, AudioManager.scaleY(157), 225);
        world.getActors().addAll(leftActor, rightActor);
        // The camera starts on the left actor without easing; the first pan happens when step 2
        // advances.
        this.x = leftActor.getX();
        this.y = leftActor.getY();
        tint = CoverNames.narratorColor;
        line = Assets.dialogLine(79);
    }

    @Override
    public void advanceStep() {
        switch (step) {
            case 1:
                step = 2;
                tint = CoverNames.leadColor;
                line = lookupLine(80);
                break;
            case 2:
                step = 3;
                tint = CoverNames.mafiaColor;
                line = lookupLine(81);
                setTarget(rightActor.getX(), rightActor.getY());
                break;
            case 3:
                step = 4;
                tint = CoverNames.leadColor;
                line = lookupLine(82);
                setTarget(leftActor.getX(), leftActor.getY());
                break;
            case 4:
                step = 5;
                line = "";
                done = true;
                break;
        }
    }

    @Override
    public void updateMotion() {

        world.update();
    }
}
