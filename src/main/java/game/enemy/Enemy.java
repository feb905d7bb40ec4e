/*
 * Simulates and draws one combat actor in the level world. The constructor loads leg, body,
 * knockdown, death and pose textures and sounds for the given character type. A controller feeds
 * intent through setMoveInput, and update then advances a state machine at most once per world
 * frame. In the capable state the actor turns, moves with wall and furniture collision, stomps,
 * picks up or drops weapons, and attacks; the other states run timed knockdown, wake-up, stomp,
 * finishing and forced-pose sequences. setState clears the data of the state being left, and once
 * DEAD is reached die, knockDown, finish, playForcedAnimation, update and render all return at
 * once.
 */
package game.enemy;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import core.Assets;
import core.Settings;
import core.WeaponStats;
import items.Pickup;
import level.World;

import java.util.HashMap;
import java.util.Objects;

// Враг. Управляется через setMoveInput().

public final class Enemy {

    /**
     * Shared level object: it supplies the frame counter, raycasts, walls, furniture, the actor
     * list and pickups, and it receives bullets, corpses and dropped weapons.
     */
    private final World world;

    // Геометрия объекта (центр)
    private float x = 0.0f, y = 0.0f;
    /**
     * Side of the square box tested in moveWithCollision; the box's corner is the centre minus
     * collisionRadius, so the box is centred on x, y.
     */
    private final float size = 16.0f;

    // Радиус коллизии — половина size
    private final float collisionRadius = 8.0f;

    /**
     * Units per second in the capable state only; one update moves speed * deltaTime, e.g. 75 *
     * 0.016 = 1.2 units.
     */
    private float speed = 75.0f;

    // Угол движения: -1.0f = стоит, 0.0f = вправо
    private float moveAngle = -1.0f;

    // Угол наведения: -1.0f = не целится, 0.0f = вправо
    private float aimAngle = -1.0f;

    // Заданное направление взгляда: -1.0f = не задано
    private float pendingFacingAngle = -1.0f;

    /**
     * Facing used when facingAngleIndex is 2: the constructor's start angle, a pendingFacingAngle
     * input, or the angle chosen for a stomp. Stomp and forced-pose frames are also rotated by it.
     */
    private float facingAngle = 0.0f;

    /**
     * Last aim angle that was not -1, kept after aiming stops so the body keeps pointing the same
     * way.
     */
    private float aimFacingAngle = 0.0f;

    /**
     * Last move angle that was not -1; it also rotates the walking legs in render.
     */
    private float moveFacingAngle = 0.0f;

    // Какой угол у тела: 0 — движения, 1 — наведения, 2 — заданный
    private int facingAngleIndex = 2;

    /**
     * Selects the attack branch in update and the "w<type>" prefix of body frame keys; the code
     * handles values 0 to 4.
     */
    private int heldItemType = 0;

    /**
     * Starts with WeaponStats' start count for type 0, matching the initial heldItemType.
     */
    private int heldItemAmount = WeaponStats.getStartAmmo(0);

    /**
     * Seconds left until the next attack; an attack is allowed only at exactly 0, which is why the
     * countdown clamps at zero instead of going negative.
     */
    private float attackCooldown = 0.0f;

    // Запрос на добивание, подбор или выброс оружия
    private boolean actionSignal = false;

    // ── Спрайты ─────────────────────────────────────────────

    private final TextureRegion legSprite;
    /**
     * Keys are "walk_1" to "walk_6", matching WALK_FRAMES and the 1-based walkFrame.
     */
    private final HashMap<String, Texture> legFrames;
    /**
     * Runs from 1 to WALK_FRAMES; at 0.075 s a frame, one full cycle lasts 0.45 s before it wraps
     * and the leg sprite is flipped vertically.
     */
    private int              walkFrame = 1;
    private float            walkTimer = 0.0f;
    private static final float WALK_FRAME_TIME = 0.075f;
    private static final int   WALK_FRAMES = 6;

    // Кадры тела по оружию и анимации
    private final HashMap<String, Texture> bodyFrames;

    // Текущая анимация тела
    private String animState   = "idle";
    /**
     * Never reassigned, so only the "_1" body frames are ever looked up.
     */
    private int    animVariant = 1;
    // Таймер анимации тела
    private float  animTimer   = 0.0f;
    /**
     * Time an attack frame stays on screen before animState returns to "idle".
     */
    private static final float ATTACK_FRAME_TIME = 0.15f;
    // Отражение тела при ударах без оружия
    private boolean flipFlag   = false;

    // Кадры нокдауна, добивания, смерти и особых анимаций
    private HashMap<String, Texture> knockFrames;

    // Звуки
    private final Sound         swingSound;
    /**
     * Firearm sounds are matched by type in update: ak47Sound with type 2, doubleSound with type 3
     * and makarovSound with type 4.
     */
    private final Sound         ak47Sound;
    private final Sound         doubleSound;
    private final Sound         makarovSound;
    private final Sound         pickupSound;
    private final Sound         knockSound;
    private final Sound         impactSound;

    // Состояние
    private EnemyState state = EnemyState.CAPABLE;

    /**
     * Attacks skip actors of the same team. Bullets carry this team, and death listeners receive
     * it.
     */
    private int team;

    // Последний обработанный кадр мира
    private long lastUpdateFrame = 0;

    // Слушатели
    private final Array<DeathListener>       deathListeners     = new Array<>();
    /**
     * Each listener list is walked in registration order, and the shown code offers no way to
     * remove a listener.
     */
    private final Array<WallListener>        wallListeners      = new Array<>();
    private final Array<AttackListener>      attackListeners    = new Array<>();
    private final Array<KnockdownListener>   knockdownListeners = new Array<>();

    /**
     * Called only for attacks with heldItemType above 1, while attackListeners hear every attack.
     */
    private final Array<AttackStartListener> attackStartListeners      = new Array<>();

    // Нокдаун
    private float knockTimer = 0.0f;
    // Угол поворота лежащего тела
    private float knockAngle = 0.0f;
    // Пробуждение
    private int    awakenFrame = 1;
    /**
     * Four wake frames at 0.2 s each, so waking takes about 0.8 s.
     */
    private float  awakenTimer = 0.0f;
    private static final float AWAKEN_FRAME_TIME = 0.2f;

    /**
     * Eight stomp frames at 0.1 s each, so a stomp takes about 0.8 s before the actor becomes
     * capable again.
     */
    private int    stompFrame = 1;
    private float  stompTimer = 0.0f;
    private static final float STOMP_FRAME_TIME = 0.1f;

    /**
     * Counts up only in FINISHING; when it passes FINISH_DURATION, update calls die.
     */
    private float  finishTimer = 0.0f;
    private static final float FINISH_DURATION = 0.7f;

