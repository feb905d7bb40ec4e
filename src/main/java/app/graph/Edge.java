/*
 * Directed gdx-ai connection between two graph nodes whose cost is the straight-line distance
 * between their x and y coordinates.
 */
package app.graph;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.ai.pfa.Connection;

public final class Edge implements Connection<GraphNode> {
	float distance;
	GraphNode from, to;

	public Edge(GraphNode from, GraphNode to) {
		super();

		this.from = from;
		this.to = to;
		// The cost is computed only once, so later changes to either node's x or y do not change
		// it.
		distance = Vector2.dst(from.x, from.y, to.x, to.y);
	}

	@Override
	public float getCost() {
		return distance;
	}

	@Override
	public GraphNode getFromNode() {
		return from;
	}

	@Override
	public GraphNode getToNode() {
		return to;
	}
}
