package app.data;

import math.Quaternion;
import math.Vector3;

import utils.Array;

public class NodeAnimation {
	public String name;
	/**
	 * Each channel list is null until assigned; any may be absent.
	 */
	public Array<KeyframeData<Vector3>> translations;
	public Array<KeyframeData<Quaternion>> rotations;
	public Array<KeyframeData<Vector3>> scales;
}