    // Конструктор

    public Enemy(World world,
                 CharacterType type,
                 int team,
                 float startX, float startY, float startAngle) {

        // Constructing does not register the actor with the world; it only keeps the reference.
        this.world = world;
        this.team  = team;
        this.x     = startX;
        this.y     = startY;
        // facingAngleIndex starts at 2, so getFacingAngle returns this start angle until other
        // input arrives.
        this.facingAngle = startAngle;

        // Один спрайт для ног и тела
        legSprite = new TextureRegion(
                Assets.manager.get("richard/richard_body_w0_idle_1.png",  Texture.class));

        // Filled by the switch below. render and update look frames up by key, so any key missing
        // for a type yields null.
        legFrames  = new HashMap<>();
        bodyFrames = new HashMap<>();
        knockFrames = new HashMap<>();

        // Each asset must already be loaded in Assets.manager, because AssetManager.get fails for
        // an asset that is not loaded.
        swingSound = Assets.manager.get("sounds/swing.ogg", Sound.class);
        ak47Sound = Assets.manager.get("sounds/ak47.ogg", Sound.class);
        doubleSound = Assets.manager.get("sounds/double.ogg", Sound.class);
        makarovSound = Assets.manager.get("sounds/makarov.ogg", Sound.class);
        pickupSound = Assets.manager.get("sounds/pickup.ogg", Sound.class);
        knockSound = Assets.manager.get("sounds/knock.ogg", Sound.class);
        impactSound = Assets.manager.get("sounds/impact.ogg", Sound.class);

        // Кадры зависят от типа персонажа
        switch (type) {
            // This type has no stomp frames, so actionSignal never starts a stomp for it, and it
            // has no pose frames for playForcedAnimation.
            case MAFIA:

                legFrames.put("walk_1", Assets.manager.get("legs/trousers_legs_walk_1.png", Texture.class));
                legFrames.put("walk_2", Assets.manager.get("legs/trousers_legs_walk_2.png", Texture.class));
                legFrames.put("walk_3", Assets.manager.get("legs/trousers_legs_walk_3.png", Texture.class));
                legFrames.put("walk_4", Assets.manager.get("legs/trousers_legs_walk_4.png", Texture.class));
                legFrames.put("walk_5", Assets.manager.get("legs/trousers_legs_walk_5.png", Texture.class));
                legFrames.put("walk_6", Assets.manager.get("legs/trousers_legs_walk_6.png", Texture.class));

                bodyFrames.put("w0_idle_1",   Assets.manager.get("mafia/mafia_body_w0_idle_1.png",   Texture.class));
                bodyFrames.put("w0_attack_1", Assets.manager.get("mafia/mafia_body_w0_attack_1.png", Texture.class));
                bodyFrames.put("w1_idle_1",   Assets.manager.get("mafia/mafia_body_w1_idle_1.png",   Texture.class));
                bodyFrames.put("w1_attack_1", Assets.manager.get("mafia/mafia_body_w1_attack_1.png", Texture.class));
                bodyFrames.put("w2_idle_1",   Assets.manager.get("mafia/mafia_body_w2_idle_1.png",   Texture.class));
                bodyFrames.put("w2_attack_1", Assets.manager.get("mafia/mafia_body_w2_attack_1.png", Texture.class));
                bodyFrames.put("w3_idle_1",   Assets.manager.get("mafia/mafia_body_w3_idle_1.png",   Texture.class));
                bodyFrames.put("w3_attack_1", Assets.manager.get("mafia/mafia_body_w3_attack_1.png", Texture.class));
                bodyFrames.put("w4_idle_1",   Assets.manager.get("mafia/mafia_body_w4_idle_1.png",   Texture.class));
                bodyFrames.put("w4_attack_1", Assets.manager.get("mafia/mafia_body_w4_attack_1.png", Texture.class));
                knockFrames.put("knocked_1", Assets.manager.get("mafia/mafia_knocked_1.png", Texture.class));
                knockFrames.put("wake_1",    Assets.manager.get("mafia/mafia_wake_1.png",    Texture.class));
                knockFrames.put("wake_2",    Assets.manager.get("mafia/mafia_wake_2.png",    Texture.class));
                knockFrames.put("wake_3",    Assets.manager.get("mafia/mafia_wake_3.png",    Texture.class));
                knockFrames.put("wake_4",    Assets.manager.get("mafia/mafia_wake_4.png",    Texture.class));
                knockFrames.put("dead_melee_1", Assets.manager.get("mafia/mafia_dead_melee_1.png", Texture.class));
                knockFrames.put("dead_melee_2", Assets.manager.get("mafia/mafia_dead_melee_2.png", Texture.class));
                knockFrames.put("dead_melee_3", Assets.manager.get("mafia/mafia_dead_melee_3.png", Texture.class));
                knockFrames.put("dead_melee_4", Assets.manager.get("mafia/mafia_dead_melee_4.png", Texture.class));
                knockFrames.put("dead_melee_5", Assets.manager.get("mafia/mafia_dead_melee_5.png", Texture.class));
                knockFrames.put("dead_shot_1",  Assets.manager.get("mafia/mafia_dead_shot_1.png",  Texture.class));
                knockFrames.put("dead_shot_2",  Assets.manager.get("mafia/mafia_dead_shot_2.png",  Texture.class));
                knockFrames.put("dead_shot_3",  Assets.manager.get("mafia/mafia_dead_shot_3.png",  Texture.class));
                knockFrames.put("dead_shot_4",  Assets.manager.get("mafia/mafia_dead_shot_4.png",  Texture.class));
                knockFrames.put("dead_shot_5",  Assets.manager.get("mafia/mafia_dead_shot_5.png",  Texture.class));
                break;

            // Same key set as the case above, without stomp or pose frames; the leg textures are
            // also used by the ARTEM case.
            case NATIONALIST:

                legFrames.put("walk_1", Assets.manager.get("legs/grey_legs_walk_1.png", Texture.class));
                legFrames.put("walk_2", Assets.manager.get("legs/grey_legs_walk_2.png", Texture.class));
                legFrames.put("walk_3", Assets.manager.get("legs/grey_legs_walk_3.png", Texture.class));
                legFrames.put("walk_4", Assets.manager.get("legs/grey_legs_walk_4.png", Texture.class));
                legFrames.put("walk_5", Assets.manager.get("legs/grey_legs_walk_5.png", Texture.class));
                legFrames.put("walk_6", Assets.manager.get("legs/grey_legs_walk_6.png", Texture.class));

                bodyFrames.put("w0_idle_1",   Assets.manager.get("nationalist/nationalist_body_w0_idle_1.png",   Texture.class));
                bodyFrames.put("w0_attack_1", Assets.manager.get("nationalist/nationalist_body_w0_attack_1.png", Texture.class));
                bodyFrames.put("w1_idle_1",   Assets.manager.get("nationalist/nationalist_body_w1_idle_1.png",   Texture.class));
                bodyFrames.put("w1_attack_1", Assets.manager.get("nationalist/nationalist_body_w1_attack_1.png", Texture.class));
                bodyFrames.put("w2_idle_1",   Assets.manager.get("nationalist/nationalist_body_w2_idle_1.png",   Texture.class));
                bodyFrames.put("w2_attack_1", Assets.manager.get("nationalist/nationalist_body_w2_attack_1.png", Texture.class));
                bodyFrames.put("w3_idle_1",   Assets.manager.get("nationalist/nationalist_body_w3_idle_1.png",   Texture.class));
                bodyFrames.put("w3_attack_1", Assets.manager.get("nationalist/nationalist_body_w3_attack_1.png", Texture.class));
                bodyFrames.put("w4_idle_1",   Assets.manager.get("nationalist/nationalist_body_w4_idle_1.png",   Texture.class));
                bodyFrames.put("w4_attack_1", Assets.manager.get("nationalist/nationalist_body_w4_attack_1.png", Texture.class));

                knockFrames.put("knocked_1",     Assets.manager.get("nationalist/nationalist_knocked_1.png",     Texture.class));
                knockFrames.put("wake_1",        Assets.manager.get("nationalist/nationalist_wake_1.png",        Texture.class));
                knockFrames.put("wake_2",        Assets.manager.get("nationalist/nationalist_wake_2.png",        Texture.class));
                knockFrames.put("wake_3",        Assets.manager.get("nationalist/nationalist_wake_3.png",        Texture.class));
                knockFrames.put("wake_4",        Assets.manager.get("nationalist/nationalist_wake_4.png",        Texture.class));
                knockFrames.put("dead_melee_1", Assets.manager.get("nationalist/nationalist_dead_melee_1.png", Texture.class));
                knockFrames.put("dead_melee_2", Assets.manager.get("nationalist/nationalist_dead_melee_2.png", Texture.class));
                knockFrames.put("dead_melee_3", Assets.manager.get("nationalist/nationalist_dead_melee_3.png", Texture.class));
                knockFrames.put("dead_melee_4", Assets.manager.get("nationalist/nationalist_dead_melee_4.png", Texture.class));
                knockFrames.put("dead_melee_5", Assets.manager.get("nationalist/nationalist_dead_melee_5.png", Texture.class));
                knockFrames.put("dead_shot_1",  Assets.manager.get("nationalist/nationalist_dead_shot_1.png",  Texture.class));
                knockFrames.put("dead_shot_2",  Assets.manager.get("nationalist/nationalist_dead_shot_2.png",  Texture.class));
                knockFrames.put("dead_shot_3",  Assets.manager.get("nationalist/nationalist_dead_shot_3.png",  Texture.class));
                knockFrames.put("dead_shot_4",  Assets.manager.get("nationalist/nationalist_dead_shot_4.png",  Texture.class));
                knockFrames.put("dead_shot_5",  Assets.manager.get("nationalist/nationalist_dead_shot_5.png",  Texture.class));
                break;

            // Besides the common keys, this type loads eight stomp frames, which enable stomping
            // in update, and three pose textures.
            case RICHARD:

                legFrames.put("walk_1", Assets.manager.get("legs/jeans_legs_walk_1.png", Texture.class));
                legFrames.put("walk_2", Assets.manager.get("legs/jeans_legs_walk_2.png", Texture.class));
                legFrames.put("walk_3", Assets.manager.get("legs/jeans_legs_walk_3.png", Texture.class));
                legFrames.put("walk_4", Assets.manager.get("legs/jeans_legs_walk_4.png", Texture.class));
                legFrames.put("walk_5", Assets.manager.get("legs/jeans_legs_walk_5.png", Texture.class));
                legFrames.put("walk_6", Assets.manager.get("legs/jeans_legs_walk_6.png", Texture.class));

                bodyFrames.put("w0_idle_1",   Assets.manager.get("richard/richard_body_w0_idle_1.png",   Texture.class));
                bodyFrames.put("w0_attack_1", Assets.manager.get("richard/richard_body_w0_attack_1.png", Texture.class));
                bodyFrames.put("w1_idle_1",   Assets.manager.get("richard/richard_body_w1_idle_1.png",   Texture.class));
                bodyFrames.put("w1_attack_1", Assets.manager.get("richard/richard_body_w1_attack_1.png", Texture.class));
                bodyFrames.put("w2_idle_1",   Assets.manager.get("richard/richard_body_w2_idle_1.png",   Texture.class));
                bodyFrames.put("w2_attack_1", Assets.manager.get("richard/richard_body_w2_attack_1.png", Texture.class));
                bodyFrames.put("w3_idle_1",   Assets.manager.get("richard/richard_body_w3_idle_1.png",   Texture.class));
                bodyFrames.put("w3_attack_1", Assets.manager.get("richard/richard_body_w3_attack_1.png", Texture.class));
                bodyFrames.put("w4_idle_1",   Assets.manager.get("richard/richard_body_w4_idle_1.png",   Texture.class));
                bodyFrames.put("w4_attack_1", Assets.manager.get("richard/richard_body_w4_attack_1.png", Texture.class));

                knockFrames.put("knocked_1", Assets.manager.get("richard/richard_knocked_1.png", Texture.class));
                knockFrames.put("wake_1", Assets.manager.get("richard/richard_wake_1.png", Texture.class));
                knockFrames.put("wake_2", Assets.manager.get("richard/richard_wake_2.png", Texture.class));
                knockFrames.put("wake_3", Assets.manager.get("richard/richard_wake_3.png", Texture.class));
                knockFrames.put("wake_4", Assets.manager.get("richard/richard_wake_4.png", Texture.class));
                knockFrames.put("stomp_1", Assets.manager.get("richard/richard_stomp_1.png", Texture.class));
                knockFrames.put("stomp_2", Assets.manager.get("richard/richard_stomp_2.png", Texture.class));
                knockFrames.put("stomp_3", Assets.manager.get("richard/richard_stomp_3.png", Texture.class));
                knockFrames.put("stomp_4", Assets.manager.get("richard/richard_stomp_4.png", Texture.class));
                knockFrames.put("stomp_5", Assets.manager.get("richard/richard_stomp_5.png", Texture.class));
                knockFrames.put("stomp_6", Assets.manager.get("richard/richard_stomp_6.png", Texture.class));
                knockFrames.put("stomp_7", Assets.manager.get("richard/richard_stomp_7.png", Texture.class));
                knockFrames.put("stomp_8", Assets.manager.get("richard/richard_stomp_8.png", Texture.class));
                knockFrames.put("dead_melee_1", Assets.manager.get("richard/richard_dead_melee_1.png", Texture.class));
                knockFrames.put("dead_melee_2", Assets.manager.get("richard/richard_dead_melee_2.png", Texture.class));
                knockFrames.put("dead_melee_3", Assets.manager.get("richard/richard_dead_melee_3.png", Texture.class));
                knockFrames.put("dead_melee_4", Assets.manager.get("richard/richard_dead_melee_4.png", Texture.class));
                knockFrames.put("dead_melee_5", Assets.manager.get("richard/richard_dead_melee_5.png", Texture.class));
                knockFrames.put("dead_shot_1",  Assets.manager.get("richard/richard_dead_shot_1.png",  Texture.class));
                knockFrames.put("dead_shot_2",  Assets.manager.get("richard/richard_dead_shot_2.png",  Texture.class));
                knockFrames.put("dead_shot_3",  Assets.manager.get("richard/richard_dead_shot_3.png",  Texture.class));
                knockFrames.put("dead_shot_4",  Assets.manager.get("richard/richard_dead_shot_4.png",  Texture.class));
                knockFrames.put("dead_shot_5",  Assets.manager.get("richard/richard_dead_shot_5.png",  Texture.class));
                // These pose keys are the names playForcedAnimation can pass for this type; render
                // draws them from knockFrames.
                knockFrames.put("phone_calling", Assets.manager.get("richard/richard_phonecall.png"));
                knockFrames.put("sitting_lean_forward", Assets.manager.get("richard/richard_sitting_lean_forward.png"));
                knockFrames.put("sitting_lean_back", Assets.manager.get("richard/richard_sitting_lean_back.png"));
                break;

            // Has stomp frames like RICHARD but only two pose keys: there is no
            // "sitting_lean_back" entry.
            case ARTEM:

                legFrames.put("walk_1", Assets.manager.get("legs/grey_legs_walk_1.png", Texture.class));
                legFrames.put("walk_2", Assets.manager.get("legs/grey_legs_walk_2.png", Texture.class));
                legFrames.put("walk_3", Assets.manager.get("legs/grey_legs_walk_3.png", Texture.class));
                legFrames.put("walk_4", Assets.manager.get("legs/grey_legs_walk_4.png", Texture.class));
                legFrames.put("walk_5", Assets.manager.get("legs/grey_legs_walk_5.png", Texture.class));
                legFrames.put("walk_6", Assets.manager.get("legs/grey_legs_walk_6.png", Texture.class));

                bodyFrames.put("w0_idle_1",   Assets.manager.get("artem/artem_body_w0_idle_1.png",   Texture.class));
                bodyFrames.put("w0_attack_1", Assets.manager.get("artem/artem_body_w0_attack_1.png", Texture.class));
                bodyFrames.put("w1_idle_1",   Assets.manager.get("artem/artem_body_w1_idle_1.png",   Texture.class));
                bodyFrames.put("w1_attack_1", Assets.manager.get("artem/artem_body_w1_attack_1.png", Texture.class));
                bodyFrames.put("w2_idle_1",   Assets.manager.get("artem/artem_body_w2_idle_1.png",   Texture.class));
                bodyFrames.put("w2_attack_1", Assets.manager.get("artem/artem_body_w2_attack_1.png", Texture.class));
                bodyFrames.put("w3_idle_1",   Assets.manager.get("artem/artem_body_w3_idle_1.png",   Texture.class));
                bodyFrames.put("w3_attack_1", Assets.manager.get("artem/artem_body_w3_attack_1.png", Texture.class));
                bodyFrames.put("w4_idle_1",   Assets.manager.get("artem/artem_body_w4_idle_1.png",   Texture.class));
                bodyFrames.put("w4_attack_1", Assets.manager.get("artem/artem_body_w4_attack_1.png", Texture.class));

                knockFrames.put("knocked_1", Assets.manager.get("artem/artem_knocked_1.png", Texture.class));
                knockFrames.put("wake_1", Assets.manager.get("artem/artem_wake_1.png", Texture.class));
                knockFrames.put("wake_2", Assets.manager.get("artem/artem_wake_2.png", Texture.class));
                knockFrames.put("wake_3", Assets.manager.get("artem/artem_wake_3.png", Texture.class));
                knockFrames.put("wake_4", Assets.manager.get("artem/artem_wake_4.png", Texture.class));
                knockFrames.put("stomp_1", Assets.manager.get("artem/artem_stomp_1.png", Texture.class));
                knockFrames.put("stomp_2", Assets.manager.get("artem/artem_stomp_2.png", Texture.class));
                knockFrames.put("stomp_3", Assets.manager.get("artem/artem_stomp_3.png", Texture.class));
                knockFrames.put("stomp_4", Assets.manager.get("artem/artem_stomp_4.png", Texture.class));
                knockFrames.put("stomp_5", Assets.manager.get("artem/artem_stomp_5.png", Texture.class));
                knockFrames.put("stomp_6", Assets.manager.get("artem/artem_stomp_6.png", Texture.class));
                knockFrames.put("stomp_7", Assets.manager.get("artem/artem_stomp_7.png", Texture.class));
                knockFrames.put("stomp_8", Assets.manager.get("artem/artem_stomp_8.png", Texture.class));
                knockFrames.put("dead_melee_1", Assets.manager.get("artem/artem_dead_melee_1.png", Texture.class));
                knockFrames.put("dead_melee_2", Assets.manager.get("artem/artem_dead_melee_2.png", Texture.class));
                knockFrames.put("dead_melee_3", Assets.manager.get("artem/artem_dead_melee_3.png", Texture.class));
                knockFrames.put("dead_melee_4", Assets.manager.get("artem/artem_dead_melee_4.png", Texture.class));
                knockFrames.put("dead_melee_5", Assets.manager.get("artem/artem_dead_melee_5.png", Texture.class));
                knockFrames.put("dead_shot_1",  Assets.manager.get("artem/artem_dead_shot_1.png",  Texture.class));
                knockFrames.put("dead_shot_2",  Assets.manager.get("artem/artem_dead_shot_2.png",  Texture.class));
                knockFrames.put("dead_shot_3",  Assets.manager.get("artem/artem_dead_shot_3.png",  Texture.class));
                knockFrames.put("dead_shot_4",  Assets.manager.get("artem/artem_dead_shot_4.png",  Texture.class));
                knockFrames.put("dead_shot_5",  Assets.manager.get("artem/artem_dead_shot_5.png",  Texture.class));
                knockFrames.put("phone_calling", Assets.manager.get("artem/artem_phonecall.png"));
                knockFrames.put("sitting_lean_forward", Assets.manager.get("artem/artem_sitting_lean_forward.png"));
                break;
        }
    }

