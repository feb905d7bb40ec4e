package app.room;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import support.Gl;

/**
 * Level 0 after the flip: room of columns 7..14, rows 4..9 (32 units a tile). Column 7 holds
 * corner 6 (row 4), wall 4 (rows 5, 8), glass 12 (rows 6, 7) and corner 1 (row 9); row 4 holds
 * wall 7 (columns 8..12) and door 19 (column 13); column 14 holds wall 5 (rows 5..8) and corner 3
 * (row 9).
 */
class TileMapTest {
    private static final String GLASS = "walls/wall_glass_plain.png", SHARDS = "walls/wall_shards_plain.png";

    @BeforeAll
    static void load() throws Exception {
        Gl.loadAssets();
    }

    private static TileMap level0() {
        TileMap map = new TileMap();
        map.loadLevel(0);
        return map;
    }

    // what renderWalls draws at the lower left corner of the tile
    private static String drawnAt(TileMap map, int column, int row) {
        DrawLog log = new DrawLog();
        map.renderWalls(log, column * 32 + 16, row * 32 + 16);
        log.dispose();
        return log.at(column * 32, row * 32);
    }

    @Test
    void straightWallsAndDoorsBlockAnEightUnitStripAlongTheirEdge() throws Exception {
        Gl.run(() -> {
            TileMap map = level0();
            // wall 7 at column 10, row 4 (y 128..160): bottom strip below 136
            assertTrue(map.hitsWall(330, 135.5f, 8, 8));
            assertFalse(map.hitsWall(330, 136, 8, 8));
            // door 19 at column 13 shares that strip
            assertTrue(map.hitsWall(420, 135.5f, 8, 8));
            assertFalse(map.hitsWall(420, 136, 8, 8));
            // wall 5 at column 14, row 6 (x 448..480): right strip past 472
            assertTrue(map.hitsWall(460, 200, 12.5f, 8));
            assertFalse(map.hitsWall(460, 200, 12, 8));
        });
    }

    @Test
    void cornersBlockBothOfTheirStrips() throws Exception {
        Gl.run(() -> {
            TileMap map = level0();
            // corner 6 at column 7, row 4 (224..256, 128..160): left and bottom
            assertTrue(map.hitsWall(231.5f, 150, 4, 4));
            assertTrue(map.hitsWall(240, 135.5f, 4, 4));
            assertFalse(map.hitsWall(232, 136, 20, 20));
            // corner 3 at column 14, row 9 (448..480, 288..320): right and top
            assertTrue(map.hitsWall(468, 300, 4.5f, 4));
            assertTrue(map.hitsWall(460, 308, 4, 4.5f));
            assertFalse(map.hitsWall(450, 290, 22, 22));
        });
    }

    @Test
    void aSpanEndingOnATileEdgeAlsoChecksTheNextTile() throws Exception {
        Gl.run(() -> {
            TileMap map = level0();
            // column 6 is empty; x 192 + 32 reaches column 7, wall 4 on row 5
            assertTrue(map.hitsWall(192, 170, 32, 8));
            assertFalse(map.hitsWall(192, 170, 31.9f, 8));
        });
    }

    @Test
    void glassIsOnlyAOneWayWall() throws Exception {
        Gl.run(() -> {
            TileMap map = level0();
            // glass 12 at column 7, row 6: left strip below x 232
            assertTrue(map.hitsOneWayWall(231.5f, 200, 8, 8));
            assertFalse(map.hitsOneWayWall(232, 200, 8, 8));
            assertFalse(map.hitsWall(231.5f, 200, 8, 8));
            // gypsum wall 4 on row 5 is no one-way wall
            assertFalse(map.hitsOneWayWall(231.5f, 170, 8, 8));
        });
    }

    @Test
    void brokenGlassStillBlocksOneWayAndRepairRestoresIt() throws Exception {
        Gl.run(() -> {
            TileMap map = level0();
            assertEquals(GLASS, drawnAt(map, 7, 6));
            map.breakGlass(226, 196, 4, 4);
            assertEquals(SHARDS, drawnAt(map, 7, 6));
            assertEquals(GLASS, drawnAt(map, 7, 7));
            assertTrue(map.hitsOneWayWall(226, 196, 4, 4));
            assertFalse(map.hitsWall(226, 196, 4, 4));
            map.repairGlass();
            assertEquals(GLASS, drawnAt(map, 7, 6));
            assertTrue(map.hitsOneWayWall(226, 196, 4, 4));
        });
    }

    @Test
    void breakGlassTakesNegativeSizesFromTheOtherCorner() throws Exception {
        Gl.run(() -> {
            TileMap map = level0();
            // x 224..260, y 230..260: columns 7, 8 and rows 7, 8
            map.breakGlass(260, 260, -36, -30);
            assertEquals(SHARDS, drawnAt(map, 7, 7));
            assertEquals(GLASS, drawnAt(map, 7, 6));
        });
    }

    @Test
    void loadLevelMirrorsRowsSoAuthoredRowYBecomes15MinusY() throws Exception {
        Gl.run(() -> {
            TileMap map = level0();
            // corner 6 authored at [7][11], now row 4
            assertEquals("walls/wall_gypsum_corner.png", drawnAt(map, 7, 4));
            assertNull(drawnAt(map, 7, 11));
            assertTrue(map.hitsWall(226, 140, 4, 4));
            assertFalse(map.hitsWall(226, 364, 4, 4));
        });
    }
}
