/*
 * Checks RoomLayout's furniture: where collidable pieces block isAreaBlocked after the y flip, how
 * the step argument thins the sampling, and that areas touching the grid edge report free. It also
 * checks how named pieces are removed and new ones placed, which pieces are drawn for a given view
 * centre and frame, and where windows and door leaves act as barriers. Drawing is checked by
 * rendering into a DrawLog and asking for the asset drawn at an exact point.
 */
package app.room;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import support.Gl;

/**
 * Props are opaque squares: the level 2 chair (14x14, authored at 245, 180, collidable) covers
 * units x 238..251, y 326..339.
 */
class RoomLayoutTest {

    @BeforeAll
    static void load() throws Exception {
        Gl.loadAssets();
    }

    private static RoomLayout level(int id) {
        RoomLayout room = new RoomLayout();
        room.loadLevel(id);
        return room;
    }

    private static DrawLog render(RoomLayout room, float x, float y, long frame) {
        DrawLog log = new DrawLog();
        // Each call gets a fresh log, a view centre and a frame number; tests pass a new frame
        // number for each render.
        room.render(log, x, y, frame);
        log.dispose();
        return log;
    }

    @Test
    void collidableFurnitureBlocksItsFootprintAt512MinusY() throws Exception {
        Gl.run(() -> {
            RoomLayout room = level(2);
            // The sampled units run from x to x+w-1: width 9 from 230 reaches 238, the chair's
            // first column, while width 8 stops at 237.
            assertTrue(room.isAreaBlocked(230, 330, 9, 4, 1));
            assertFalse(room.isAreaBlocked(230, 330, 8, 4, 1));
            // y 336..339 lies in the chair, while an area starting at 340 lies above it.
            assertTrue(room.isAreaBlocked(240, 336, 4, 4, 1));
            assertFalse(room.isAreaBlocked(240, 340, 4, 4, 1));
            // The authored position itself is free, because the chair sits at 512 - 180.
            assertFalse(room.isAreaBlocked(238, 174, 14, 14, 1));
        });
    }

    @Test
    void nonCollidableFurnitureIsDrawnButDoesNotBlock() throws Exception {
        Gl.run(() -> {
            // level 0 chair authored at (300, 291): 14x14 around (300, 221)
            RoomLayout room = level(0);
            // The 14x14 sprite is drawn from 7 units left of and below its centre.
            assertEquals("props/chair.png", render(room, 300, 221, 1).at(293, 214));
            // A 20x20 area over the whole chair is free.
            assertFalse(room.isAreaBlocked(290, 210, 20, 20, 1));
        });
    }

    @Test
    void areasReachingTheGridEdgeAreNeverBlocked() throws Exception {
        Gl.run(() -> {
            RoomLayout room = level(2);
            // 1024 - 239 units from 238 end at 1022 and hit the chair. One more unit reaches 1023,
            // and the whole area then reads as free; the same holds upward at 511 and for a start
            // at x -1.
            assertTrue(room.isAreaBlocked(238, 326, 1024 - 239, 1, 1));
            assertFalse(room.isAreaBlocked(238, 326, 1024 - 238, 1, 1));
            assertFalse(room.isAreaBlocked(238, 326, 1, 512 - 326, 1));
            assertFalse(room.isAreaBlocked(-1, 326, 300, 1, 1));
        });
    }

    @Test
    void onlyEveryStepthUnitIsSampled() throws Exception {
        Gl.run(() -> {
            RoomLayout room = level(2);
            // With step 1, units 230..245 are sampled and 238 hits; with step 16, no sample from
            // 230 falls on 238..245.
            assertTrue(room.isAreaBlocked(230, 330, 16, 1, 1));
            assertFalse(room.isAreaBlocked(230, 330, 16, 1, 16));
        });
    }

    @Test
    void theNamedPhoneIsSwappedForAPlacedOne() throws Exception {
        Gl.run(() -> {
            RoomLayout room = level(0);
            // Level 0's room holds the hanged phone. After it is removed by name and a picked
            // phone is placed, only the picked one is drawn.
            assertTrue(render(room, 243, 222, 1).drew("props/landline_phone_hanged.png"));
            room.removeFurnitureNamed("phone_hanged");
            room.placeItem(new Furniture(243, 290, 0, FurnitureType.PHONE_PICKED, "phone_picked"));
            DrawLog log = render(room, 243, 222, 2);
            assertTrue(log.drew("props/landline_phone_picked.png"));
            assertFalse(log.drew("props/landline_phone_hanged.png"));

            // removing a piece that is not the last one moves the later pieces down the list
            room = level(12);
            room.placeItem(new Furniture(500, 256, 0, FurnitureType.CHAIR, "first"));
            room.placeItem(new Furniture(600, 256, 0, FurnitureType.CHAIR, "second"));
            // Removing "first" must leave "second" drawn at its own place and nothing drawn where
            // "first" stood.
            room.removeFurnitureNamed("first");
            assertEquals("props/chair.png", render(room, 600, 256, 3).at(593, 249));
            assertNull(render(room, 500, 256, 4).at(493, 249));
        });
    }

    @Test
    void placedItemsAreDrawnNearTheViewOnlyAndNeverBlock() throws Exception {
        Gl.run(() -> {
            RoomLayout room = level(12);
            room.placeItem(new Furniture(500, 256, 0, FurnitureType.CHAIR, "chair"));
            // x 493..506 lies in cell column 15 (480..511); views reach 168 units to each side
            assertEquals("props/chair.png", render(room, 312, 256, 1).at(493, 249));
            // One unit further left, the chair's column falls out of view and nothing at all is
            // drawn.
            assertTrue(render(room, 311, 256, 2).draws.isEmpty());
            // Placed pieces are drawn, but isAreaBlocked ignores them.
            assertFalse(room.isAreaBlocked(493, 249, 14, 14, 1));
        });
    }

    @Test
    void windowsAndDoorsAreBarriersAt512MinusY() throws Exception {
        Gl.run(() -> {
            RoomLayout room = level(1);
            // window: double glass door at (352, 512 - 351), 64x4
            assertTrue(room.collidesWithBarrier(400, 150, 8, 11.5f));
            assertFalse(room.collidesWithBarrier(400, 150, 8, 11));
            // door leaf at (220, 512 - 223) turned 90: x 216..220, y 289..321
            assertTrue(room.collidesWithBarrier(210, 300, 7, 8));
            assertFalse(room.collidesWithBarrier(210, 300, 5, 8));
            // The authored y 223 lies below the turned leaf, so that spot is free.
            assertFalse(room.collidesWithBarrier(210, 223, 8, 8));
        });
    }
}