    // Смена состояния: сбрасывает данные уходящего состояния

    private void setState(EnemyState newState) {
        // DEAD is terminal: no transition is made out of it, and its data is never cleared.
        if (state == EnemyState.DEAD) return;

        // Only the state being left is reset, so each state starts fresh the next time it is
        // entered. For example, leaving CAPABLE drops held input, so an old actionSignal cannot
        // fire after waking.
        switch (state) {
            case CAPABLE:
                moveAngle = -1.0f;
                aimAngle = -1.0f;
                pendingFacingAngle = -1.0f;
                actionSignal = false;
                // After a knockdown or forced pose the actor can attack on its first capable
                // update.
                attackCooldown = 0.0f;
                break;
            case KNOCKED:
                knockTimer = 0.0f;
                break;
            case AWAKENING:
                awakenFrame = 1;
                awakenTimer = 0.0f;
                // knockAngle is shared by KNOCKED and AWAKENING, so it is cleared only when waking
                // ends.
                knockAngle = 0.0f;
                break;
            case STOMPING:
                stompFrame = 1;
                stompTimer = 0.0f;
                break;
            case FORCED_ANIMATION:
                // Cleared here, so playForcedAnimation must assign its new key after calling
                // setState.
                forcedAnimation = "";
                break;
        }
        // The new state's own fields are not reset here; callers such as knockDown set them before
        // or after this call.
        state = newState;
    }

