/*
 * Builds and serves the walkable graph for one level at a time. loadLevel(id) replaces the graph,
 * empties the node list and records the level id, then adds each node through addNode and links
 * pairs through connect. addNode flips the given y against 512 and puts each node in both the
 * local list and the graph, so the two stay in step. nearestNode scans that list, and isHotspotHit
 * reads the stored level id, so both give empty results (null and false) until loadLevel has run.
 * getGraph returns null before the first load.
 */
package app.room;

import app.graph.Graph;
import app.graph.GraphNode;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import core.AudioManager;

public final class LevelMap
{
    /** Graph for vertices / edges */
    private Graph graph;
    /** Vertex list to which entities can navigate to */
    private final Array<GraphNode> nodes = new Array<>();

    /** Current level */
    private int currentLevel = -999999;



    /**
     * Create an edge between vertices in both directions
     *
     * @param a Vertex from
     * @param b Vertex to
     */
    private void connect(GraphNode a, GraphNode b)
    {
        // Each call adds two directed edges, one each way, so every link in the level tables below
        // can be walked in both directions.
        graph.addEdge(a, b);
        graph.addEdge(b, a);
    }

    /**
     * Add a new vertex to the graph
     *
     * @param x X position
     * @param y Y position
     * @return Added node
     */
    private GraphNode addNode(float x, float y)
    {
        // The stored y is 512 minus the given y, so level tables are written with y growing
        // downward while nodes hold the flipped value; addNode(383, 403) stores (383, 109). The
        // label is built by AudioManager.randomString from length 8 and the six letters A to F.
        GraphNode node = new GraphNode(x, 512.0f - y, AudioManager.randomString(8, new char[]{'A', 'B', 'C', 'D', 'E', 'F'}));

        // The node goes into both the local list and the graph; nearestNode and getNodes only see
        // the local list, so both adds must stay together.
        nodes.add(node);
        graph.addNode(node);

        return node;
    }

    /**
     * Get the nearest node at provided position
     *
     * @param x X position
     * @param y Y position
     * @return Nearest node
     */
    public GraphNode nearestNode(float x, float y)
    {
        // Nodes at 5120 units or farther are never chosen. With an empty list or no node inside
        // that range, the method returns null.
        float closest = 5120.0f;
        GraphNode best = null;

        for (GraphNode vertex : nodes)
        {
            // Distance is measured against the stored, already flipped y, so callers must pass
            // positions in that same space: querying (383, 109) after loading level 1 returns its
            // first node at distance 0.
            float dist = Vector2.dst(x, y, vertex.x, vertex.y);

            // Strict less-than keeps the earlier node on a tie, so equal distances resolve in the
            // order nodes were added.
            if (dist < closest)
            {
                best = vertex;
                closest = dist;
            }
        }

        return best;
    }

    /**
     * Vertex list getter
     * @return Vertices in the order they were added
     */
    public Array<GraphNode> getNodes()
    {
        // This is the live list that loadLevel clears and refills, so a caller holding it sees the
        // next level's nodes after a reload.
        return nodes;
    }

    /**
     * Labyrinth graph getter
     * @return Labyrinth graph
     */
    public Graph getGraph()
    {
        // loadLevel creates a new Graph each time, so a graph fetched earlier keeps the old
        // level's nodes and edges.
        return graph;
    }

    /**
     * Hotspot detector for mouse position
     *
     * @param x X position
     * @param y Y position
     * @return Whether clicked mouse position is part of hotspot
     */
    public boolean isHotspotHit(float x, float y)
    {
        // Level-specific hotspots
        switch (currentLevel)
        {
            // Bounds are strict, so points on a box edge miss. For level 1, (576, 420) is inside.
            // These coordinates are tested as given, with no 512 flip as in addNode.
            case 1 :
                return x > 544 && x < 608 && y > 405 && y < 437;
            case 17:
                return x > 455 && x < 505 && y > 352 && y < 377;
        }

        // Only levels other than 1 and 17 reach this switch, since those two return from the one
        // above.
        switch (currentLevel)
        {
            case 6 :
                return x > 872 && x < 920 && y > 288 && y < 312;
            case 5 :
                return x > 135 && x < 184 && y > 287 && y < 312;
            case 7 :
                return x > 136 && x < 184 && y > 287 && y < 312;
            case 13 :
                // Level 13's hotspot has no upper y bound, so any y above 480 inside the x range
                // hits.
                return x > 265 && x < 377 && y > 480;
            case 14 :
                return x > 552 && x < 600 && y > 416 && y < 441;
        }

        // Any level without a case here, including ones never loaded, has no hotspot.
        return false;
    }

