/*
 * Told of a death with a team number; LevelModel pauses the HUD when the player dies.
 */
package game.enemy;

public interface DeathListener {
    void onDeath(int team);
}