    // Поиск цели перед собой

    private Enemy findTarget() {
        // Callers reach this only while aimAngle is not -1, so the probe runs along the aim
        // direction.
        float facing = aimAngle;
        // First probe: a ray 40 units long along the aim direction; its integer result decides
        // whether to look for targets at all.
        int type = world.raycast(10, x, y,
                x + MathUtils.cosDeg(facing) * 40.0f,
                y + MathUtils.sinDeg(facing) * 40.0f,
                8.0f, 1.0f);

        // A result of 0 or below means nothing is struck, so no actor is searched.
        if (type <= 0) return null;

        // Result 2 also breaks glass along the same 40-unit vector before the actor search.
        if (type == 2) {
            world.getWalls().breakGlass(x, y,
                    MathUtils.cosDeg(facing) * 40.0f,
                    MathUtils.sinDeg(facing) * 40.0f);
        }

        // The first match in list order is returned, not the nearest. The team check also skips
        // this enemy itself.
        for (int i = 0; i < world.getActors().size; i++) {
            Enemy other = world.getActors().get(i);
            // Actors that are knocked down, waking, stomping, finishing, posing or dead are never
            // hit.
            if (other.state != EnemyState.CAPABLE) continue;
            if (other.team == team) continue; // свои не цель
            // Only actors closer than 40 units, the probe length, are considered.
            if (Vector2.dst(x, y, other.x, other.y) < 40.0f) {
                // Closer than 16 units (one body size), the actor is hit without a line check.
                if (Vector2.dst(x, y, other.x, other.y) < 16.0f) {
                    return other;
                }
                // Otherwise a second ray of the same length as the distance to the other actor is
                // cast along the aim direction, not toward that actor, and only a result of 1
                // counts. For example, an actor 30 units away is tested with a 30-unit ray
                // straight ahead.
                if (world.raycast(10, x, y,
                        x + MathUtils.cosDeg(facing) * Vector2.dst(x, y, other.x, other.y),
                        y + MathUtils.sinDeg(facing) * Vector2.dst(x, y, other.x, other.y),
                        16.0f, 1.0f) == 1) {
                    return other;
                }
            }
        }

        return null;
    }

