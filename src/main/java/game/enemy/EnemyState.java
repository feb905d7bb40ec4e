/*
 * In the shown code, only CAPABLE foes hunt, only KNOCKED ones get stomped, and DEAD ones are
 * ignored.
 */
package game.enemy;

public enum EnemyState {
    CAPABLE, KNOCKED, AWAKENING, STOMPING, FINISHING, FORCED_ANIMATION, DEAD
}
