/*
 * Plays a scripted cutscene in world 19. An armed ARTEM actor walks in, a long dialogue runs
 * against a MAFIA actor, and the armed actor then acts on that second actor until it is DEAD.
 * advanceStep moves through the dialogue one line per call. updateMotion runs the steps that wait
 * on a position or a timer. The two hand off through the shared step counter and the timestamps
 * stored by recordEvent, and every updateMotion call ends with world.update.
 */
package app.phonecall.scene;

import core.Assets;
import core.AudioManager;
import core.CoverNames;
import level.World;
import game.enemy.CharacterType;
import game.enemy.Enemy;
import game.enemy.EnemyState;

public final class ArmedScene extends Scene {
    private final Enemy armedActor;
    private final Enemy secondActor;

    public ArmedScene() {
        world = new World(19);
        armedActor = new Enemy(world, CharacterType.ARTEM, 0, 464, AudioManager.scaleY(200), 90);
        armedActor.setSpeed(45f);
        armedActor.setHeldItemType(4);
        armedActor.setAmmo(999);
        // updateMotion step 1 keeps reissuing this 270 input until the actor's Y is no longer
        // above scaleY(305).
        armedActor.setMoveInput(270, -1, -1, false);

        secondActor = new Enemy(world, CharacterType.MAFIA, 1, 464, AudioManager.scaleY(350), 90);

        world.getActors().addAll(armedActor, secondActor);
        // The camera starts on the armed actor with no easing; the first ease begins when
        // updateMotion step 1 calls setTarget.
        this.x = armedActor.getX();
        this.y = armedActor.getY();
        tint = CoverNames.narratorColor;
        line = Assets.dialogLine(96);
    }

    @Override
    public void advanceStep() {
        switch (step) {
            // Step 1 only clears the opening narration and leaves step at 1. updateMotion moves to
            // step 2 once the walk has stopped and the line is empty, whichever of the two happens
            // first.
            case 1:

                line = "";
                break;
            case 2:
                step = 3;
                tint = CoverNames.partnerColor;
                line = lookupLine(98);
                setTarget(armedActor.getX(), armedActor.getY());
                break;
            case 3:
                step = 4;
                tint = CoverNames.callerColor;
                line = lookupLine(99);
                setTarget(secondActor.getX(), secondActor.getY());
                break;
            case 4:
                step = 5;
                line = lookupLine(99);
                break;
            case 5:
                step = 6;
                line = lookupLine(100);
                break;
            case 6:
                step = 7;
                line = lookupLine(101);
                break;
            case 7:
                step = 8;
                line = lookupLine(102);
                break;
            case 8:
                step = 9;
                line = lookupLine(103);
                break;
            case 9:
                step = 10;
                line = lookupLine(104);
                break;
            case 10:
                step = 11;
                line = lookupLine(105);
                break;
            case 11:
                step = 12;
                line = lookupLine(106);
                break;
            case 12:
                step = 13;
                line = lookupLine(107);
                break;
            case 13:
                step = 14;
                line = lookupLine(108);
                break;
            case 14:
                step = 15;
                line = lookupLine(109);
                break;
            case 15:
                step = 16;
                line = lookupLine(110);
                break;
            case 16:
                step = 17;
                line = lookupLine(111);
                break;
            case 17:
                step = 18;
                tint = CoverNames.partnerColor;
                line = lookupLine(112);
                setTarget(armedActor.getX(), armedActor.getY());
                break;
            case 18:
                step = 19;
                line = lookupLine(113);
                break;
            // The 'last_line' timestamp recorded here is required by updateMotion step 20;
            // secondsSince on a name that was never recorded would unbox null and throw.
            case 19:
                step = 20;
                line = "";
                recordEvent("last_line");
                break;
        }
    }

    @Override
    public void updateMotion() {
        switch (step) {
            case 1:
                // While the actor is above the threshold, the walk input and camera target are
                // reissued every frame, so the one-second ease restarts from the current view and
                // the camera trails the actor.
                if (armedActor.getY() > AudioManager.scaleY(305)) {
                    armedActor.setMoveInput(270, -1, -1, false);
                    setTarget(armedActor.getX(), armedActor.getY());
                } else {
                    armedActor.setMoveInput(-1, -1, -1, false);
                    if (line.isEmpty()) {
                        step = 2;
                        tint = CoverNames.callerColor;
                        line = lookupLine(97);
                        setTarget(secondActor.getX(), secondActor.getY());
                    }
                }
                break;
            case 20:
                // One second after the last line, the second-slot input 270 is repeated each frame
                // until the second actor reports DEAD. Inputs are then cleared and 'after_kill' is
                // stamped.
                if (secondsSince("last_line") > 1f) {
                    if (secondActor.getState() != EnemyState.DEAD) {
                        armedActor.setMoveInput(-1, 270, -1, false);
                    } else {
                        step = 21;
                        armedActor.setMoveInput(-1, -1, -1, false);
                        recordEvent("after_kill");
                    }
                }
                break;
            case 21:
                // One second after the kill, the held item type becomes 0 and 'after_unarmed' is
                // stamped for step 22.
                if (secondsSince("after_kill") > 1f) {
                    step = 22;
                    armedActor.setHeldItemType(0);
                    recordEvent("after_unarmed");
                }
                break;
            case 22:
                if (secondsSince("after_unarmed") > 1f) {
                    // After a one-second pause the angle grows 180 degrees over 2.5 s. At 2.25 s
                    // it is (1.25 / 2.5) * 180 = 90, so the third input is 180; at 3.5 s it is
                    // clamped to 180, giving an input of 90.
                    float stabAngle = (secondsSince("after_unarmed") - 1f) / 2.5f * 180f;
                    if (stabAngle > 180) stabAngle = 180;
                    armedActor.setMoveInput(-1, -1, 270 - stabAngle, false);
                    // done is set again on every frame from one second on, while the motion keeps
                    // running until step 23.
                    done = true;
                }
                // Past 3.5 s the scene leaves step 22 with a 90 walk input. No case handles step
                // 23, so that input stays while world.update keeps running.
                if (secondsSince("after_unarmed") > 3.5f) {
                    step = 23;
                    armedActor.setMoveInput(90, -1, -1, false);
                }
                break;
        }
        world.update();
    }
}
