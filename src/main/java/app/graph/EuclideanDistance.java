package app.graph;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.ai.pfa.Heuristic;

public final class EuclideanDistance implements Heuristic<GraphNode> {
	public EuclideanDistance() {
		super();
	}

	@Override
	public float estimate(GraphNode a, GraphNode b) {
		// Uses the same Vector2.dst call as Edge cost, keeping estimate and cost consistent.
		return Vector2.dst(a.x, a.y, b.x, b.y);
	}
}