    // Движение с учётом столкновений

    private void moveWithCollision(float dx, float dy) {
        // The full move is tested first; only if it is blocked are the two axes tested one at a
        // time, each from the old position.
        float oldX  = x;
        float oldY  = y;
        float newX = x + dx;
        float newY = y + dy;

        x = newX;
        y = newY;
        boolean hitX = false;
        boolean hitY;
        // A position is blocked by a wall, a one-way wall, or furniture, with the furniture test
        // using the box truncated to ints and flag 2.
        if (!world.getWalls().hitsWall(x - collisionRadius, y - collisionRadius, size, size)
                && !world.getWalls().hitsOneWayWall(x - collisionRadius, y - collisionRadius, size, size)
                && !world.getFurniture().isAreaBlocked((int)(x - collisionRadius), (int)(y - collisionRadius), (int)size, (int)size, 2)) {
            hitY = false;
        } else {
            // Сдвиг только по Y
            x = oldX;
            y = newY;
            // Tests keeping the old x with the new y, which gives the result for the y axis alone.
            hitY = world.getWalls().hitsWall(x - collisionRadius, y - collisionRadius, size, size)
                    || world.getWalls().hitsOneWayWall(x - collisionRadius, y - collisionRadius, size, size)
                    || world.getFurniture().isAreaBlocked((int)(x - collisionRadius), (int)(y - collisionRadius), (int)size, (int)size, 2);

            // Сдвиг только по X
            x = newX;
            y = oldY;
            // Tests the new x with the old y, which gives the result for the x axis alone.
            hitX = world.getWalls().hitsWall(x - collisionRadius, y - collisionRadius, size, size)
                    || world.getWalls().hitsOneWayWall(x - collisionRadius, y - collisionRadius, size, size)
                    || world.getFurniture().isAreaBlocked((int)(x - collisionRadius), (int)(y - collisionRadius), (int)size, (int)size, 2);

            // По осям свободно, а по диагонали нет — гасим движение по Y
            if (!hitY && !hitX) hitY = true;
        }

        // Both axes are applied first, then each blocked axis is undone. For example, with dx = 2,
        // dy = 1 and only x blocked, x reverts while y advances, so the actor slides along the
        // wall.
        x = newX;
        y = newY;

        if (hitX) {
            x = oldX;
            // Listeners are told 1 for a blocked x axis and 2 for a blocked y axis; one move can
            // report both.
            for (WallListener l : wallListeners) l.onWallHit(1);
        }
        if (hitY) {
            y = oldY;
            for (WallListener l : wallListeners) l.onWallHit(2);
        }

        // Clamps the centre inside a 1024 by 512 area after the collision step, so a move can also
        // produce a bounds report as well as an axis report.
        if (x - collisionRadius < 0) { x = collisionRadius; for (WallListener l : wallListeners) l.onWallHit(2); }
        else if (x + collisionRadius > 1024) { x = 1024 - collisionRadius; for (WallListener l : wallListeners) l.onWallHit(4); }

        if (y - collisionRadius < 0) { y = collisionRadius; for (WallListener l : wallListeners) l.onWallHit(5); }
        else if (y + collisionRadius > 512) { y = 512 - collisionRadius; for (WallListener l : wallListeners) l.onWallHit(6); }
    }

