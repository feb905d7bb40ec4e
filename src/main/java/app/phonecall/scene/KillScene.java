/*
 * Stages a cutscene in world 16. RICHARD walks up past two MAFIA guards and a short exchange
 * plays. The hero then acts on the first guard until it is DEAD, and the second guard acts on the
 * hero until he is DEAD. advanceStep handles the dialogue lines, while updateMotion drives the
 * walking, turning and timed phases through the shared step counter and the recorded event times.
 */
package app.phonecall.scene;

import core.Assets;
import core.AudioManager;
import core.CoverNames;
import level.World;
import game.enemy.CharacterType;
import game.enemy.Enemy;
import game.enemy.EnemyState;

public final class KillScene extends Scene {
    private final Enemy hero;
    private final Enemy guardOne;
    private final Enemy guardTwo;

    public KillScene() {
        world = new World(16);
        hero = new Enemy(world, CharacterType.RICHARD, 0, 303, AudioManager.scaleY(494), 90);
        hero.setSpeed(45f);
        hero.setHeldItemType(3);
        hero.setAmmo(999);
        hero.setMoveInput(90, -1, -1, false);

        guardOne = new Enemy(world, CharacterType.MAFIA, 1, 304, AudioManager.scaleY(228), 270);
        guardTwo = new Enemy(world, CharacterType.MAFIA, 1, 357, AudioManager.scaleY(361), 180);
        guardTwo.setHeldItemType(4);
        guardTwo.setAmmo(999);

        world.getActors().addAll(hero, guardOne, guardTwo);
        this.x = hero.getX();
        this.y = hero.getY();
        setTarget(hero.getX(), hero.getY());
        tint = CoverNames.narratorColor;
        line = Assets.dialogLine(83);
    }

    @Override
    public void advanceStep() {
        switch (step) {
            // Step 1 only clears the narration; updateMotion moves to step 2 after the hero stops.
            case 1:

                line = "";
                break;
            case 2:
                step = 3;
                tint = CoverNames.gunmanColor;
                line = lookupLine(85);
                setTarget(guardOne.getX(), guardOne.getY());
                break;
            case 3:
                step = 4;
                tint = CoverNames.callerColor;
                line = lookupLine(86);
                setTarget(guardTwo.getX(), guardTwo.getY());
                break;
            case 4:
                step = 5;
                tint = CoverNames.leadColor;
                line = lookupLine(87);
                setTarget(hero.getX(), hero.getY());
                break;
            case 5:
                step = 6;
                line = "";
                // 'last_line' must be recorded here before updateMotion step 6 reads it.
                recordEvent("last_line");
                break;
        }
    }

    @Override
    public void updateMotion() {
        if (step == 1) {
            // While the hero's Y is greater than the second guard's, that guard's third input is
            // recomputed each frame as the angle from the guard to the hero.
            if (hero.getY() > guardTwo.getY()) {
                guardTwo.setMoveInput(-1, -1, AudioManager.angleBetween(guardTwo.getX(), guardTwo.getY(), hero.getX(), hero.getY()), false);
            }
            if (hero.getY() > AudioManager.scaleY(303)) {
                hero.setMoveInput(-1, -1, -1, false);
                if (line.isEmpty()) {
                    step = 2;
                    tint = CoverNames.leadColor;
                    line = lookupLine(84);
                }
            }
            // Reissuing the target every frame restarts the one-second ease from the current view,
            // so the camera trails the hero.
            setTarget(hero.getX(), hero.getY());
        } else if (step == 6) {
            if (secondsSince("last_line") > 1f) {
                if (guardOne.getState() != EnemyState.DEAD) {
                    hero.setMoveInput(-1, 90, -1, false);
                } else {
                    hero.setMoveInput(-1, -1, -1, false);
                    step = 7;
                    recordEvent("after_kill");
                }
            }
        } else if (step == 7) {
            if (hero.getState() != EnemyState.DEAD) {
                // The hero's third input starts at 90 and falls by 90 per second after
                // 'after_kill', for example 0 at one second and -90 at two. It is updated only
                // while the hero is not DEAD.
                hero.setMoveInput(-1, -1, 90 - secondsSince("after_kill") * 90, false);
            }
            // From one second on, the second guard's second input is aimed at the hero each frame;
            // step 8 begins once the hero is DEAD.
            if (secondsSince("after_kill") > 1f) {
                if (hero.getState() != EnemyState.DEAD) {
                    guardTwo.setMoveInput(-1, AudioManager.angleBetween(guardTwo.getX(), guardTwo.getY(), hero.getX(), hero.getY()), -1, false);
                } else {
                    step = 8;
                    guardTwo.setMoveInput(-1, -1, -1, false);
                    recordEvent("after_death");
                }
            }
        } else if (step == 8) {
            // done is set one second after the hero's death and stays set on later frames.
            if (secondsSince("after_death") > 1f) {
                done = true;
            }
        }
        world.update();
    }
}
