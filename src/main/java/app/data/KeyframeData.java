/*
 * Public, mutable pair of a float keytime and a value of type T.
 */
package app.data;

public class KeyframeData<T> {
	public float keytime;
	public T value;
}
