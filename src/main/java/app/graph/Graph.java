package app.graph;

import b0.b0_2;

import indexed.IndexedAStarPathFinder;
import indexed.IndexedGraph;

import pfa.Connection;
import pfa.DefaultGraphPath;
import pfa.GraphPath;

import utils.Array;

public final class Graph implements IndexedGraph<GraphNode> {
	EuclideanDistance heuristic = new EuclideanDistance();
	Array<GraphNode> nodes = new Array<>();
	Array<Edge> edges = new Array<>();
	b0_2<GraphNode, Array<Connection<GraphNode>>> edgesByNode = new b0_2<>();

	private int count = 0;

	public Graph() {
		super();
	}

	@Override
	public int getNodeCount() {
		return count;
	}

	public void addNode(GraphNode node) {
		// Indexes run 0 to count-1 in insertion order; adding a node twice reassigns its index.
		node.index = count;
		count++;
		nodes.add(node);
	}

	public void addEdge(GraphNode from, GraphNode to) {
		Edge edge = new Edge(from, to);
		
		// Edges are one-way; a two-way link needs a second addEdge call.
		if (!edgesByNode.e(from))
			edgesByNode.n(from, new Array<>());
		
		edgesByNode.h(from).add(edge);
		
		edges.add(edge);
	}

	public GraphPath<GraphNode> findPath(GraphNode from, GraphNode to) {
		// Built per call, so nodes added since the last search are covered.
		IndexedAStarPathFinder<GraphNode> pathfinder = new IndexedAStarPathFinder<>(this);
		DefaultGraphPath<GraphNode> result = new DefaultGraphPath<>();

		pathfinder.searchNodePath(from, to, heuristic, result);
		return result;
	}

	@Override
	public Array<Connection<GraphNode>> getConnections(GraphNode node) {
		if (edgesByNode.e(node))
			return edgesByNode.h(node);

		// Nodes with no outgoing edges get a fresh empty array each call.
		return new Array<>(0);
	}

	@Override
	public int getIndex(GraphNode node) {
		return node.index;
	}
}
