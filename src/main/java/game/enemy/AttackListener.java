/*
 * Single-method callback with no arguments, invoked through onAttack.
 */
package game.enemy;

public interface AttackListener {
    void onAttack();
}