    // Позиция и слушатели

    public void setPosition (float x, float y) {this.x = x; this.y = y;}
    /**
     * The add methods only append; registering the same listener twice makes it run twice per
     * event.
     */
    public void addAttackListener(AttackListener l)      { attackListeners.add(l); }

    public void addWallListener(WallListener l) { wallListeners.add(l); }
    public void addDeathListener(DeathListener l) { deathListeners.add(l); }
    public void addKnockdownListener(KnockdownListener l) { knockdownListeners.add(l); }
    public void addAttackStartListener(AttackStartListener l) { attackStartListeners.add(l); }

    /**
     * Key into knockFrames that render draws while in FORCED_ANIMATION; it is empty otherwise.
     */
    private String forcedAnimation = "";

    /**
     * A non-empty key enters FORCED_ANIMATION, while an empty key returns to CAPABLE. Entering
     * from CAPABLE clears all held input through setState.
     */
    public void playForcedAnimation(String animation) {
        if (state == EnemyState.DEAD) return;
        EnemyState newState = !animation.isEmpty() ? EnemyState.FORCED_ANIMATION
                : EnemyState.CAPABLE;
        setState(newState);
        // Assigned after setState, since leaving FORCED_ANIMATION clears this field; switching
        // from one pose to another therefore keeps the new key.
        forcedAnimation = animation;
    }

    public int   getAmmo()          { return heldItemAmount; }
    /**
     * Returns the angle of whichever input update saw last by priority. For example, after moving
     * at 90 and then aiming at 0, it returns 0 until a move-only input sets index 0 again.
     */
    public float getFacingAngle() {
        switch (facingAngleIndex) {
            case 0: return moveFacingAngle;
            case 1: return aimFacingAngle;
            case 2: return facingAngle;
            default: return moveFacingAngle;
        }
    }
    /**
     * Rotation of the lying body used by render in KNOCKED, FINISHING and AWAKENING.
     */
    public float getKnockAngle() { return knockAngle; }
    public float getSize()          { return size; }
    public EnemyState getState() { return state; }
    public int    getTeam()         { return team; }
    public int    getHeldItemType(){ return heldItemType; }
    public float getX()           { return x; }
    public float getY()           { return y; }

    // Управление

    public void setMoveInput(float moveAngle, float aimAngle, float pendingFacingAngle, boolean actionSignal) {
        this.moveAngle = moveAngle;
        this.aimAngle = aimAngle;
        this.pendingFacingAngle = pendingFacingAngle;
        this.actionSignal = actionSignal;
    }

    // Добивание, смерть и нокдаун

    public void finish() {
        // Enters FINISHING. render then shows the knocked frame, and update calls die after
        // FINISH_DURATION; coming from CAPABLE, the held input is cleared.
        if (state == EnemyState.DEAD) return;
        setState(EnemyState.FINISHING);
    }

    /**
     * Entering DEAD first makes every later die, knockDown or finish call return at once, and
     * render stops drawing this actor; the world's corpse shows it instead.
     */
    public void die(float angle, boolean isMelee) {
        if (state == EnemyState.DEAD) return;
        setState(EnemyState.DEAD);

        String deathAnim = isMelee ? "melee_" : "shot_";
        // MathUtils.random with ints includes both ends, so the corpse uses one of five frames,
        // e.g. "dead_shot_3".
        int frame = MathUtils.random(1, 5);
        world.spawnCorpse(x, y, angle,
                knockFrames.get("dead_" + deathAnim + frame));
        // The weapon lands up to 8 units from the centre on each axis with its ammo, and the hands
        // are emptied.
        if (heldItemType != 0) {
            world.dropWeapon(x + MathUtils.random(-8.0f, 8.0f), y + MathUtils.random(-8.0f, 8.0f),
                    heldItemType, heldItemAmount, angle + 90.0f);
            heldItemType = 0;
            heldItemAmount = 0;
        }
        // Listeners receive the team of the actor that died.
        for (DeathListener l : deathListeners) l.onDeath(team);
    }

    /**
     * knockAngle is the hit angle plus 180. For a hit at 30 it is 210, and the slide in KNOCKED
     * moves along 210 + 180, i.e. 30, away from the hit.
     */
    public void knockDown(float angle) {
        if (state == EnemyState.DEAD) return;
        knockAngle = 180.0f + angle;
        // A second knockdown while already KNOCKED resets knockTimer on leaving and re-entering,
        // so the five-second wait starts again.
        setState(EnemyState.KNOCKED);

        if (heldItemType != 0) {
            // The weapon is dropped with the same jitter as in die, but rotated by angle + 270
            // instead of angle + 90.
            world.dropWeapon(x + MathUtils.random(-8.0f, 8.0f), y + MathUtils.random(-8.0f, 8.0f),
                    heldItemType, heldItemAmount, angle + 270.0f);
            heldItemType = 0;
            heldItemAmount = 0;
        }

        knockSound.play(Settings.soundVolume);
        // The sound and listeners fire on every knockdown that is not ignored, even if the actor
        // was already down.
        for (KnockdownListener l : knockdownListeners) l.onKnockdown();
    }

    // Обновление, не чаще одного раза за кадр мира

