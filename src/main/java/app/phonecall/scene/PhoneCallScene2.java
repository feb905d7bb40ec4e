/*
 * Plays the two-actor phone-call cutscene in world 0: seated dialogue, the phone ringing, RICHARD
 * walking to it, a call, hanging up and leaving. advanceStep covers the dialogue steps 1–10, 15–17
 * and 19–20. updateMotion owns the walking and arm steps 11–14 and 18, so the two alternate by
 * handing off the shared step counter. The phone is furniture at 243, 290 that is swapped by name
 * between "phone_hanged" and "phone_picked", and each removal uses the name the previous placement
 * used. Timed steps rely on 'phone_reached' and 'phone_hanged' having been recorded first.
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

public final class PhoneCallScene2 extends Scene {
    /**
     * The ring sound is fetched from the asset manager when the scene is constructed, so it must
     * already be loaded by then.
     */
    private final Sound phoneSound = Assets.manager.get("sounds/phone.ogg", Sound.class);

    private final Enemy leanBackActor;
    private final Enemy leanForwardActor;

    public PhoneCallScene2() {
        world = new World(0);
        leanBackActor = new Enemy(world, CharacterType.RICHARD, 0, 392, AudioManager.scaleY(291), 180);
        leanBackActor.playForcedAnimation("sitting_lean_back");
        leanBackActor.setSpeed(45f);
        leanForwardActor = new Enemy(world, CharacterType.ARTEM, 0, 308, AudioManager.scaleY(291), 0);
        leanForwardActor.setSpeed(45f);
        leanForwardActor.playForcedAnimation("sitting_lean_forward");
        world.getActors().addAll(leanBackActor, leanForwardActor);
        this.x = leanForwardActor.getX();
        this.y = leanForwardActor.getY();
        setTarget(leanForwardActor.getX(), leanForwardActor.getY());
        tint = CoverNames.narratorColor;
        line = Assets.dialogLine(54);
    }

    @Override
    public void advanceStep() {
        switch (step) {
            case 1:
                step = 2;
                tint = CoverNames.partnerColor;
                line = lookupLine(55);
                setTarget(leanForwardActor.getX(), leanForwardActor.getY());
                break;
            case 2:

                step = 3;
                tint = CoverNames.leadColor;
                line = lookupLine(56);
                setTarget(leanBackActor.getX(), leanBackActor.getY());
                break;
            case 3:
                step = 4;
                tint = CoverNames.partnerColor;
                line = lookupLine(57);
                setTarget(leanForwardActor.getX(), leanForwardActor.getY());
                break;
            case 4:
                step = 5;
                tint = CoverNames.partnerColor;
                line = lookupLine(58);
                setTarget(leanForwardActor.getX(), leanForwardActor.getY());
                break;
            case 5:
                step = 6;
                tint = CoverNames.leadColor;
                line = lookupLine(59);
                setTarget(leanBackActor.getX(), leanBackActor.getY());
                break;
            case 6:
                step = 7;
                tint = CoverNames.leadColor;
                line = lookupLine(60);
                setTarget(leanBackActor.getX(), leanBackActor.getY());
                break;
            case 7:
                step = 8;
                tint = CoverNames.partnerColor;
                line = lookupLine(61);
                setTarget(leanForwardActor.getX(), leanForwardActor.getY());
                break;
            case 8:
                step = 9;
                tint = CoverNames.narratorColor;
                line = lookupLine(62);
                // The camera pans to the phone spot, with Y passed through scaleY as for actor
                // positions, while the ring plays at the configured sound volume.
                setTarget(243, AudioManager.scaleY(290));
                phoneSound.play(Settings.soundVolume);
                break;
            case 9:
                step = 10;
                tint = CoverNames.leadColor;
                line = lookupLine(63);
                setTarget(leanBackActor.getX(), leanBackActor.getY());
                break;
            case 10:
                step = 11;
                line = "";
                // Clearing the forced animation and moving to step 11 starts the walk in
                // updateMotion. There is no advance case for steps 11–14, so dialogue input is
                // ignored until the phone is picked up.
                leanBackActor.playForcedAnimation("");
                break;
            case 15:
                step = 16;
                line = lookupLine(65);
                break;
            case 16:
                step = 17;
                tint = CoverNames.narratorColor;
                line = lookupLine(66);
                break;
            case 17:
                step = 18;
                leanBackActor.playForcedAnimation("");
                line = "";
                // Hanging up swaps the picked phone back and stamps 'phone_hanged', which step 18
                // times against.
                world.getFurniture().removeFurnitureNamed("phone_picked");
                world.getFurniture().placeItem(new Furniture(243, 290, 0, FurnitureType.PHONE_HANGED, "phone_hanged"));
                recordEvent("phone_hanged");
                break;
            case 19:
                step = 20;
                tint = CoverNames.partnerColor;
                line = lookupLine(68);
                setTarget(leanForwardActor.getX(), leanForwardActor.getY());
                break;
            case 20:
                step = 21;
                line = "";
                // The 87 walk input is left running after done is set; step 21 only keeps the
                // camera on the actor.
                leanBackActor.setMoveInput(87, -1, -1, false);
                done = true;
                break;
        }
    }

    @Override
    public void updateMotion() {
        switch (step) {
            case 11:

                // The walk to the phone has three legs, each reissuing its input until a threshold
                // is crossed: up to scaleY(245), left to an unscaled X of 265, then down to
                // scaleY(290).
                if (leanBackActor.getY() < AudioManager.scaleY(245)) {
                    leanBackActor.setMoveInput(90, -1, -1, false);
                } else {
                    // The 90 input is not cleared when this leg ends; it stays until a later leg
                    // sets another input.
                    step = 12;
                }
                break;
            case 12:

                if (leanBackActor.getX() > 265) {
                    leanBackActor.setMoveInput(180, -1, -1, false);
                } else {
                    step = 13;
                }
                break;
            case 13:

                if (leanBackActor.getY() > AudioManager.scaleY(290)) {
                    leanBackActor.setMoveInput(270, -1, -1, false);
                } else {
                    step = 14;
                    leanBackActor.setMoveInput(-1, -1, -1, false);
                    // 'phone_reached' starts the clock that step 14 reads.
                    recordEvent("phone_reached");
                }
                break;
            case 14: {

                // The arm angle rises 45 degrees per second and caps at 90 after two seconds,
                // taking the third input from 270 to 180; at one second it is 225. The pickup
                // comes after three seconds, one second past the cap.
                float phoneArmAngle = secondsSince("phone_reached") / 2f * 90;
                if (phoneArmAngle > 90) {
                    phoneArmAngle = 90;
                }
                leanBackActor.setMoveInput(-1, -1, 270 - phoneArmAngle, false);
                if (secondsSince("phone_reached") > 3f) {
                    step = 15;
                    // The pickup swaps the phone furniture, switches to the calling animation and
                    // shows the caller's line, then hands control back to advanceStep case 15.
                    world.getFurniture().removeFurnitureNamed("phone_hanged");
                    world.getFurniture().placeItem(new Furniture(243, 290, 0, FurnitureType.PHONE_PICKED, "phone_picked"));
                    leanBackActor.playForcedAnimation("phone_calling");
                    tint = CoverNames.callerColor;
                    line = lookupLine(64);
                }
                break;
            }
            case 18:

                if (secondsSince("phone_hanged") > 1f) {
                    float phoneArmAngle = (secondsSince("phone_hanged") - 1f) / 2f * 180f;
                    if (phoneArmAngle > 180) phoneArmAngle = 180;
                    leanBackActor.setMoveInput(-1, -1, 180 - phoneArmAngle, false);
                    if (secondsSince("phone_hanged") > 4f) {
                        step = 19;
                        leanBackActor.setMoveInput(-1, -1, -1, false);
                        tint = CoverNames.leadColor;
                        line = lookupLine(67);
                    }
                }
                break;
            // Step 21 falls through to the shared camera follow below, so the leaving actor stays
            // in view.
            case 21:
                break;
            default:
                // the camera only follows the walking actor in the steps above
                world.update();
                return;
        }
        // Reissuing the target every frame restarts the one-second ease from the current view, so
        // the camera trails the walking actor instead of snapping to it.
        setTarget(leanBackActor.getX(), leanBackActor.getY());
        world.update();
    }
}
