/*
 * Plays a one-actor phone scene in world 0: ARTEM sits, the phone rings, he walks to it, takes a
 * call, hangs up and leaves. advanceStep handles the dialogue steps 1–2 and 7–12, and updateMotion
 * handles the walk, pickup and exit steps 3–6 and 13, with control passed through the shared step
 * counter. The phone furniture at 243, 290 is swapped by name between "phone_hanged" and
 * "phone_picked". The step timers depend on 'phone_reached' and 'phone_hanged' being recorded
 * first.
 */
package app.phonecall.scene;

import com.badlogic.gdx.audio.Sound;
import core.Assets;
import core.AudioManager;
import core.CoverNames;
import core.Settings;
import level.World;
import app.room.Furniture;
import app.room.FurnitureType;
import game.enemy.CharacterType;
import game.enemy.Enemy;

public final class PhonePickupScene2 extends Scene {
    private final Sound phoneSound = Assets.manager.get("sounds/phone.ogg", Sound.class);
    private final Enemy actor;

    public PhonePickupScene2() {
        world = new World(0);
        actor = new Enemy(world, CharacterType.ARTEM, 0, 392, AudioManager.scaleY(291), 180);
        actor.playForcedAnimation("sitting_lean_forward");
        actor.setSpeed(45f);
        world.getActors().add(actor);
        // The camera starts on the actor without easing; the first ease begins when step 1
        // advances and pans to the phone.
        this.x = actor.getX();
        this.y = actor.getY();
        tint = CoverNames.narratorColor;
        line = lookupLine(88);
    }

    @Override
    public void advanceStep() {
        switch (step) {
            case 1:
                step = 2;
                line = lookupLine(89);
                // The tint stays the narrator's here; only the line, the camera target and the
                // ring change.
                setTarget(243, AudioManager.scaleY(290));
                phoneSound.play(Settings.soundVolume);
                break;
            case 2:
                step = 3;
                line = "";
                // Clearing the forced sitting animation lets the walk in updateMotion play from
                // step 3.
                actor.playForcedAnimation("");
                recordEvent("up_for_phone");
                break;
            case 7:
                step = 8;
                tint = CoverNames.callerColor;
                line = lookupLine(91);
                break;
            case 8:
                step = 9;
                line = lookupLine(92);
                break;
            case 9:
                step = 10;
                line = lookupLine(93);
                break;
            case 10:
                step = 11;
                tint = CoverNames.partnerColor;
                line = lookupLine(94);
                break;
            case 11:
                step = 12;
                tint = CoverNames.narratorColor;
                line = lookupLine(95);
                break;
            case 12:
                step = 13;
                world.getFurniture().removeFurnitureNamed("phone_picked");
                // Hanging up swaps the phone back and stamps 'phone_hanged' for the one-second
                // wait in step 13.
                world.getFurniture().placeItem(new Furniture(243, 290, 0, FurnitureType.PHONE_HANGED, "phone_hanged"));
                actor.playForcedAnimation("");
                line = "";
                recordEvent("phone_hanged");
                break;
        }
    }

    @Override
    public void updateMotion() {
        switch (step) {
            case 3:

                // The walk has three legs, each reissuing its input until a threshold is crossed:
                // up to scaleY(245), left to an unscaled X of 265, then down to scaleY(290). The
                // camera target is refreshed every frame of each leg.
                if (actor.getY() < AudioManager.scaleY(245)) {
                    actor.setMoveInput(90, -1, -1, false);
                } else {
                    step = 4;
                }
                setTarget(actor.getX(), actor.getY());
                break;
            case 4:

                if (actor.getX() > 265) {
                    actor.setMoveInput(180, -1, -1, false);
                } else {
                    step = 5;
                }
                setTarget(actor.getX(), actor.getY());
                break;
            case 5:

                if (actor.getY() > AudioManager.scaleY(290)) {
                    actor.setMoveInput(270, -1, -1, false);
                } else {
                    step = 6;
                    actor.setMoveInput(-1, -1, -1, false);
                    recordEvent("phone_reached");
                }
                setTarget(actor.getX(), actor.getY());
                break;
            case 6:

                // The angle rises 45 degrees per second and caps at 90 after two seconds, taking
                // the third input from 270 to 180. The pickup happens at 2.5 s, half a second
                // after the cap, and advanceStep takes over at step 7.
                float phoneArmAngle = secondsSince("phone_reached") / 2f * 90;
                if (phoneArmAngle > 90) {
                    phoneArmAngle = 90;
                }
                actor.setMoveInput(-1, -1, 270 - phoneArmAngle, false);
                if (secondsSince("phone_reached") > 2.5f) {
                    step = 7;
                    world.getFurniture().removeFurnitureNamed("phone_hanged");
                    world.getFurniture().placeItem(new Furniture(243, 290, 0, FurnitureType.PHONE_PICKED, "phone_picked"));
                    actor.playForcedAnimation("phone_calling");
                    tint = CoverNames.partnerColor;
                    line = lookupLine(90);
                }
                setTarget(actor.getX(), actor.getY());
                break;
            case 13:

                // One second after hanging up, done is set and the actor walks off at 85 with
                // speed raised to 75. Because the step stays 13, these are reapplied every later
                // frame.
                if (secondsSince("phone_hanged") > 1f) {
                    done = true;
                    actor.setMoveInput(85, -1, -1, false);
                    actor.setSpeed(75f);
                }
                setTarget(actor.getX(), actor.getY());
                break;
        }
        world.update();
    }
}