    public void update() {
        // Dead actors do no work; their corpse and dropped weapon now belong to the world.
        if (state == EnemyState.DEAD) return;
        // If update is called several times in one world frame, only the first call does work, so
        // deltaTime is never applied twice.
        if (lastUpdateFrame < world.getFrame()) {
            final float deltaTime = Gdx.graphics.getDeltaTime();
            lastUpdateFrame = world.getFrame();

            // A transition is applied only after the switch, so the current state finishes its
            // work this update.
            EnemyState newState = null;

            switch (state) {

                case CAPABLE:

                    // Later assignments win, so aim beats movement, which beats an explicit
                    // facing. For example, moving at 90 while aiming at 180 sets index 1, and the
                    // body faces 180.
                    if (pendingFacingAngle != -1.0f) {
                        facingAngle = pendingFacingAngle;
                        facingAngleIndex = 2;
                    }
                    if (moveAngle != -1.0f) {
                        moveFacingAngle = moveAngle;
                        facingAngleIndex = 0;
                    }
                    if (aimAngle != -1.0f) {
                        aimFacingAngle = aimAngle;
                        facingAngleIndex = 1;
                    }

                    if (moveAngle != -1) {
                        // The step is split into x and y parts by the move angle; at 0 degrees it
                        // is (speed * dt, 0).
                        moveWithCollision(MathUtils.cosDeg(moveAngle) * speed * deltaTime, MathUtils.sinDeg(moveAngle) * speed * deltaTime);
                    }

                    // The action is tried in order: a stomp if this type has stomp frames and the
                    // world reports a target, else a pickup if the hands are empty, else a drop.
                    if (actionSignal) {
                        // -0.1337f — добивать некого
                        float deadAngle = knockFrames.containsKey("stomp_1") ? world.findStompAngle(this) : -0.1337f;
                        if (deadAngle != -0.1337f) {
                            setState(EnemyState.STOMPING);
                            // Set after setState, since leaving CAPABLE resets pendingFacingAngle
                            // to -1; the stomp faces the opposite way from the angle the world
                            // returns.
                            facingAngle = pendingFacingAngle = deadAngle + 180.0f;
                            facingAngleIndex = 2;
                        }
                        else if (heldItemType == 0) {
                            // A pickup is taken only when one is found: its type and ammo replace
                            // the empty hands, and it is removed from the world.
                            Pickup pickup = world.findPickup(this);
                            if (pickup != null) {
                                heldItemType = pickup.getType();
                                heldItemAmount = pickup.getAmmo();
                                world.removePickup(pickup);
                                pickupSound.play(Settings.soundVolume);
                            }
                        } else {
                            // Dropping needs no target; the weapon keeps its ammo and gets a
                            // random angle from 0 to 359.
                            world.dropWeapon(x, y, heldItemType, heldItemAmount, MathUtils.random(0.0f, 359.0f));
                            heldItemType    = 0;
                            heldItemAmount = 0;
                        }
                        // Consumed whether or not anything happened, so one input gives at most
                        // one action.
                        actionSignal = false;
                    }

                    if (attackCooldown > 0.0f) {
                        attackCooldown -= deltaTime;
                        if (attackCooldown < 0f) attackCooldown = 0f;
                    }

                    // Без оружия и с оружием ближнего боя патроны не нужны
                    boolean canFire = (heldItemType == 0 || heldItemType == 1);
                    // An attack needs an aim, a finished cooldown, and either ammo or type 0 or 1.
                    // The counter drops for every type, but for types 0 and 1 the check passes
                    // through canFire whatever the count is.
                    if (aimAngle != -1.0f && attackCooldown == 0f && (heldItemAmount > 0 || canFire)) {
                        heldItemAmount--;

                        // Type 0 knocks the target down, type 1 kills it with a melee death, and
                        // types 2 to 4 fire bullets from the centre with spreads of 5, 10 and 2
                        // degrees.
                        switch (heldItemType) {
                            case 0:
                                Enemy target1 = findTarget();
                                // knockDown receives the aim angle, so the target slides in the
                                // direction of the swing.
                                if (target1 != null) target1.knockDown(aimAngle);
                                swingSound.play(Settings.soundVolume);
                                break;

                            case 1:
                                Enemy target = findTarget();
                                if (target != null) {
                                    // The corpse angle is the aim plus 180; the swing sound plays
                                    // even when nothing is hit.
                                    target.die(aimAngle + 180f, true);
                                    impactSound.play(Settings.soundVolume);
                                }
                                swingSound.play(Settings.soundVolume);
                                break;

                            case 2:
                                world.spawnBullet(x, y, aimAngle + MathUtils.random(-5.0f, 5.0f), team);
                                ak47Sound.play(Settings.soundVolume);
                                break;

                            case 3:
                                world.spawnBullet(x, y, aimAngle + MathUtils.random(-10.0f, 10.0f), team);
                                // Type 3 fires four bullets per attack, each with its own random
                                // spread.
                                world.spawnBullet(x, y, aimAngle + MathUtils.random(-10.0f, 10.0f), team);
                                world.spawnBullet(x, y, aimAngle + MathUtils.random(-10.0f, 10.0f), team);
                                world.spawnBullet(x, y, aimAngle + MathUtils.random(-10.0f, 10.0f), team);
                                doubleSound.play(Settings.soundVolume);
                                break;

                            case 4:
                                world.spawnBullet(x, y, aimAngle + MathUtils.random(-2.0f, 2.0f), team);
                                makarovSound.play(Settings.soundVolume);
                                break;
                        }

                        animState    = "attack";
                        animTimer    = 0.0f;
                        // The cooldown is taken for the type held after the shot, and the attack
                        // frame restarts its timer.
                        attackCooldown = WeaponStats.getCooldown(heldItemType);

                        for (AttackListener l : attackListeners) l.onAttack();
                        // attackListeners hear every attack, while attack-start listeners hear
                        // only attacks of types above 1.
                        if (heldItemType > 1) {
                            for (AttackStartListener l : attackStartListeners) l.onAttackStart();
                        }
                    }

                    // At about 60 updates a second (dt near 0.0167) a frame lasts 5 updates, since
                    // 4 reach only 0.067 s, below 0.075.
                    if (moveAngle != -1.0f) {
                        walkTimer += deltaTime;
                        if (walkTimer >= WALK_FRAME_TIME) {
                            walkFrame++;
                            if (walkFrame > WALK_FRAMES) {
                                walkFrame = 1;
                                // Flipping once per full cycle mirrors every second cycle, so the
                                // six frames cover a left and a right stride.
                                legSprite.flip(false, true);
                            }
                            walkTimer = 0.0f;
                        }
                    } else {
                        // Stopping resets the frame but keeps the current flip, so the next walk
                        // may start mirrored.
                        walkTimer = 0.0f;
                        walkFrame = 1;
                    }

                    // The timer runs in both idle and attack. An attack resets it, so the attack
                    // frame shows for the full 0.15 s.
                    animTimer += deltaTime;
                    if (animTimer >= ATTACK_FRAME_TIME) {
                        animTimer = 0.0f;
                        if (Objects.equals(animState, "attack")) {
                            animState = "idle";
                            // Toggled after each attack, so unarmed swings alternate between
                            // normal and mirrored bodies in render.
                            flipFlag = !flipFlag;
                        }
                    }
                    break;

                case KNOCKED:
                    knockTimer += deltaTime;
                    // The slide lasts one second, with a speed of 4 divided by the elapsed time.
                    // On the first update knockTimer equals dt, so the step is exactly 4 units; at
                    // 0.5 s the speed is 8 units per second.
                    if (knockTimer <= 1.0f) {
                        float knockSpeed = 4.0f / knockTimer;
                        moveWithCollision(MathUtils.cosDeg(knockAngle + 180.0f) * knockSpeed * deltaTime, MathUtils.sinDeg(knockAngle + 180.0f) * knockSpeed * deltaTime);
                    }
                    // The actor stays down until 5 seconds have passed, then starts waking.
                    if (knockTimer >= 5.0f) newState = EnemyState.AWAKENING;
                    break;

                case AWAKENING:
                    awakenTimer += deltaTime;
                    if (awakenTimer >= AWAKEN_FRAME_TIME) {
                        awakenTimer = 0.0f;
                        awakenFrame++;
                        // On the fifth frame step the state goes back to CAPABLE in this same
                        // update, and leaving AWAKENING resets awakenFrame to 1, so render never
                        // looks up "wake_5".
                        if (awakenFrame > 4) newState = EnemyState.CAPABLE;
                    }
                    break;

                case STOMPING:
                    stompTimer += deltaTime;
                    if (stompTimer >= STOMP_FRAME_TIME) {
                        stompTimer = 0.0f;
                        stompFrame++;
                        // Likewise stompFrame is reset on leaving STOMPING, so render never looks
                        // up "stomp_9".
                        if (stompFrame > 8) newState = EnemyState.CAPABLE;
                    }
                    break;

                case FINISHING:
                    finishTimer += deltaTime;
                    if (finishTimer > FINISH_DURATION) {
                        // die sets DEAD, and the early return stops the next update; newState
                        // stays null, so no other transition follows.
                        die(knockAngle, true);
                        impactSound.play(Settings.soundVolume);
                    }
                    break;
            }

            // setState itself ignores a change when the state is already DEAD.
            if (newState != null) setState(newState);
        }
    }

