/*
 * Fills Settings' static fields from saved preferences and queues the game's asset files on the
 * shared Assets.manager, then waits for them to finish loading before it opens the main menu. The
 * constructor only registers paths, and AssetManager does the actual reading a piece at a time
 * inside each update() call that render makes once per frame, so each frame returns quickly while
 * files load. Two kinds of state outlive this screen and are shared with the rest of the program:
 * the Settings values read here and the assets held by Assets.manager. All queuing is done before
 * the first render, because render can only run on a screen that has been built.
 */
package app.screen2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import core.Assets;
import core.Settings;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

/**
 * Reads stored settings and queues every image, music and sound file in its constructor. render
 * hands over to MainMenuScreen once Assets.manager.update() returns true.
 */
public final class LoadingScreen extends BaseScreen {

    /**
     * super(game) runs first, so BaseScreen's constructor has already passed this screen to
     * Gdx.input.setInputProcessor before any setting is read or any file is queued.
     */
    public LoadingScreen(Game game) {
        // Besides registering the input processor, this stores game in BaseScreen's protected
        // field, and render relies on that field later when it calls setScreen.
        super(game);

        // Each value is read from the Preferences that Gdx.app.getPreferences("gorestall") returns and goes into a static
        // field of Settings, so every screen sees the same values. getBoolean is called with false, getFloat with
        // 1f and getInteger with -1 as its second argument. Changing a key string reads a different entry.
        Preferences preferences = Gdx.app.getPreferences("gorestall");
        // The stored key differs from the field name. Code that saves this option must use the
        // string joystickdeadzone for the saved value to reach Settings.blindZone on the next
        // start.
        Settings.blindZone = preferences.getBoolean("joystickdeadzone", false);
        // When an entry is missing, each read here gets its default argument, so a fresh install
        // starts with aspectRatio false without anything being written. Nothing in this
        // constructor writes to or flushes the preferences.
        Settings.aspectRatio = preferences.getBoolean("aspectratio", false);
        // updateViewport multiplies every size and offset by Settings.screenScale but isn't called
        // here, so the value read here takes effect at the next call of resize.
        Settings.screenScale = preferences.getFloat("screenscale", 1f);
        // A missing entry gives -1, which looks the same as a stored -1. Later code cannot tell an
        // absent value from one that was saved as -1.
        Settings.lastPassed = preferences.getInteger("lastpassed", -1);
        Settings.gameComplete = preferences.getBoolean("gamecomplete", false);
        // Stored floats come back exactly as they were saved and are not clamped here. When
        // nothing is stored, both volumes start at 1f, the same default as screenScale.
        Settings.musicVolume = preferences.getFloat("musicvol", 1f);
        Settings.soundVolume = preferences.getFloat("soundvol", 1f);

        // Every call pairs a path with a class: each .png goes with Texture.class, files under music
        // with Music.class and files under sounds with Sound.class, and a new file should follow its
        // folder. No path repeats. In all, 214 images, 5 music files and 11 sounds are queued.
        AssetManager assetManager = Assets.manager;

        // legs
        assetManager.load("legs/jeans_legs_walk_1.png", Texture.class);
        // Each leg style (jeans, grey, trousers) has six frames numbered 1 to 6. AssetManager.load
        // only records the path and type, so nothing is read from disk until render calls update.
        // The path is the asset's key, so code that fetches these later must pass the identical
        // string to Assets.manager.
        assetManager.load("legs/jeans_legs_walk_2.png", Texture.class);
        assetManager.load("legs/jeans_legs_walk_3.png", Texture.class);
        assetManager.load("legs/jeans_legs_walk_4.png", Texture.class);
        assetManager.load("legs/jeans_legs_walk_5.png", Texture.class);
        assetManager.load("legs/jeans_legs_walk_6.png", Texture.class);
        assetManager.load("legs/grey_legs_walk_1.png", Texture.class);
        assetManager.load("legs/grey_legs_walk_2.png", Texture.class);
        assetManager.load("legs/grey_legs_walk_3.png", Texture.class);
        assetManager.load("legs/grey_legs_walk_4.png", Texture.class);
        assetManager.load("legs/grey_legs_walk_5.png", Texture.class);
        assetManager.load("legs/grey_legs_walk_6.png", Texture.class);
        assetManager.load("legs/trousers_legs_walk_1.png", Texture.class);
        assetManager.load("legs/trousers_legs_walk_2.png", Texture.class);
        assetManager.load("legs/trousers_legs_walk_3.png", Texture.class);
        assetManager.load("legs/trousers_legs_walk_4.png", Texture.class);
        assetManager.load("legs/trousers_legs_walk_5.png", Texture.class);
        assetManager.load("legs/trousers_legs_walk_6.png", Texture.class);

        // richard
        assetManager.load("richard/richard_body_w0_idle_1.png", Texture.class);
        // For each weapon index w0 to w4, Richard's body has an idle and an attack frame. Deaths
        // come in melee and shot variants numbered 1 to 5, waking runs 1 to 4 and stomping 1 to 8.
        // The phonecall pose and the two sitting poses are single images.
        assetManager.load("richard/richard_body_w0_attack_1.png", Texture.class);
        assetManager.load("richard/richard_body_w1_idle_1.png", Texture.class);
        assetManager.load("richard/richard_body_w1_attack_1.png", Texture.class);
        assetManager.load("richard/richard_body_w2_idle_1.png", Texture.class);
        assetManager.load("richard/richard_body_w2_attack_1.png", Texture.class);
        assetManager.load("richard/richard_body_w3_idle_1.png", Texture.class);
        assetManager.load("richard/richard_body_w3_attack_1.png", Texture.class);
        assetManager.load("richard/richard_body_w4_idle_1.png", Texture.class);
        assetManager.load("richard/richard_body_w4_attack_1.png", Texture.class);
        assetManager.load("richard/richard_dead_melee_1.png", Texture.class);
        assetManager.load("richard/richard_dead_shot_1.png", Texture.class);
        assetManager.load("richard/richard_dead_melee_2.png", Texture.class);
        assetManager.load("richard/richard_dead_shot_2.png", Texture.class);
        assetManager.load("richard/richard_dead_melee_3.png", Texture.class);
        assetManager.load("richard/richard_dead_shot_3.png", Texture.class);
        assetManager.load("richard/richard_dead_melee_4.png", Texture.class);
        assetManager.load("richard/richard_dead_shot_4.png", Texture.class);
        assetManager.load("richard/richard_dead_melee_5.png", Texture.class);
        assetManager.load("richard/richard_dead_shot_5.png", Texture.class);
        assetManager.load("richard/richard_knocked_1.png", Texture.class);
        assetManager.load("richard/richard_wake_1.png", Texture.class);
        assetManager.load("richard/richard_wake_2.png", Texture.class);
        assetManager.load("richard/richard_wake_3.png", Texture.class);
        assetManager.load("richard/richard_wake_4.png", Texture.class);
        assetManager.load("richard/richard_phonecall.png", Texture.class);
        assetManager.load("richard/richard_sitting_lean_back.png", Texture.class);
        assetManager.load("richard/richard_sitting_lean_forward.png", Texture.class);
        assetManager.load("richard/richard_stomp_1.png", Texture.class);
        assetManager.load("richard/richard_stomp_2.png", Texture.class);
        assetManager.load("richard/richard_stomp_3.png", Texture.class);
        assetManager.load("richard/richard_stomp_4.png", Texture.class);
        assetManager.load("richard/richard_stomp_5.png", Texture.class);
        assetManager.load("richard/richard_stomp_6.png", Texture.class);
        assetManager.load("richard/richard_stomp_7.png", Texture.class);
        assetManager.load("richard/richard_stomp_8.png", Texture.class);

        // artem
        assetManager.load("artem/artem_body_w0_attack_1.png", Texture.class);
        // Artem's set follows the same numbering as Richard's, listed attack before idle, and has
        // one sitting pose, lean_forward. Order within a group has no effect on how the files are
        // fetched later, since each one is looked up by its path.
        assetManager.load("artem/artem_body_w0_idle_1.png", Texture.class);
        assetManager.load("artem/artem_body_w1_attack_1.png", Texture.class);
        assetManager.load("artem/artem_body_w1_idle_1.png", Texture.class);
        assetManager.load("artem/artem_body_w2_attack_1.png", Texture.class);
        assetManager.load("artem/artem_body_w2_idle_1.png", Texture.class);
        assetManager.load("artem/artem_body_w3_attack_1.png", Texture.class);
        assetManager.load("artem/artem_body_w3_idle_1.png", Texture.class);
        assetManager.load("artem/artem_body_w4_attack_1.png", Texture.class);
        assetManager.load("artem/artem_body_w4_idle_1.png", Texture.class);
        assetManager.load("artem/artem_dead_melee_1.png", Texture.class);
        assetManager.load("artem/artem_dead_melee_2.png", Texture.class);
        assetManager.load("artem/artem_dead_melee_3.png", Texture.class);
        assetManager.load("artem/artem_dead_melee_4.png", Texture.class);
        assetManager.load("artem/artem_dead_melee_5.png", Texture.class);
        assetManager.load("artem/artem_dead_shot_1.png", Texture.class);
        assetManager.load("artem/artem_dead_shot_2.png", Texture.class);
        assetManager.load("artem/artem_dead_shot_3.png", Texture.class);
        assetManager.load("artem/artem_dead_shot_4.png", Texture.class);
        assetManager.load("artem/artem_dead_shot_5.png", Texture.class);
        assetManager.load("artem/artem_knocked_1.png", Texture.class);
        assetManager.load("artem/artem_phonecall.png", Texture.class);
        assetManager.load("artem/artem_sitting_lean_forward.png", Texture.class);
        assetManager.load("artem/artem_stomp_1.png", Texture.class);
        assetManager.load("artem/artem_stomp_2.png", Texture.class);
        assetManager.load("artem/artem_stomp_3.png", Texture.class);
        assetManager.load("artem/artem_stomp_4.png", Texture.class);
        assetManager.load("artem/artem_stomp_5.png", Texture.class);
        assetManager.load("artem/artem_stomp_6.png", Texture.class);
        assetManager.load("artem/artem_stomp_7.png", Texture.class);
        assetManager.load("artem/artem_stomp_8.png", Texture.class);
        assetManager.load("artem/artem_wake_1.png", Texture.class);
        assetManager.load("artem/artem_wake_2.png", Texture.class);
        assetManager.load("artem/artem_wake_3.png", Texture.class);
        assetManager.load("artem/artem_wake_4.png", Texture.class);

        // nationalist
        assetManager.load("nationalist/nationalist_body_w0_idle_1.png", Texture.class);
        // The nationalist set has the body, death, knocked and wake frames of the two sets above.
        // It has no phonecall, sitting or stomp images, so Assets.manager holds no such textures
        // for this character.
        assetManager.load("nationalist/nationalist_body_w0_attack_1.png", Texture.class);
        assetManager.load("nationalist/nationalist_body_w1_idle_1.png", Texture.class);
        assetManager.load("nationalist/nationalist_body_w1_attack_1.png", Texture.class);
        assetManager.load("nationalist/nationalist_body_w2_idle_1.png", Texture.class);
        assetManager.load("nationalist/nationalist_body_w2_attack_1.png", Texture.class);
        assetManager.load("nationalist/nationalist_body_w3_idle_1.png", Texture.class);
        assetManager.load("nationalist/nationalist_body_w3_attack_1.png", Texture.class);
        assetManager.load("nationalist/nationalist_body_w4_idle_1.png", Texture.class);
        assetManager.load("nationalist/nationalist_body_w4_attack_1.png", Texture.class);
        assetManager.load("nationalist/nationalist_dead_melee_1.png", Texture.class);
        assetManager.load("nationalist/nationalist_dead_shot_1.png", Texture.class);
        assetManager.load("nationalist/nationalist_dead_melee_2.png", Texture.class);
        assetManager.load("nationalist/nationalist_dead_shot_2.png", Texture.class);
        assetManager.load("nationalist/nationalist_dead_melee_3.png", Texture.class);
        assetManager.load("nationalist/nationalist_dead_shot_3.png", Texture.class);
        assetManager.load("nationalist/nationalist_dead_melee_4.png", Texture.class);
        assetManager.load("nationalist/nationalist_dead_shot_4.png", Texture.class);
        assetManager.load("nationalist/nationalist_dead_melee_5.png", Texture.class);
        assetManager.load("nationalist/nationalist_dead_shot_5.png", Texture.class);
        assetManager.load("nationalist/nationalist_knocked_1.png", Texture.class);
        assetManager.load("nationalist/nationalist_wake_1.png", Texture.class);
        assetManager.load("nationalist/nationalist_wake_2.png", Texture.class);
        assetManager.load("nationalist/nationalist_wake_3.png", Texture.class);
        assetManager.load("nationalist/nationalist_wake_4.png", Texture.class);

        // mafia
        assetManager.load("mafia/mafia_body_w0_attack_1.png", Texture.class);
        // The mafia set matches the nationalist one image for image, only listed attack before
        // idle.
        assetManager.load("mafia/mafia_body_w0_idle_1.png", Texture.class);
        assetManager.load("mafia/mafia_body_w1_attack_1.png", Texture.class);
        assetManager.load("mafia/mafia_body_w1_idle_1.png", Texture.class);
        assetManager.load("mafia/mafia_body_w2_attack_1.png", Texture.class);
        assetManager.load("mafia/mafia_body_w2_idle_1.png", Texture.class);
        assetManager.load("mafia/mafia_body_w3_attack_1.png", Texture.class);
        assetManager.load("mafia/mafia_body_w3_idle_1.png", Texture.class);
        assetManager.load("mafia/mafia_body_w4_attack_1.png", Texture.class);
        assetManager.load("mafia/mafia_body_w4_idle_1.png", Texture.class);
        assetManager.load("mafia/mafia_dead_melee_1.png", Texture.class);
        assetManager.load("mafia/mafia_dead_melee_2.png", Texture.class);
        assetManager.load("mafia/mafia_dead_melee_3.png", Texture.class);
        assetManager.load("mafia/mafia_dead_melee_4.png", Texture.class);
        assetManager.load("mafia/mafia_dead_melee_5.png", Texture.class);
        assetManager.load("mafia/mafia_dead_shot_1.png", Texture.class);
        assetManager.load("mafia/mafia_dead_shot_2.png", Texture.class);
        assetManager.load("mafia/mafia_dead_shot_3.png", Texture.class);
        assetManager.load("mafia/mafia_dead_shot_4.png", Texture.class);
        assetManager.load("mafia/mafia_dead_shot_5.png", Texture.class);
        assetManager.load("mafia/mafia_knocked_1.png", Texture.class);
        assetManager.load("mafia/mafia_wake_1.png", Texture.class);
        assetManager.load("mafia/mafia_wake_2.png", Texture.class);
        assetManager.load("mafia/mafia_wake_3.png", Texture.class);
        assetManager.load("mafia/mafia_wake_4.png", Texture.class);

        // floors
        assetManager.load("floors/floor_1.png", Texture.class);
        // Floor images run from 1 to 10 with no gaps.
        assetManager.load("floors/floor_2.png", Texture.class);
        assetManager.load("floors/floor_3.png", Texture.class);
        assetManager.load("floors/floor_4.png", Texture.class);
        assetManager.load("floors/floor_5.png", Texture.class);
        assetManager.load("floors/floor_6.png", Texture.class);
        assetManager.load("floors/floor_7.png", Texture.class);
        assetManager.load("floors/floor_8.png", Texture.class);
        assetManager.load("floors/floor_9.png", Texture.class);
        assetManager.load("floors/floor_10.png", Texture.class);

        // walls
        assetManager.load("walls/wall_gypsum_plain.png", Texture.class);
        // Only the gypsum wall has a corner image; glass and shards each have only a plain one.
        assetManager.load("walls/wall_gypsum_corner.png", Texture.class);
        assetManager.load("walls/wall_glass_plain.png", Texture.class);
        assetManager.load("walls/wall_shards_plain.png", Texture.class);

        // other
        assetManager.load("bullet.png", Texture.class);
        // bullet.png sits directly under the asset root rather than in a folder, so its key is
        // just the file name. The four pickup images share the pickups folder.
        assetManager.load("pickups/ak.png", Texture.class);
        assetManager.load("pickups/sickle.png", Texture.class);
        assetManager.load("pickups/double_barrel.png", Texture.class);
        assetManager.load("pickups/makarov.png", Texture.class);

        // doors
        assetManager.load("doors/wooden_door.png", Texture.class);
        assetManager.load("doors/glass_door_single.png", Texture.class);
        assetManager.load("doors/glass_door_double.png", Texture.class);

        // props
        assetManager.load("props/army_bed.png", Texture.class);
        // Each prop is a single image. The landline phone is the one exception, with two images,
        // hanged and picked, for its two states.
        assetManager.load("props/bath.png", Texture.class);
        assetManager.load("props/bed.png", Texture.class);
        assetManager.load("props/bookcase.png", Texture.class);
        assetManager.load("props/chair.png", Texture.class);
        assetManager.load("props/computer_table.png", Texture.class);
        assetManager.load("props/kitchen.png", Texture.class);
        assetManager.load("props/landline_phone_hanged.png", Texture.class);
        assetManager.load("props/landline_phone_picked.png", Texture.class);
        assetManager.load("props/metallic_table.png", Texture.class);
        assetManager.load("props/reception.png", Texture.class);
        assetManager.load("props/repaired_car.png", Texture.class);
        assetManager.load("props/round_table.png", Texture.class);
        assetManager.load("props/sink.png", Texture.class);
        assetManager.load("props/sofa.png", Texture.class);
        assetManager.load("props/toilet.png", Texture.class);
        assetManager.load("props/worktable.png", Texture.class);
        assetManager.load("props/newspaper.png", Texture.class);

        // ui
        assetManager.load("ui/joystick_back.png", Texture.class);
        // The joystick is drawn from two images, a back and a knob. The cover images run from 1 to
        // 7.
        assetManager.load("ui/joystick_knob.png", Texture.class);
        assetManager.load("ui/btn.png", Texture.class);
        assetManager.load("ui/plus.png", Texture.class);
        assetManager.load("ui/minus.png", Texture.class);
        assetManager.load("ui/cross.png", Texture.class);
        assetManager.load("ui/pickup.png", Texture.class);
        assetManager.load("ui/restart.png", Texture.class);
        assetManager.load("ui/pause.png", Texture.class);
        assetManager.load("ui/cover1.png", Texture.class);
        assetManager.load("ui/cover2.png", Texture.class);
        assetManager.load("ui/cover3.png", Texture.class);
        assetManager.load("ui/cover4.png", Texture.class);
        assetManager.load("ui/cover5.png", Texture.class);
        assetManager.load("ui/cover6.png", Texture.class);
        assetManager.load("ui/cover7.png", Texture.class);

        // blood
        assetManager.load("blood/blood_1.png", Texture.class);
        // Splatters run from 1 to 3 and puddles from 1 to 16, and each one is a separate texture.
        assetManager.load("blood/blood_2.png", Texture.class);
        assetManager.load("blood/blood_3.png", Texture.class);
        assetManager.load("blood/puddle_1.png", Texture.class);
        assetManager.load("blood/puddle_2.png", Texture.class);
        assetManager.load("blood/puddle_3.png", Texture.class);
        assetManager.load("blood/puddle_4.png", Texture.class);
        assetManager.load("blood/puddle_5.png", Texture.class);
        assetManager.load("blood/puddle_6.png", Texture.class);
        assetManager.load("blood/puddle_7.png", Texture.class);
        assetManager.load("blood/puddle_8.png", Texture.class);
        assetManager.load("blood/puddle_9.png", Texture.class);
        assetManager.load("blood/puddle_10.png", Texture.class);
        assetManager.load("blood/puddle_11.png", Texture.class);
        assetManager.load("blood/puddle_12.png", Texture.class);
        assetManager.load("blood/puddle_13.png", Texture.class);
        assetManager.load("blood/puddle_14.png", Texture.class);
        assetManager.load("blood/puddle_15.png", Texture.class);
        assetManager.load("blood/puddle_16.png", Texture.class);

        // music
        assetManager.load("music/menu.ogg", Music.class);
        // The five tracks are queued as Music, which libGDX streams from the file instead of
        // decoding whole into memory the way it does for the Sound entries below.
        assetManager.load("music/cutscene.ogg", Music.class);
        assetManager.load("music/music1.ogg", Music.class);
        assetManager.load("music/music2.ogg", Music.class);
        assetManager.load("music/music3.ogg", Music.class);

        // sounds
        assetManager.load("sounds/ak47.ogg", Sound.class);
        // All eleven sounds use Sound.class, while music tracks use Music.class, so moving a file
        // between the two folders means changing its class too.
        assetManager.load("sounds/complete.ogg", Sound.class);
        assetManager.load("sounds/double.ogg", Sound.class);
        assetManager.load("sounds/glass.ogg", Sound.class);
        assetManager.load("sounds/impact.ogg", Sound.class);
        assetManager.load("sounds/knock.ogg", Sound.class);
        assetManager.load("sounds/makarov.ogg", Sound.class);
        assetManager.load("sounds/phone.ogg", Sound.class);
        assetManager.load("sounds/pickup.ogg", Sound.class);
        assetManager.load("sounds/rewind.ogg", Sound.class);
        assetManager.load("sounds/swing.ogg", Sound.class);
    }

    /**
     * delta is not used. While update() returns false this call changes nothing and the loading screen
     * stays current.
     */
    @Override
    public void render(float delta) {
        // switch to the main menu once every queued asset has loaded
        if (Assets.manager.update()) {
            // dispose() here is BaseScreen's empty body, so it leaves Assets.manager and everything
            // queued in it untouched.
            dispose();
            // The new MainMenuScreen runs BaseScreen's constructor, which makes it the input
            // processor in place of this screen. Game.setScreen then calls hide on this screen and
            // show and resize on the new one. That resize reaches updateViewport, which applies
            // the Settings.screenScale read in this constructor. From then on Game renders the
            // menu, so this render is not called again and no second menu is created.
            game.setScreen(new MainMenuScreen(game));
        }
    }

}
