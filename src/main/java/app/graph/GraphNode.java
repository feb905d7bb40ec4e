package app.graph;

/**
 * A point of a level's navigation graph; index is set by Graph.addNode.
 */
public final class GraphNode {
	public final float x, y;
	public final String name;
	public int index;

	public GraphNode(float x, float y, String name) {
		this.x = x;
		this.y = y;
		this.name = name;
	}
}