    // Отрисовка

    public void render(SpriteBatch batch) {
        // A dead actor is not drawn here, since die has already asked the world for a corpse.
        if (state == EnemyState.DEAD) return;

        switch (state) {

            // Both states draw the single knocked frame, centred on the actor and rotated by
            // knockAngle about its middle.
            case KNOCKED:
            case FINISHING:
                Texture kTex = knockFrames.get("knocked_1");
                legSprite.setTexture(kTex);
                batch.draw(legSprite, x - kTex.getWidth() / 2f, y - kTex.getHeight() / 2f, kTex.getWidth() / 2f, kTex.getHeight() / 2f, kTex.getWidth(), kTex.getHeight(), 1.0F, 1.0F, knockAngle);
                break;

            case AWAKENING:
                // awakenFrame is 1 to 4 here, because update resets it before a fifth frame can be
                // drawn.
                Texture wTex = knockFrames.get("wake_" + awakenFrame);
                legSprite.setTexture(wTex);
                batch.draw(legSprite, x - wTex.getWidth() / 2f, y - wTex.getHeight() / 2f,  wTex.getWidth() / 2f, wTex.getHeight() / 2f,  wTex.getWidth(), wTex.getHeight(), 1.0F, 1.0F, knockAngle);
                break;

            case STOMPING:
                Texture sTex = knockFrames.get("stomp_" + stompFrame);
                // Stomp and pose frames are drawn straight from the Texture, so they ignore the
                // leg sprite's flip state, and they turn with facingAngle.
                batch.draw(sTex, x - sTex.getWidth() / 2f, y - sTex.getHeight() / 2f, sTex.getWidth() / 2f, sTex.getHeight() / 2f, sTex.getWidth(), sTex.getHeight(), 1.0F, 1.0F, facingAngle,0, 0, sTex.getWidth(), sTex.getHeight(), false, false);
                break;

            case FORCED_ANIMATION:
                Texture fTex = knockFrames.get(forcedAnimation);
                batch.draw(fTex, x - fTex.getWidth() / 2f, y - fTex.getHeight() / 2f, fTex.getWidth() / 2f, fTex.getHeight() / 2f,fTex.getWidth(), fTex.getHeight(), 1.0F, 1.0F, facingAngle, 0, 0,fTex.getWidth(), fTex.getHeight(),false, false);
                break;

            case CAPABLE:
                    // Legs are drawn only while a move input is held, rotated by the movement
                    // facing rather than the body facing.
                    if (moveAngle != -1.0f) {
                        Texture legTex = legFrames.get("walk_" + walkFrame);
                        legSprite.setTexture(legTex);
                        batch.draw(legSprite, x - legTex.getWidth() / 2f, y - legTex.getHeight() / 2f, legTex.getWidth() / 2f, legTex.getHeight() / 2f, legTex.getWidth(), legTex.getHeight(), 1.0F, 1.0F, moveFacingAngle);
                    }

                    // Отражение ног по вертикали на время отрисовки тела снимается
                    boolean legsFlippedY = legSprite.isFlipY();
                    // Reusing the same region for the body means the walk cycle's flip would
                    // otherwise mirror the body too.
                    if (legsFlippedY) legSprite.flip(false, true);

                    // Built from type, animation and variant, e.g. type 2 while attacking gives
                    // "w2_attack_1".
                    String bodyKey = "w" + heldItemType + "_" + animState + "_" + animVariant;
                    Texture bodyTex = bodyFrames.get(bodyKey);
                    legSprite.setTexture(bodyTex);
                    // Only flip(false, true) is called on legSprite in this class, so isFlipX is
                    // false and the test reduces to flipFlag: alternate unarmed swings are drawn
                    // mirrored vertically.
                    if (heldItemType == 0 && (flipFlag ? !legSprite.isFlipX() : legSprite.isFlipX())) {
                        legSprite.flip(false, true);
                    }

                    // The body uses getFacingAngle, so aiming can turn the body away from the
                    // direction the legs walk.
                    batch.draw(legSprite, x - bodyTex.getWidth() / 2f, y - bodyTex.getHeight() / 2f, bodyTex.getWidth() / 2f, bodyTex.getHeight() / 2f, bodyTex.getWidth(), bodyTex.getHeight(), 1.0F, 1.0F, getFacingAngle());

                    // Restores the flip the walk cycle set, so the next frame's legs keep their
                    // alternating stride.
                    if (legSprite.isFlipY() != legsFlippedY)
                        legSprite.flip(false, true);

                break;
        }
    }

    // Сеттеры

    public void setAmmo(int n) { this.heldItemAmount = n; }
    /**
     * Affects only capable movement; the knockdown slide speed does not use it.
     */
    public void setSpeed(float speed) { this.speed = speed; }

    /**
     * Changing the type also refills ammo to WeaponStats' start count for that type, so call
     * setAmmo after this to set a different count.
     */
    public void setHeldItemType(int type) {
        this.heldItemType = type;
        this.heldItemAmount = WeaponStats.getStartAmmo(type);
    }
}
