/*
 * Rings the phone while Richard sits, then walks him to it, turns him and plays the call before he
 * hangs up. advanceStep covers steps 1, 2 and 7 to 11. Steps 3 to 6 are a walk driven only by
 * updateMotion, which moves along one heading per step until a coordinate threshold is met, then
 * picks up the phone after a timed turn. advanceStep has no cases for steps 3 to 6, so advancing
 * during the walk changes nothing.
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
public final class PhoneCallbackScene extends Scene {
    private final Enemy richardActor;
    /**
     * Fetched from Assets.manager at construction, so the sound must be loaded before the scene is
     * built.
     */
    private final Sound phoneSound = Assets.manager.get("sounds/phone.ogg", Sound.class);

    public PhoneCallbackScene() {
        world = new World(0);
        richardActor = new Enemy(world, CharacterType.RICHARD, 0, 392f, AudioManager.scaleY(291f), 180f);
        richardActor.playForcedAnimation("sitting_lean_back");
        richardActor.setSpeed(45f);
        world.getActors().add(richardActor);
        x = richardActor.getX(); y = richardActor.getY();
        tint = CoverNames.narratorColor;
        line = lookupLine(45);
    }

    @Override
    public void advanceStep() {
        switch (step) {
            // As the ring plays, the target jumps to the phone at 243, scaleY(290) before Richard
            // moves.
            case 1: step = 2; line = lookupLine(46); setTarget(243f, AudioManager.scaleY(290f)); phoneSound.play(Settings.soundVolume); break;
            case 2: step = 3; line = ""; richardActor.playForcedAnimation(""); recordEvent("up_for_phone"); break;
            case 7: step = 8; line = lookupLine(48); break;
            case 8: step = 9; line = lookupLine(49); break;
            case 9: step = 10; tint = CoverNames.narratorColor; line = lookupLine(50); break;
            case 10:
                step = 11; line = lookupLine(51); tint = CoverNames.leadColor;
                world.getFurniture().removeFurnitureNamed("phone_picked");
                world.getFurniture().placeItem(new Furniture(243f, 290f, 0f, FurnitureType.PHONE_HANGED, "phone_hanged"));
                richardActor.playForcedAnimation("");
                break;
            // Step stays at 11 after done is set, so further calls repeat this branch.
            case 11: line = ""; done = true; break;
            default: break;
        }
    }

    @Override
    public void updateMotion() {
        // Each leg keeps the target on Richard and steps on only when its threshold is met: along
        // 90 until y reaches scaleY(245), then along 180 until x is at most 265, then along 270
        // until y is at most scaleY(290).
        if (step == 3) {
            if (richardActor.getY() < AudioManager.scaleY(245f)) richardActor.setMoveInput(90f, -1f, -1f, false);
            else step = 4;
            setTarget(richardActor.getX(), richardActor.getY());
        } else if (step == 4) {
            if (richardActor.getX() > 265f) richardActor.setMoveInput(180f, -1f, -1f, false);
            else step = 5;
            setTarget(richardActor.getX(), richardActor.getY());
        } else if (step == 5) {
            if (richardActor.getY() > AudioManager.scaleY(290f)) richardActor.setMoveInput(270f, -1f, -1f, false);
            else { step = 6; richardActor.setMoveInput(-1f, -1f, -1f, false); recordEvent("phone_reached"); }
            setTarget(richardActor.getX(), richardActor.getY());
        } else if (step == 6) {
            // Clamped to 90, so direction is 270 at 0 s and 225 at 1 s, and stays at 180 from 2 s
            // until the pickup after 3 s.
            float direction = (secondsSince("phone_reached") / 2f) * 90f;
            if (direction > 90f) direction = 90f;
            direction = 270f - direction;
            richardActor.setMoveInput(-1f, -1f, direction, false);
            if (secondsSince("phone_reached") > 3f) {
                step = 7;
                world.getFurniture().removeFurnitureNamed("phone_hanged");
                world.getFurniture().placeItem(new Furniture(243f, 290f, 0f, FurnitureType.PHONE_PICKED, "phone_picked"));
                richardActor.playForcedAnimation("phone_calling");
                tint = CoverNames.callerColor; line = lookupLine(47);
            }
            setTarget(richardActor.getX(), richardActor.getY());
        }
        world.update();
    }
}
