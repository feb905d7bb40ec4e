/*
 * TouchButton calls onPressed with itself when a touch lands inside its square.
 */
package hud;

public interface ButtonListener {
	void onPressed(TouchButton button);
}
