/*
 * Single-method callback with no arguments, invoked through onKnockdown.
 */
package game.enemy;

public interface KnockdownListener {
    void onKnockdown();
}
