/*
 * Public, mutable pair of a float keytime and a value of type T.
 */
package app.scene;

public class KeyframeValue<T> {
	public float keytime;
	public T value;
}
