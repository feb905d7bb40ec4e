package app.graph;

import math.Vector2;

import pfa.Heuristic;

public final class EuclideanDistance implements Heuristic<GraphNode> {
	public EuclideanDistance() {
		super();
	}

	@Override
	public float estimate(GraphNode a, GraphNode b) {
		// Uses the same Vector2.b call as Edge cost, keeping estimate and cost consistent.
		return Vector2.b(a.x, a.y, b.x, b.y);
	}
}
