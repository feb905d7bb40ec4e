/*
 * Single-method callback with no arguments, invoked through onAttackStart.
 */
package game.enemy;

public interface AttackStartListener {
    void onAttackStart();
}
