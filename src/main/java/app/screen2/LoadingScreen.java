package app.screen2;

import a.h_2;
import a.i_2;
import a.p_2;

import core.Assets;
import core.Settings;
import d.d_2;
import g.a_2;
import g.b_2;
import k.l_2;

/**
 * Reads stored settings and queues every image, music and sound file in its constructor. g hands
 * over to MainMenuScreen once Assets.assets.h0() returns true.
 */
public final class LoadingScreen extends BaseScreen {

    /**
     * super(game) runs first, so BaseScreen's constructor has already passed this screen to
     * i_2.d.h before any setting is read or any file is queued.
     */
    public LoadingScreen(h_2 game) {
        super(game);

        // Each value is read from the p_2 that i_2.a.m("gorestall") returns and goes into a static
        // field of Settings, so every screen sees the same values. d is called with false, c with
        // 1f and b with -1 as its second argument. Changing a key string reads a different entry.
        p_2 preferences = i_2.a.m("gorestall");
        Settings.joystickDeadzone = preferences.d("joystickdeadzone", false);
        Settings.aspectRatio = preferences.d("aspectratio", false);
        // updateViewport multiplies every size and offset by Settings.screenScale but isn't called
        // here, so the value read here takes effect at the next call of c.
        Settings.screenScale = preferences.c("screenscale", 1f);
        Settings.lastPassed = preferences.b("lastpassed", -1);
        Settings.gameComplete = preferences.d("gamecomplete", false);
        Settings.musicVol = preferences.c("musicvol", 1f);
        Settings.soundVol = preferences.c("soundvol", 1f);

        // Every call pairs a path with a class: each .png goes with l_2.class, files under music
        // with a_2.class and files under sounds with b_2.class, and a new file should follow its
        // folder. No path repeats. In all, 214 images, 5 music files and 11 sounds are queued.
        d_2 assetManager = Assets.assets;

        // legs
        assetManager.Z("legs/jeans_legs_walk_1.png", l_2.class);
        // Each of the three leg sets (jeans, grey and trousers) has walk frames 1 to 6, 18 files
        // in all, so a walk frame number must stay within 1 to 6.
        assetManager.Z("legs/jeans_legs_walk_2.png", l_2.class);
        assetManager.Z("legs/jeans_legs_walk_3.png", l_2.class);
        assetManager.Z("legs/jeans_legs_walk_4.png", l_2.class);
        assetManager.Z("legs/jeans_legs_walk_5.png", l_2.class);
        assetManager.Z("legs/jeans_legs_walk_6.png", l_2.class);
        assetManager.Z("legs/grey_legs_walk_1.png", l_2.class);
        assetManager.Z("legs/grey_legs_walk_2.png", l_2.class);
        assetManager.Z("legs/grey_legs_walk_3.png", l_2.class);
        assetManager.Z("legs/grey_legs_walk_4.png", l_2.class);
        assetManager.Z("legs/grey_legs_walk_5.png", l_2.class);
        assetManager.Z("legs/grey_legs_walk_6.png", l_2.class);
        assetManager.Z("legs/trousers_legs_walk_1.png", l_2.class);
        assetManager.Z("legs/trousers_legs_walk_2.png", l_2.class);
        assetManager.Z("legs/trousers_legs_walk_3.png", l_2.class);
        assetManager.Z("legs/trousers_legs_walk_4.png", l_2.class);
        assetManager.Z("legs/trousers_legs_walk_5.png", l_2.class);
        assetManager.Z("legs/trousers_legs_walk_6.png", l_2.class);

        // richard
        assetManager.Z("richard/richard_body_w0_idle_1.png", l_2.class);
        // The four character folders share one scheme: idle_1 and attack_1 bodies for w0 to w4,
        // dead_melee and dead_shot 1 to 5, knocked_1 and wake 1 to 4, which is 25 files each.
        // richard adds phonecall, two sitting poses and stomp 1 to 8, for 36.
        assetManager.Z("richard/richard_body_w0_attack_1.png", l_2.class);
        assetManager.Z("richard/richard_body_w1_idle_1.png", l_2.class);
        assetManager.Z("richard/richard_body_w1_attack_1.png", l_2.class);
        assetManager.Z("richard/richard_body_w2_idle_1.png", l_2.class);
        assetManager.Z("richard/richard_body_w2_attack_1.png", l_2.class);
        assetManager.Z("richard/richard_body_w3_idle_1.png", l_2.class);
        assetManager.Z("richard/richard_body_w3_attack_1.png", l_2.class);
        assetManager.Z("richard/richard_body_w4_idle_1.png", l_2.class);
        assetManager.Z("richard/richard_body_w4_attack_1.png", l_2.class);
        assetManager.Z("richard/richard_dead_melee_1.png", l_2.class);
        assetManager.Z("richard/richard_dead_shot_1.png", l_2.class);
        assetManager.Z("richard/richard_dead_melee_2.png", l_2.class);
        assetManager.Z("richard/richard_dead_shot_2.png", l_2.class);
        assetManager.Z("richard/richard_dead_melee_3.png", l_2.class);
        assetManager.Z("richard/richard_dead_shot_3.png", l_2.class);
        assetManager.Z("richard/richard_dead_melee_4.png", l_2.class);
        assetManager.Z("richard/richard_dead_shot_4.png", l_2.class);
        assetManager.Z("richard/richard_dead_melee_5.png", l_2.class);
        assetManager.Z("richard/richard_dead_shot_5.png", l_2.class);
        assetManager.Z("richard/richard_knocked_1.png", l_2.class);
        assetManager.Z("richard/richard_wake_1.png", l_2.class);
        assetManager.Z("richard/richard_wake_2.png", l_2.class);
        assetManager.Z("richard/richard_wake_3.png", l_2.class);
        assetManager.Z("richard/richard_wake_4.png", l_2.class);
        assetManager.Z("richard/richard_phonecall.png", l_2.class);
        assetManager.Z("richard/richard_sitting_lean_back.png", l_2.class);
        assetManager.Z("richard/richard_sitting_lean_forward.png", l_2.class);
        assetManager.Z("richard/richard_stomp_1.png", l_2.class);
        assetManager.Z("richard/richard_stomp_2.png", l_2.class);
        assetManager.Z("richard/richard_stomp_3.png", l_2.class);
        assetManager.Z("richard/richard_stomp_4.png", l_2.class);
        assetManager.Z("richard/richard_stomp_5.png", l_2.class);
        assetManager.Z("richard/richard_stomp_6.png", l_2.class);
        assetManager.Z("richard/richard_stomp_7.png", l_2.class);
        assetManager.Z("richard/richard_stomp_8.png", l_2.class);

        // artem
        assetManager.Z("artem/artem_body_w0_attack_1.png", l_2.class);
        // artem has the same extras as richard except sitting_lean_back, so it queues 35. A path
        // built as artem/artem_sitting_lean_back.png names no queued file.
        assetManager.Z("artem/artem_body_w0_idle_1.png", l_2.class);
        assetManager.Z("artem/artem_body_w1_attack_1.png", l_2.class);
        assetManager.Z("artem/artem_body_w1_idle_1.png", l_2.class);
        assetManager.Z("artem/artem_body_w2_attack_1.png", l_2.class);
        assetManager.Z("artem/artem_body_w2_idle_1.png", l_2.class);
        assetManager.Z("artem/artem_body_w3_attack_1.png", l_2.class);
        assetManager.Z("artem/artem_body_w3_idle_1.png", l_2.class);
        assetManager.Z("artem/artem_body_w4_attack_1.png", l_2.class);
        assetManager.Z("artem/artem_body_w4_idle_1.png", l_2.class);
        assetManager.Z("artem/artem_dead_melee_1.png", l_2.class);
        assetManager.Z("artem/artem_dead_melee_2.png", l_2.class);
        assetManager.Z("artem/artem_dead_melee_3.png", l_2.class);
        assetManager.Z("artem/artem_dead_melee_4.png", l_2.class);
        assetManager.Z("artem/artem_dead_melee_5.png", l_2.class);
        assetManager.Z("artem/artem_dead_shot_1.png", l_2.class);
        assetManager.Z("artem/artem_dead_shot_2.png", l_2.class);
        assetManager.Z("artem/artem_dead_shot_3.png", l_2.class);
        assetManager.Z("artem/artem_dead_shot_4.png", l_2.class);
        assetManager.Z("artem/artem_dead_shot_5.png", l_2.class);
        assetManager.Z("artem/artem_knocked_1.png", l_2.class);
        assetManager.Z("artem/artem_phonecall.png", l_2.class);
        assetManager.Z("artem/artem_sitting_lean_forward.png", l_2.class);
        assetManager.Z("artem/artem_stomp_1.png", l_2.class);
        assetManager.Z("artem/artem_stomp_2.png", l_2.class);
        assetManager.Z("artem/artem_stomp_3.png", l_2.class);
        assetManager.Z("artem/artem_stomp_4.png", l_2.class);
        assetManager.Z("artem/artem_stomp_5.png", l_2.class);
        assetManager.Z("artem/artem_stomp_6.png", l_2.class);
        assetManager.Z("artem/artem_stomp_7.png", l_2.class);
        assetManager.Z("artem/artem_stomp_8.png", l_2.class);
        assetManager.Z("artem/artem_wake_1.png", l_2.class);
        assetManager.Z("artem/artem_wake_2.png", l_2.class);
        assetManager.Z("artem/artem_wake_3.png", l_2.class);
        assetManager.Z("artem/artem_wake_4.png", l_2.class);

        // nationalist
        assetManager.Z("nationalist/nationalist_body_w0_idle_1.png", l_2.class);
        // nationalist and mafia queue only the 25 shared frames, with no phonecall, sitting or
        // stomp files.
        assetManager.Z("nationalist/nationalist_body_w0_attack_1.png", l_2.class);
        assetManager.Z("nationalist/nationalist_body_w1_idle_1.png", l_2.class);
        assetManager.Z("nationalist/nationalist_body_w1_attack_1.png", l_2.class);
        assetManager.Z("nationalist/nationalist_body_w2_idle_1.png", l_2.class);
        assetManager.Z("nationalist/nationalist_body_w2_attack_1.png", l_2.class);
        assetManager.Z("nationalist/nationalist_body_w3_idle_1.png", l_2.class);
        assetManager.Z("nationalist/nationalist_body_w3_attack_1.png", l_2.class);
        assetManager.Z("nationalist/nationalist_body_w4_idle_1.png", l_2.class);
        assetManager.Z("nationalist/nationalist_body_w4_attack_1.png", l_2.class);
        assetManager.Z("nationalist/nationalist_dead_melee_1.png", l_2.class);
        assetManager.Z("nationalist/nationalist_dead_shot_1.png", l_2.class);
        assetManager.Z("nationalist/nationalist_dead_melee_2.png", l_2.class);
        assetManager.Z("nationalist/nationalist_dead_shot_2.png", l_2.class);
        assetManager.Z("nationalist/nationalist_dead_melee_3.png", l_2.class);
        assetManager.Z("nationalist/nationalist_dead_shot_3.png", l_2.class);
        assetManager.Z("nationalist/nationalist_dead_melee_4.png", l_2.class);
        assetManager.Z("nationalist/nationalist_dead_shot_4.png", l_2.class);
        assetManager.Z("nationalist/nationalist_dead_melee_5.png", l_2.class);
        assetManager.Z("nationalist/nationalist_dead_shot_5.png", l_2.class);
        assetManager.Z("nationalist/nationalist_knocked_1.png", l_2.class);
        assetManager.Z("nationalist/nationalist_wake_1.png", l_2.class);
        assetManager.Z("nationalist/nationalist_wake_2.png", l_2.class);
        assetManager.Z("nationalist/nationalist_wake_3.png", l_2.class);
        assetManager.Z("nationalist/nationalist_wake_4.png", l_2.class);

        // mafia
        assetManager.Z("mafia/mafia_body_w0_attack_1.png", l_2.class);
        assetManager.Z("mafia/mafia_body_w0_idle_1.png", l_2.class);
        assetManager.Z("mafia/mafia_body_w1_attack_1.png", l_2.class);
        assetManager.Z("mafia/mafia_body_w1_idle_1.png", l_2.class);
        assetManager.Z("mafia/mafia_body_w2_attack_1.png", l_2.class);
        assetManager.Z("mafia/mafia_body_w2_idle_1.png", l_2.class);
        assetManager.Z("mafia/mafia_body_w3_attack_1.png", l_2.class);
        assetManager.Z("mafia/mafia_body_w3_idle_1.png", l_2.class);
        assetManager.Z("mafia/mafia_body_w4_attack_1.png", l_2.class);
        assetManager.Z("mafia/mafia_body_w4_idle_1.png", l_2.class);
        assetManager.Z("mafia/mafia_dead_melee_1.png", l_2.class);
        assetManager.Z("mafia/mafia_dead_melee_2.png", l_2.class);
        assetManager.Z("mafia/mafia_dead_melee_3.png", l_2.class);
        assetManager.Z("mafia/mafia_dead_melee_4.png", l_2.class);
        assetManager.Z("mafia/mafia_dead_melee_5.png", l_2.class);
        assetManager.Z("mafia/mafia_dead_shot_1.png", l_2.class);
        assetManager.Z("mafia/mafia_dead_shot_2.png", l_2.class);
        assetManager.Z("mafia/mafia_dead_shot_3.png", l_2.class);
        assetManager.Z("mafia/mafia_dead_shot_4.png", l_2.class);
        assetManager.Z("mafia/mafia_dead_shot_5.png", l_2.class);
        assetManager.Z("mafia/mafia_knocked_1.png", l_2.class);
        assetManager.Z("mafia/mafia_wake_1.png", l_2.class);
        assetManager.Z("mafia/mafia_wake_2.png", l_2.class);
        assetManager.Z("mafia/mafia_wake_3.png", l_2.class);
        assetManager.Z("mafia/mafia_wake_4.png", l_2.class);

        // floors
        assetManager.Z("floors/floor_1.png", l_2.class);
        // Floors run from floor_1 to floor_10 without gaps, so a floor number outside 1 to 10
        // names no queued file.
        assetManager.Z("floors/floor_2.png", l_2.class);
        assetManager.Z("floors/floor_3.png", l_2.class);
        assetManager.Z("floors/floor_4.png", l_2.class);
        assetManager.Z("floors/floor_5.png", l_2.class);
        assetManager.Z("floors/floor_6.png", l_2.class);
        assetManager.Z("floors/floor_7.png", l_2.class);
        assetManager.Z("floors/floor_8.png", l_2.class);
        assetManager.Z("floors/floor_9.png", l_2.class);
        assetManager.Z("floors/floor_10.png", l_2.class);

        // walls
        assetManager.Z("walls/wall_gypsum_plain.png", l_2.class);
        // Only gypsum has a corner piece; glass and shards come as plain walls only.
        assetManager.Z("walls/wall_gypsum_corner.png", l_2.class);
        assetManager.Z("walls/wall_glass_plain.png", l_2.class);
        assetManager.Z("walls/wall_shards_plain.png", l_2.class);

        // other
        assetManager.Z("bullet.png", l_2.class);
        assetManager.Z("pickups/ak.png", l_2.class);
        assetManager.Z("pickups/sickle.png", l_2.class);
        assetManager.Z("pickups/double_barrel.png", l_2.class);
        assetManager.Z("pickups/makarov.png", l_2.class);

        // doors
        assetManager.Z("doors/wooden_door.png", l_2.class);
        assetManager.Z("doors/glass_door_single.png", l_2.class);
        assetManager.Z("doors/glass_door_double.png", l_2.class);

        // props
        assetManager.Z("props/army_bed.png", l_2.class);
        assetManager.Z("props/bath.png", l_2.class);
        assetManager.Z("props/bed.png", l_2.class);
        assetManager.Z("props/bookcase.png", l_2.class);
        assetManager.Z("props/chair.png", l_2.class);
        assetManager.Z("props/computer_table.png", l_2.class);
        assetManager.Z("props/kitchen.png", l_2.class);
        assetManager.Z("props/landline_phone_hanged.png", l_2.class);
        assetManager.Z("props/landline_phone_picked.png", l_2.class);
        assetManager.Z("props/metallic_table.png", l_2.class);
        assetManager.Z("props/reception.png", l_2.class);
        assetManager.Z("props/repaired_car.png", l_2.class);
        assetManager.Z("props/round_table.png", l_2.class);
        assetManager.Z("props/sink.png", l_2.class);
        assetManager.Z("props/sofa.png", l_2.class);
        assetManager.Z("props/toilet.png", l_2.class);
        assetManager.Z("props/worktable.png", l_2.class);
        assetManager.Z("props/newspaper.png", l_2.class);

        // ui
        assetManager.Z("ui/joystick_back.png", l_2.class);
        assetManager.Z("ui/joystick_knob.png", l_2.class);
        assetManager.Z("ui/btn.png", l_2.class);
        assetManager.Z("ui/plus.png", l_2.class);
        assetManager.Z("ui/minus.png", l_2.class);
        assetManager.Z("ui/cross.png", l_2.class);
        assetManager.Z("ui/pickup.png", l_2.class);
        assetManager.Z("ui/restart.png", l_2.class);
        assetManager.Z("ui/pause.png", l_2.class);
        assetManager.Z("ui/cover1.png", l_2.class);
        assetManager.Z("ui/cover2.png", l_2.class);
        assetManager.Z("ui/cover3.png", l_2.class);
        assetManager.Z("ui/cover4.png", l_2.class);
        assetManager.Z("ui/cover5.png", l_2.class);
        assetManager.Z("ui/cover6.png", l_2.class);
        assetManager.Z("ui/cover7.png", l_2.class);

        // blood
        assetManager.Z("blood/blood_1.png", l_2.class);
        // blood_ runs 1 to 3 and puddle_ runs 1 to 16; a number picked outside those ranges names
        // no queued file.
        assetManager.Z("blood/blood_2.png", l_2.class);
        assetManager.Z("blood/blood_3.png", l_2.class);
        assetManager.Z("blood/puddle_1.png", l_2.class);
        assetManager.Z("blood/puddle_2.png", l_2.class);
        assetManager.Z("blood/puddle_3.png", l_2.class);
        assetManager.Z("blood/puddle_4.png", l_2.class);
        assetManager.Z("blood/puddle_5.png", l_2.class);
        assetManager.Z("blood/puddle_6.png", l_2.class);
        assetManager.Z("blood/puddle_7.png", l_2.class);
        assetManager.Z("blood/puddle_8.png", l_2.class);
        assetManager.Z("blood/puddle_9.png", l_2.class);
        assetManager.Z("blood/puddle_10.png", l_2.class);
        assetManager.Z("blood/puddle_11.png", l_2.class);
        assetManager.Z("blood/puddle_12.png", l_2.class);
        assetManager.Z("blood/puddle_13.png", l_2.class);
        assetManager.Z("blood/puddle_14.png", l_2.class);
        assetManager.Z("blood/puddle_15.png", l_2.class);
        assetManager.Z("blood/puddle_16.png", l_2.class);

        // music
        assetManager.Z("music/menu.ogg", a_2.class);
        // Music is menu, cutscene and music1 to music3; a track number above 3 names no queued
        // file.
        assetManager.Z("music/cutscene.ogg", a_2.class);
        assetManager.Z("music/music1.ogg", a_2.class);
        assetManager.Z("music/music2.ogg", a_2.class);
        assetManager.Z("music/music3.ogg", a_2.class);

        // sounds
        assetManager.Z("sounds/ak47.ogg", b_2.class);
        // All eleven sounds use b_2.class, while music tracks use a_2.class, so moving a file
        // between the two folders means changing its class too.
        assetManager.Z("sounds/complete.ogg", b_2.class);
        assetManager.Z("sounds/double.ogg", b_2.class);
        assetManager.Z("sounds/glass.ogg", b_2.class);
        assetManager.Z("sounds/impact.ogg", b_2.class);
        assetManager.Z("sounds/knock.ogg", b_2.class);
        assetManager.Z("sounds/makarov.ogg", b_2.class);
        assetManager.Z("sounds/phone.ogg", b_2.class);
        assetManager.Z("sounds/pickup.ogg", b_2.class);
        assetManager.Z("sounds/rewind.ogg", b_2.class);
        assetManager.Z("sounds/swing.ogg", b_2.class);
    }

    /**
     * delta is not used. While h0() returns false this call changes nothing and the loading screen
     * stays current.
     */
    @Override
    public void g(float delta) {
        // switch to the main menu once every queued asset has loaded
        if (Assets.assets.h0()) {
            // dispose() here is BaseScreen's empty body, so it leaves Assets.assets and everything
            // queued in it untouched.
            dispose();
            h_2 game = this.game;
            // MainMenuScreen is built only inside this branch, so its constructor never runs while
            // the check still fails.
            game.f(new MainMenuScreen(game));
        }
    }

}
