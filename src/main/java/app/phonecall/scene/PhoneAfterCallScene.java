/*
 * Rings the phone, has Richard answer, talk with the caller and hang up, then turns him and walks
 * him off. advanceStep covers steps 1 to 7 and swaps the phone furniture and forced animation
 * around the call. From step 8 on only updateMotion advances the scene, timing a one-second pause
 * and a two-second turn from recorded events before setting done.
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
 * The phone rings; Richard answers, talks, hangs up, then turns and walks off.
 */
public final class PhoneAfterCallScene extends Scene {
    private final Enemy richardActor;
    /**
     * Fetched from Assets.manager when the scene is built, so the phone sound must already be
     * loaded by then; libGDX's AssetManager.get throws for an asset that isn't loaded.
     */
    private final Sound phoneSound = Assets.manager.get("sounds/phone.ogg", Sound.class);

    public PhoneAfterCallScene() {
        world = new World(0);
        richardActor = new Enemy(world, CharacterType.RICHARD, 0, 262f, AudioManager.scaleY(289f), 180f);
        richardActor.setSpeed(45f);
        world.getActors().add(richardActor);
        // x starts 192 units left of Richard, while the target is set to his own position.
        x = richardActor.getX() - 192f; y = richardActor.getY();
        setTarget(richardActor.getX(), richardActor.getY());
        tint = CoverNames.narratorColor;
        line = lookupLine(30);
    }

    @Override
    public void advanceStep() {
        switch (step) {
            case 1: step = 2; line = lookupLine(31); phoneSound.play(Settings.soundVolume); break;
            case 2:
                step = 3; tint = CoverNames.leadColor; line = lookupLine(32);
                richardActor.playForcedAnimation("phone_calling");
                world.getFurniture().removeFurnitureNamed("phone_hanged");
                // The picked-up phone gets the name "phone_picked" so step 6 can remove it by that
                // name.
                world.getFurniture().placeItem(new Furniture(243f, 290f, 0f, FurnitureType.PHONE_PICKED, "phone_picked"));
                break;
            case 3: step = 4; tint = CoverNames.callerColor; line = lookupLine(33); break;
            case 4: step = 5; line = lookupLine(34); break;
            case 5: step = 6; tint = CoverNames.narratorColor; line = lookupLine(35); break;
            case 6:
                step = 7; tint = CoverNames.leadColor; line = lookupLine(36);
                richardActor.playForcedAnimation("");
                world.getFurniture().removeFurnitureNamed("phone_picked");
                world.getFurniture().placeItem(new Furniture(243f, 290f, 0f, FurnitureType.PHONE_HANGED));
                break;
            case 7: step = 8; recordEvent("after_call"); line = ""; break;
            default: break;
        }
    }

    @Override
    public void updateMotion() {
        float direction;
        switch (step) {
            case 8:
                if (secondsSince("after_call") > 1f) { step = 9; recordEvent("after_wait"); }
                break;
            case 9:
                // Turns from 180 down by 45 per second: 180 at 0 s, 135 at 1 s and 90 at 2 s,
                // after which step 10 takes over.
                direction = 180f - (secondsSince("after_wait") / 2f) * 90f;
                richardActor.setMoveInput(-1f, -1f, direction, false);
                if (secondsSince("after_wait") > 2f) step = 10;
                break;
            case 10:
                richardActor.setMoveInput(87f, -1f, -1f, false);
                done = true;
                break;
            default: break;
        }
        world.update();
    }
}
