package level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import app.room.LevelMap;
import app.room.RoomLayout;
import app.room.TileMap;
import core.Assets;
import core.AudioManager;
import game.enemy.Enemy;
import game.enemy.EnemyState;
import items.Pickup;

/**
 * One floor of a level or the room of a cut-scene: its walls, furniture, doors and navigation
 * graph, loaded by id, and the actors, weapons, bullets and bodies in it.
 */
public final class World {
    // how near a weapon or a knocked foe must be to be picked up or stomped
    private static final float REACH = 24f;
    private static final float BULLET_SPEED = 600f;

    private final TileMap walls = new TileMap();
    private final RoomLayout furniture = new RoomLayout();
    private final LevelMap levelMap = new LevelMap();
    private final Array<Enemy> actors = new Array<>();
    private final Array<Pickup> pickups = new Array<>();
    private final Array<Bullet> bullets = new Array<>();
    private final Array<Corpse> corpses = new Array<>();
    private final Texture bulletTexture = Assets.manager.get("bullet.png", Texture.class);
    private long frame = 0;

    private static final class Bullet {
        float x, y;
        final float angle;
        final int team;

        Bullet(float x, float y, float angle, int team) {
            this.x = x;
            this.y = y;
            this.angle = angle;
            this.team = team;
        }
    }

    private static final class Corpse {
        final float x, y, angle;
        final Texture texture;

        Corpse(float x, float y, float angle, Texture texture) {
            this.x = x;
            this.y = y;
            this.angle = angle;
            this.texture = texture;
        }
    }

    public World(int id) {
        walls.loadLevel(id);
        furniture.loadLevel(id);
        levelMap.loadLevel(id);
    }

    public long getFrame() {
        return frame;
    }

    public Array<Enemy> getActors() {
        return actors;
    }

    public RoomLayout getFurniture() {
        return furniture;
    }

    public TileMap getWalls() {
        return walls;
    }

    public LevelMap getLevelMap() {
        return levelMap;
    }

    public void update() {
        frame++;
        furniture.updateWithEntities(actors);
        // by index: an actor's update may look through the actors again (findStompAngle)
        for (int i = 0; i < actors.size; i++) actors.get(i).update();
        float distance = BULLET_SPEED * Gdx.graphics.getDeltaTime();
        for (int i = bullets.size - 1; i >= 0; i--) {
            if (!moveBullet(bullets.get(i), distance)) bullets.removeIndex(i);
        }
    }

    /**
     * Moves the bullet in 2-unit steps; false once it has stopped in a wall, door or window,
     * killed a foe or left the field. Glass breaks and lets it through.
     */
    private boolean moveBullet(Bullet bullet, float distance) {
        float dx = MathUtils.cosDeg(bullet.angle) * 2f, dy = MathUtils.sinDeg(bullet.angle) * 2f;
        for (float moved = 0; moved < distance; moved += 2f) {
            bullet.x += dx;
            bullet.y += dy;
            if (bullet.x < 0 || bullet.y < 0 || bullet.x > 1024 || bullet.y > 512) return false;
            if (walls.hitsWall(bullet.x - 1, bullet.y - 1, 2, 2) || furniture.collidesWithBarrier(bullet.x - 1, bullet.y - 1, 2, 2)) return false;
            if (walls.hitsOneWayWall(bullet.x - 1, bullet.y - 1, 2, 2)) walls.breakGlass(bullet.x - 1, bullet.y - 1, 2, 2);
            for (Enemy actor : actors) {
                if (actor.getTeam() == bullet.team || actor.getState() == EnemyState.DEAD) continue;
                if (Vector2.dst(bullet.x, bullet.y, actor.getX(), actor.getY()) < actor.getSize() / 2f + 1f) {
                    actor.die(bullet.angle + 180f, false);
                    return false;
                }
            }
        }
        return true;
    }

    public void spawnBullet(float x, float y, float angle, int team) {
        bullets.add(new Bullet(x, y, angle, team));
    }

    public void spawnCorpse(float x, float y, float angle, Texture texture) {
        corpses.add(new Corpse(x, y, angle, texture));
    }

    public void dropWeapon(float x, float y, int type, int ammo, float angle) {
        pickups.add(new Pickup(x, y, type, ammo, angle));
    }

    public Pickup findPickup(Enemy actor) {
        for (Pickup pickup : pickups) {
            if (Vector2.dst(actor.getX(), actor.getY(), pickup.getX(), pickup.getY()) < REACH) return pickup;
        }
        return null;
    }

    public void removePickup(Pickup pickup) {
        pickups.removeValue(pickup, true);
    }

    /**
     * Finishes a knocked foe within reach and returns the direction from it to the stomper, or
     * exactly -0.1337f when there is none.
     */
    public float findStompAngle(Enemy stomper) {
        for (int i = 0; i < actors.size; i++) {
            Enemy actor = actors.get(i);
            if (actor.getTeam() == stomper.getTeam() || actor.getState() != EnemyState.KNOCKED) continue;
            if (Vector2.dst(stomper.getX(), stomper.getY(), actor.getX(), actor.getY()) < REACH) {
                actor.finish();
                return AudioManager.angleBetween(actor.getX(), actor.getY(), stomper.getX(), stomper.getY());
            }
        }
        return -0.1337f;
    }

    /**
     * Tests steps + 1 boxes of the given size evenly along the line, furniture sampled every step
     * units: 0 when one is blocked, 2 when the line crosses glass, else 1.
     */
    public int raycast(int steps, float x1, float y1, float x2, float y2, float size, float step) {
        boolean glass = false;
        for (int i = 0; i <= steps; i++) {
            float x = x1 + (x2 - x1) * i / steps - size / 2f;
            float y = y1 + (y2 - y1) * i / steps - size / 2f;
            if (walls.hitsWall(x, y, size, size) || furniture.collidesWithBarrier(x, y, size, size)
                    || furniture.isAreaBlocked((int) x, (int) y, (int) size, (int) size, (int) step)) return 0;
            if (walls.hitsOneWayWall(x, y, size, size)) glass = true;
        }
        return glass ? 2 : 1;
    }

    // the zoom at which the view is the 336x184 area that the draw culling covers
    public void applyCamera(OrthographicCamera camera) {
        camera.zoom = 0.35f;
        camera.update();
    }

    public void render(ShapeRenderer shapes) {
        // the field, so that its edge shows against the black around it
        shapes.setColor(Color.DARK_GRAY);
        shapes.rect(0, 0, 1024, 512);
    }

    public void draw(SpriteBatch batch, float x, float y) {
        walls.renderFloors(batch, x, y);
        furniture.render(batch, x, y, frame);
        for (Corpse corpse : corpses) {
            float w = corpse.texture.getWidth(), h = corpse.texture.getHeight();
            batch.draw(corpse.texture, corpse.x - w / 2f, corpse.y - h / 2f, w / 2f, h / 2f, w, h, 1f, 1f, corpse.angle, 0, 0, (int) w, (int) h, false, false);
        }
        for (Pickup pickup : pickups) pickup.draw(batch);
        for (Enemy actor : actors) actor.render(batch);
        for (Bullet bullet : bullets) {
            batch.draw(bulletTexture, bullet.x - bulletTexture.getWidth() / 2f, bullet.y - bulletTexture.getHeight() / 2f);
        }
        walls.renderWalls(batch, x, y);
    }
}