    /**
     * Load common level nodes
     *
     * @param id Level ID
     */
    public void loadLevel(int id)
    {
        // The old graph is dropped rather than cleared, and the node list is emptied so
        // nearestNode can't return a node from the previous level. An id with no case below leaves
        // both empty.
        this.graph = new Graph();
        nodes.clear();
        currentLevel = id;

        // Nodes are added first and connected afterwards

        switch (id)
        {
            case 1 :
            {
                // Level 1 is a tree: a trunk a-b-c, with c branching toward lower x through d to g
                // and toward higher x through h to j.
                GraphNode
                        a = addNode(383, 403),
                        b = addNode(383, 305),
                        c = addNode(382, 209),
                        d = addNode(301, 206),
                        e = addNode(252, 208),
                        f = addNode(196, 209),
                        g = addNode(160, 212),
                        h = addNode(468, 209),
                        i = addNode(559, 218),
                        j = addNode(574, 159);

                connect(a, b);
                connect(b, c);
                connect(c, d);
                connect(d, e);
                connect(e, f);
                connect(f, g);
                connect(c, h);
                connect(h, i);
                connect(i, j);
            }
            break;

            case 2 :
            {
                GraphNode
                        a = addNode(272, 208),
                        b = addNode(368, 208),
                        c = addNode(464, 208),
                        d = addNode(560, 208),
                        e = addNode(670, 196);

                // Level 2 is a single chain from a to e along nearly one row.
                connect(a, b);
                connect(b, c);
                connect(c, d);
                connect(c, d);
                connect(d, e);
            }
            break;

            case 3 :
            {
                GraphNode
                        a = addNode(464, 257),
                        b = addNode(641, 257),
                        c = addNode(310, 260),
                        d = addNode(301, 305),
                        e = addNode(219, 304),
                        f = addNode(304, 387),
                        g = addNode(304, 453),
                        h = addNode(464, 364);

                // Level 3 is a tree rooted at a, with branches to b, h and c; c leads on to d,
                // which splits to e and f, and f continues to g.
                connect(a, b);
                connect(a, h);

                connect(a, c);
                connect(c, d);
                connect(d, e);
                connect(d, f);
                connect(f, g);
            }
            break;

            case 5 :
            {
                GraphNode
                        a = addNode(858, 256),
                        b = addNode(432, 256),
                        c = addNode(282, 265),
                        d = addNode(159, 289),
                        e = addNode(159, 240);

                // Level 5 is a single chain from a (x 858) down to e (x 159).
                connect(a, b);
                connect(b, c);
                connect(c, d);
                connect(d, e);
            }
            break;


            case 6: case 8: case 7:
            {
                // Levels 6 and 8 swap the start and exit heights of level 7
                GraphNode
                    a       = addNode(158, id == 7 ? 295 : 240),
                    b       = addNode(240, 240),
                    c       = addNode(240, 176),
                    d = addNode(240, 112),
                    e = addNode(240, 336),
                    f = addNode(240, 400),

                    g = addNode(400, 224),
                    h = addNode(400, 176),
                    i = addNode(400, 112),
                    j = addNode(400, 336),
                    k = addNode(400, 400),

                    l = addNode(560, 224),
                    m = addNode(560, 176),
                    n = addNode(560, 112),
                    o = addNode(560, 336),
                    p = addNode(560, 400),

                    q = addNode(720, 224),
                    r = addNode(720, 176),
                    s = addNode(720, 112),
                    t = addNode(720, 336),
                    u = addNode(720, 400),

                    exit = addNode(894, id == 7 ? 240 : 295);

                // The spine a-b-g-l-q-exit runs left to right. Each column node b, g, l and q has
                // a two-node spur toward y 176 and 112 and another toward 336 and 400. Only a and
                // exit change with the id: 295 before the flip is stored as 217 and 240 as 272.
                connect(a, b);
                connect(b, c);
                connect(c, d);
                connect(b, e);
                connect(e, f);

                connect(b, g);
                connect(g, h);
                connect(h, i);
                connect(g, j);
                connect(j, k);

                connect(g, l);
                connect(l, m);
                connect(m, n);
                connect(l, o);
                connect(o, p);

                connect(l, q);
                connect(q, r);
                connect(r, s);
                connect(q, t);
                connect(t, u);

                connect(q, exit);
            }
            break;

            case 9 :
            {
                GraphNode
                        a = addNode(384, 321),
                        b = addNode(384, 268),
                        c = addNode(385, 203),
                        d = addNode(336, 176),
                        e = addNode(322, 100),
                        f = addNode(190, 85),
                        g = addNode(189, 189),
                        h = addNode(253, 246),
                        i = addNode(466, 188),
                        j = addNode(469, 241),
                        k = addNode(537, 164),
                        l = addNode(579, 70),
                        m = addNode(441, 116),
                        n = addNode(496, 82),
                        o = addNode(497, 46);

                // Level 9 has cycles: c, m and i form a triangle, and d-e-f-g-h-d is a loop, so
                // any search over this graph must track visited nodes.
                connect(a, b);
                connect(b, c);
                connect(c, d);
                connect(c, m);
                connect(c, i);
                connect(d, e);
                connect(d, h);
                connect(e, f);
                connect(f, g);
                connect(g, h);
                connect(m, i);
                connect(m, n);
                connect(m, k);
                connect(i, j);
                connect(k, l);
                connect(n, o);
            }
            break;

            case 10 :
            {
                GraphNode
                        up = addNode(368, 383),
                        end = addNode(496, 380),
                        endUp = addNode(496, 288),
                        upDown = addNode(368, 316);

                // Level 10 has four nodes and three links, all reachable from up: end leads to
                // endUp, and upDown hangs off up.
                connect(up, end);
                connect(end, endUp);
                connect(up, upDown);
            }
            break;

            case 13 :
            {
                GraphNode
                        deadEnd = addNode(304, 368),
                        upTile = addNode(496, 368),
                        upTileFurther = addNode(496, 48),
                        downDownTile = addNode(144, 368),
                        downTile = addNode(144, 48);

                // Level 13 is a chain whose middle node is deadEnd, with one branch through upTile
                // and another through downDownTile.
                connect(deadEnd, upTile);
                connect(deadEnd, downDownTile);
                connect(upTile, upTileFurther);
                connect(downDownTile, downTile);
            }
            break;

            case 14 :
            {
                GraphNode
                        deadEnd = addNode(387, 400),
                        deadEnd2 = addNode(528, 400),
                        below = addNode(368, 368),
                        further = addNode(240, 368),
                        above = addNode(400, 208),
                        aboveRight = addNode(528, 208),
                        aboveRightAbove = addNode(528, 272),
                        bigAbove = addNode(400, 144),
                        evenFurtherAbove = addNode(272, 144);

                // Level 14 is a tree: deadEnd joins deadEnd2 and below, below splits to further
                // and above, and above splits to bigAbove and aboveRight.
                connect(deadEnd, deadEnd2);
                connect(deadEnd, below);
                connect(below, further);
                connect(below, above);
                connect(above, bigAbove);
                connect(above, aboveRight);
                connect(aboveRight, aboveRightAbove);
                connect(bigAbove, evenFurtherAbove);
            }
            break;

            case 15 :
            {
                GraphNode
                        deadEnd = addNode(528, 80),
                        further = addNode(304, 80),

                        up2 = addNode(304, 208),
                        kebab = addNode(432, 176),
                        upStairs = addNode(176, 240),

                        left1    = addNode(336, 320),
                        left1End = addNode(513, 320),
                        left2    = addNode(513, 453),
                        left3Dwn = addNode(336, 453),
                        down     = addNode(312, 380),
                        downEnd  = addNode(228, 384);

                // Level 15 has a loop left1-left1End-left2-left3Dwn-down-left1, while kebab,
                // upStairs and downEnd are spur ends.
                connect(deadEnd, further);
                connect(further, up2);

                connect(up2, kebab);
                connect(up2, upStairs);

                connect(up2, left1);
                connect(left1, down);
                connect(left1, left1End);
                connect(left1End, left2);
                connect(left2, left3Dwn);
                connect(left3Dwn, down);
                connect(down, downEnd);
            }
            break;

            case 17 :
            {
                GraphNode
                        down = addNode(352, 400),
                        behindDown = addNode(352, 304),
                          behindDownRight = addNode(480, 304),
                          behindDownLeft = addNode(272, 304),
                            behindDownLeftUp = addNode(272, 224),
                          behindDownMiddle = addNode(432, 240),
                            behindDownMiddleUpRight = addNode(480, 169),
                            behindDownMiddleUp = addNode(430, 115);

                // Level 17 has two cycles sharing the edge between behindDownRight and
                // behindDownMiddle: one closes through behindDown, the other through
                // behindDownMiddleUpRight.
                connect(down, behindDown);
                connect(behindDown, behindDownRight);
                connect(behindDown, behindDownLeft);
                connect(behindDown, behindDownMiddle);
                connect(behindDownRight, behindDownMiddle);
                connect(behindDownRight, behindDownMiddleUpRight);
                connect(behindDownLeft, behindDownLeftUp);
                connect(behindDownMiddle, behindDownMiddleUpRight);
                connect(behindDownMiddle, behindDownMiddleUp);
            }
            break;

            case 18 :
            {
                GraphNode
                        a = addNode(368, 144),
                        b = addNode(240, 144),
                        c = addNode(240, 251),
                        d = addNode(240, 347),
                        e = addNode(337, 348),
                        f = addNode(323, 256),
                        g = addNode(441, 256);

                // Level 18 is a tree: a chain a-b-c-d-e with a second branch from c through f to
                // g.
                connect(a, b);
                connect(b, c);
                connect(c, d);
                connect(d, e);
                connect(c, f);
                connect(f, g);

            }
            break;
        }
    }
}
