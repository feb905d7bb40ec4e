/*
 * Holds one named animation as a list of per-node animation tracks.
 */
package app.data;

import com.badlogic.gdx.utils.Array;

public class Animation {
	public String name;

	public Array<NodeAnimation> nodeAnimations = new Array<>();
}
