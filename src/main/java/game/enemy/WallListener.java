/*
 * Single-method callback taking an int code, invoked through onWallHit.
 */
package game.enemy;

public interface WallListener {
    void onWallHit(int code);
}
