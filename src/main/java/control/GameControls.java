package control;

/**
 * What a level reads from the player each frame. A stick value is an angle in degrees, or -1
 * while the stick is not used.
 */
public interface GameControls {
	float getLeftValue();

	float getRightValue();

	// true once per press of the pickup button
	boolean pollPickup();

	// true once per press of the restart button shown after death
	boolean pollRestart();

	boolean isRestartRequested();

	boolean isExitRequested();

	boolean isMenuOpen();
}
