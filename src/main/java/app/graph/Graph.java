/*
 * Indexed gdx-ai graph for A* search: nodes get consecutive indices as they are added, directed
 * edges are grouped by source node, and findPath runs an IndexedAStarPathFinder with the Euclidean
 * heuristic. findPath builds a new finder on each call, so the finder sizes its per-node records
 * from the node count at that moment.
 */
package app.graph;

import com.badlogic.gdx.utils.ObjectMap;

import com.badlogic.gdx.ai.pfa.indexed.IndexedAStarPathFinder;
import com.badlogic.gdx.ai.pfa.indexed.IndexedGraph;

import com.badlogic.gdx.ai.pfa.Connection;
import com.badlogic.gdx.ai.pfa.DefaultGraphPath;
import com.badlogic.gdx.ai.pfa.GraphPath;

import com.badlogic.gdx.utils.Array;

public final class Graph implements IndexedGraph<GraphNode> {
	EuclideanDistance heuristic = new EuclideanDistance();
	Array<GraphNode> nodes = new Array<>();
	Array<Edge> edges = new Array<>();
	ObjectMap<GraphNode, Array<Connection<GraphNode>>> edgesByNode = new ObjectMap<>();

	private int count = 0;

	public Graph() {
		super();
	}

	@Override
	public int getNodeCount() {
		return count;
	}

	public void addNode(GraphNode node) {
		// The index is the insertion order, so the third node added gets index 2; adding the same
		// node again gives it a new index.
		node.index = count;
		count++;
		nodes.add(node);
	}

	public void addEdge(GraphNode from, GraphNode to) {
		Edge edge = new Edge(from, to);
		
		// Creates the source node's list on first use; edges are one-way, so two-way travel needs
		// the reverse edge as well.
		if (!edgesByNode.containsKey(from))
			edgesByNode.put(from, new Array<>());
		
		edgesByNode.get(from).add(edge);
		
		edges.add(edge);
	}

	public GraphPath<GraphNode> findPath(GraphNode from, GraphNode to) {
		IndexedAStarPathFinder<GraphNode> pathfinder = new IndexedAStarPathFinder<>(this);
		DefaultGraphPath<GraphNode> result = new DefaultGraphPath<>();

		// The path object is new, so it stays empty when the search finds no route.
		pathfinder.searchNodePath(from, to, heuristic, result);
		return result;
	}

	@Override
	public Array<Connection<GraphNode>> getConnections(GraphNode node) {
		if (edgesByNode.containsKey(node))
			return edgesByNode.get(node);

		// A node with no outgoing edges gets a fresh empty array, so the finder can iterate
		// without a null check.
		return new Array<>(0);
	}

	@Override
	public int getIndex(GraphNode node) {
		return node.index;
	}
}
