package level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.pfa.GraphPath;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectFloatMap;

import app.graph.GraphNode;
import app.room.LevelMap;
import app.screen.BaseScreen;
import control.GameControls;
import core.Assets;
import core.AudioManager;
import core.Settings;
import game.enemy.CharacterType;
import game.enemy.Enemy;
import game.enemy.EnemyState;

/**
 * The rules of a chapter: its floors one after another, the player driven by the controls and
 * the foes hunting him. LevelScreen draws the World this model runs.
 */
public final class LevelModel {
    // chapter k plays the floors FIRST_FLOOR[k] to LAST_FLOOR[k]; each floor before the last
    // has a LevelMap hotspot leading on to the next id
    private static final int[] FIRST_FLOOR = {1, 3, 5, 9, 10, 13, 17};
    private static final int[] LAST_FLOOR = {2, 3, 8, 9, 10, 15, 18};
    // seconds of the HUD's fade out before the chapter completes
    private static final float EXIT_TIME = 3f;
    // melee weapons reach 40 units, so melee foes close in to this distance
    private static final float MELEE_DISTANCE = 30f;
    // foes see the player within half the view's width, the reach of the draw culling
    private static final float SIGHT_DISTANCE = 168f;
    // seconds a foe must have seen the player before it aims
    private static final float AIM_DELAY = 0.5f;

    private final int chapter;
    private final GameControls controls;
    private final BaseScreen hud;
    private final LevelEventListener listener;
    private final Array<Enemy> foes = new Array<>();
    // how long each foe has seen the player without a break
    private final ObjectFloatMap<Enemy> sightTime = new ObjectFloatMap<>();
    private World world;
    private Enemy player;
    private int floor;
    private boolean cleared, ended;
    private float exitTime = -1;

    public LevelModel(int chapter, GameControls controls, BaseScreen hud, LevelEventListener listener) {
        this.chapter = chapter;
        this.controls = controls;
        this.hud = hud;
        this.listener = listener;
        loadFloor(FIRST_FLOOR[chapter], null);
        AudioManager.setTrack(1 + chapter % 3);
    }

    /**
     * Loads a floor and places the player on its first node, or on the node nearest to where he
     * left the floor before, and a foe on every other dead end.
     */
    private void loadFloor(int id, Enemy from) {
        floor = id;
        world = new World(id);
        LevelMap map = world.getLevelMap();
        GraphNode start = from == null ? map.getNodes().first() : map.nearestNode(from.getX(), from.getY());
        player = new Enemy(world, chapter == FIRST_FLOOR.length - 1 ? CharacterType.ARTEM : CharacterType.RICHARD, 0, start.x, start.y, 0f);
        if (from != null) {
            player.setHeldItemType(from.getHeldItemType());
            player.setAmmo(from.getAmmo());
        }
        player.addDeathListener(team -> hud.pause());
        world.getActors().add(player);

        foes.clear();
        sightTime.clear();
        for (GraphNode node : map.getNodes()) {
            if (node == start || map.getGraph().getConnections(node).size != 1) continue;
            Enemy foe = new Enemy(world, foes.size % 2 == 0 ? CharacterType.MAFIA : CharacterType.NATIONALIST, 1, node.x, node.y,
                    AudioManager.angleBetween(node.x, node.y, start.x, start.y));
            foe.setHeldItemType(1 + foes.size % 4);
            foes.add(foe);
        }
        world.getActors().addAll(foes);
        cleared = false;
        hud.hideEmpty();
    }

    public void update() {
        if (ended) return;
        // the listener replaces the screen, so it is called after the frame has been drawn
        if (controls.isExitRequested()) {
            end(listener::exitToMenu);
            return;
        }
        if (controls.isRestartRequested() || controls.pollRestart()) {
            Assets.manager.get("sounds/rewind.ogg", Sound.class).play(Settings.soundVolume);
            end(listener::restart);
            return;
        }
        // nothing moves while the pause menu is open
        if (controls.isMenuOpen()) return;

        player.setMoveInput(controls.getLeftValue(), controls.getRightValue(), -1f, controls.pollPickup());
        // the ammo box stays hidden through the fade out
        if (exitTime < 0) hud.setAmmo(player.getHeldItemType() > 1 ? player.getAmmo() : -1);
        for (Enemy foe : foes) hunt(foe);
        world.update();

        if (!cleared && player.getState() != EnemyState.DEAD && allDead()) {
            cleared = true;
            hud.showEmpty();
            if (floor == LAST_FLOOR[chapter]) {
                Assets.manager.get("sounds/complete.ogg", Sound.class).play(Settings.soundVolume);
                hud.exit();
                exitTime = 0;
            }
        }
        if (exitTime >= 0) {
            exitTime += Gdx.graphics.getDeltaTime();
            if (exitTime >= EXIT_TIME) end(listener::complete);
        } else if (cleared && world.getLevelMap().isHotspotHit(player.getX(), AudioManager.scaleY(player.getY()))) {
            loadFloor(floor + 1, player);
        }
    }

    private void end(Runnable call) {
        ended = true;
        Gdx.app.postRunnable(call);
    }

    private boolean allDead() {
        for (Enemy foe : foes) {
            if (foe.getState() != EnemyState.DEAD) return false;
        }
        return true;
    }

    /**
     * A foe that sees the player turns to him and, after AIM_DELAY, aims at him, closing in first
     * with a melee weapon; otherwise it walks the graph's route towards him.
     */
    private void hunt(Enemy foe) {
        if (foe.getState() != EnemyState.CAPABLE) return;
        if (player.getState() == EnemyState.DEAD) {
            foe.setMoveInput(-1f, -1f, -1f, false);
            return;
        }
        float angle = AudioManager.angleBetween(foe.getX(), foe.getY(), player.getX(), player.getY());
        float distance = Vector2.dst(foe.getX(), foe.getY(), player.getX(), player.getY());
        if (distance <= SIGHT_DISTANCE && world.raycast((int) (distance / 4f) + 1, foe.getX(), foe.getY(), player.getX(), player.getY(), 4f, 2f) == 1) {
            if (sightTime.getAndIncrement(foe, 0f, Gdx.graphics.getDeltaTime()) < AIM_DELAY) {
                foe.setMoveInput(-1f, -1f, angle, false);
                return;
            }
            boolean melee = foe.getHeldItemType() < 2;
            foe.setMoveInput(melee && distance > MELEE_DISTANCE ? angle : -1f, !melee || distance <= MELEE_DISTANCE ? angle : -1f, -1f, false);
            return;
        }
        sightTime.remove(foe, 0f);
        LevelMap map = world.getLevelMap();
        GraphPath<GraphNode> path = map.getGraph().findPath(map.nearestNode(foe.getX(), foe.getY()), map.nearestNode(player.getX(), player.getY()));
        // the node after the foe's nearest; none when both are nearest the same node
        GraphNode next = path.getCount() > 1 ? path.get(1) : null;
        foe.setMoveInput(next == null ? angle : AudioManager.angleBetween(foe.getX(), foe.getY(), next.x, next.y), -1f, -1f, false);
    }

    public float getCameraX() {
        return player.getX();
    }

    public float getCameraY() {
        return player.getY();
    }

    // the zoom that World.applyCamera gives the cut-scenes, which the draw culling expects
    public float getZoom() {
        return 0.35f;
    }

    public World getRenderer() {
        return world;
    }
}
