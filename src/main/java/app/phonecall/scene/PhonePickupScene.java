/*
 * Rings the phone while Richard sits, walks him to it in three legs, turns him, plays the call and
 * hangs up, then sends him off faster. advanceStep handles steps 1, 2 and 7 to 12. Steps 3 to 6
 * and 13 advance only in updateMotion, which uses the "phone_reached" and "phone_hanged" events to
 * time the turn and the exit.
 */
package app.phonecall.scene;

import com.badlogic.gdx.audio.Sound;
import core.Assets;
import core.AudioManager;
import core.CoverNames;
import core.Settings;
import game.enemy.CharacterType;
import game.enemy.Enemy;
import app.room.Furniture;
import app.room.FurnitureType;
import level.World;

/**
 * The phone rings; Richard gets up, walks to it, takes the call and hangs up.
 */
public final class PhonePickupScene extends Scene {
    private final Enemy richardActor;
    /**
     * Fetched from Assets.manager at construction, so the sound must already be loaded then.
     */
    private final Sound phoneSound = Assets.manager.get("sounds/phone.ogg", Sound.class);

    public PhonePickupScene() {
        world = new World(0);
        richardActor = new Enemy(world, CharacterType.RICHARD, 0, 392f, AudioManager.scaleY(291f), 180f);
        richardActor.playForcedAnimation("sitting_lean_back");
        richardActor.setSpeed(45f);
        world.getActors().add(richardActor);
        x = richardActor.getX(); y = richardActor.getY();
        tint = CoverNames.narratorColor;
        line = lookupLine(20);
    }

    @Override
    public void advanceStep() {
        switch (step) {
            // Step 1 moves the target to the phone and plays the ring at Settings.soundVolume.
            case 1: step = 2; line = lookupLine(21); setTarget(243f, AudioManager.scaleY(290f)); phoneSound.play(Settings.soundVolume); break;
            // The forced sitting animation is cleared before the walk in steps 3 to 5 begins.
            case 2: step = 3; line = ""; richardActor.playForcedAnimation(""); recordEvent("up_for_phone"); break;
            case 7: step = 8; tint = CoverNames.callerColor; line = lookupLine(23); break;
            case 8: step = 9; line = lookupLine(24); break;
            case 9: step = 10; line = lookupLine(25); break;
            case 10: step = 11; tint = CoverNames.leadColor; line = lookupLine(26); break;
            case 11: step = 12; tint = CoverNames.narratorColor; line = lookupLine(27); break;
            case 12:
                step = 13;
                world.getFurniture().removeFurnitureNamed("phone_picked");
                world.getFurniture().placeItem(new Furniture(243f, 290f, 0f, FurnitureType.PHONE_HANGED, "phone_hanged"));
                richardActor.playForcedAnimation("");
                // The "phone_hanged" event starts the one-second wait in step 13.
                recordEvent("phone_hanged"); line = "";
                break;
            default: break;
        }
    }

    @Override
    public void updateMotion() {
        float direction;
        switch (step) {
            case 3:
                // Each leg keeps one heading until its threshold is met, then moves on: along 90
                // until y is at least scaleY(245), along 180 until x is at most 265, and along 270
                // until y is at most scaleY(290).
                if (richardActor.getY() < AudioManager.scaleY(245f)) richardActor.setMoveInput(90f, -1f, -1f, false);
                else step = 4;
                setTarget(richardActor.getX(), richardActor.getY());
                break;
            case 4:
                if (richardActor.getX() > 265f) richardActor.setMoveInput(180f, -1f, -1f, false);
                else step = 5;
                setTarget(richardActor.getX(), richardActor.getY());
                break;
            case 5:
                if (richardActor.getY() > AudioManager.scaleY(290f)) richardActor.setMoveInput(270f, -1f, -1f, false);
                else { step = 6; richardActor.setMoveInput(-1f, -1f, -1f, false); recordEvent("phone_reached"); }
                setTarget(richardActor.getX(), richardActor.getY());
                break;
            case 6:
                // Clamped at 90, so direction is 270 at 0 s, 225 at 1 s and 180 from 2 s; the
                // pickup follows once 2.5 s have passed.
                float phoneArmAngle = (secondsSince("phone_reached") / 2f) * 90f;
                if (phoneArmAngle > 90f) phoneArmAngle = 90f;
                direction = 270f - phoneArmAngle;
                richardActor.setMoveInput(-1f, -1f, direction, false);
                if (secondsSince("phone_reached") > 2.5f) {
                    step = 7;
                    world.getFurniture().removeFurnitureNamed("phone_hanged");
                    world.getFurniture().placeItem(new Furniture(243f, 290f, 0f, FurnitureType.PHONE_PICKED, "phone_picked"));
                    richardActor.playForcedAnimation("phone_calling");
                    tint = CoverNames.leadColor; line = lookupLine(22);
                }
                setTarget(richardActor.getX(), richardActor.getY());
                break;
            case 13:
                // Once a second has passed, every call sets done, heading 85 and speed 75, and the
                // target keeps following Richard.
                if (secondsSince("phone_hanged") > 1f) {
                    done = true;
                    richardActor.setMoveInput(85f, -1f, -1f, false);
                    richardActor.setSpeed(75f);
                }
                setTarget(richardActor.getX(), richardActor.getY());
                break;
            default: break;
        }
        world.update();
    }
}
