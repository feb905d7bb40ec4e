/*
 * Holds one room's furniture, windows and swinging doors, built by loadLevel from a fixed list for
 * each level id. Furniture is indexed twice: collidable pieces mark a 1024-by-512 unit grid that
 * isAreaBlocked samples, and every piece registers its list index in a 32-by-16 grid of 32-unit
 * render cells that render scans around a point. loadLevel must run first, because it clears the
 * collision grid and sets every render slot to -1. After that, updateWithEntities lets windows and
 * doors react to enemies, and collidesWithBarrier tests boxes against them.
 */
package app.room;

import java.util.Arrays;

import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import core.AudioManager;

import game.enemy.Enemy;

public final class RoomLayout {

    /**
     * Windows hold Door objects and doors hold Door2 objects; both lists are updated, drawn and
     * collision-tested in that order.
     */
    private final Array<Door> windows = new Array<>();
    private final Array<Door2> doors = new Array<>();
    private final Array<Furniture> furniture = new Array<>();

    /**
     * Collision grid with one entry per unit, indexed [x][y]; only pieces added with collidable
     * set write to it.
     */
    private final boolean[][] occupied = new boolean[1024][512];

    // Each 32x32 render cell holds up to this many furniture indices; -1 marks a free slot.
    private final int slotsPerCell = 4;
    /**
     * 32 by 16 cells of 32 units cover the same 1024 by 512 area as the collision grid, and each
     * cell stores indices into the furniture list.
     */
    private final int[][][] occupants = new int[32][16][slotsPerCell];

    /**
     * Registers a piece in each render cell its footprint touches. The piece fills a fresh
     * full-size grid, then each marked unit maps to cell unit / 32, so unit (100, 70) lands in
     * cell (3, 2).
     */
    private void occupyCells(Furniture furniture) {
        boolean[][] footprint = new boolean[1024][512];
        furniture.markOccupied(footprint);

        for (int unitX = 0; unitX < 1024; unitX++) {
            for (int unitY = 0; unitY < 512; unitY++) {
                if (footprint[unitX][unitY]) {
                    int cellX = unitX / 32;
                    int cellY = unitY / 32;

                    // This check keeps one slot per piece per cell, however many of its units fall
                    // inside that cell.
                    boolean alreadyPresent = false;
                    for (int i = 0; i < slotsPerCell; i++) {
                        // The value compared here is the one stored below and later passed to
                        // furniture.get in render, so the piece must already be in the list.
                        if (occupants[cellX][cellY][i] == this.furniture.indexOf(furniture, true)) {
                            alreadyPresent = true;
                        }
                    }

                    if (!alreadyPresent) {
                        int freeSlot = findFreeSlot(cellX, cellY);
                        // A cell already holding four other pieces has no free slot, so this piece
                        // is not recorded there and render will not draw it from that cell.
                        if (freeSlot != -1) occupants[cellX][cellY][freeSlot] = this.furniture.indexOf(furniture, true);
                    }
                }
            }
        }
    }

    /**
     * Returns the first slot holding -1, or -1 when all four are taken.
     */
    private int findFreeSlot(int x, int y) {
        for (int i = 0; i < slotsPerCell; i++) {
            if (occupants[x][y][i] == -1) return i;
        }
        return -1;
    }

    /**
     * Only collidable pieces also mark the collision grid; the others are drawn but never make
     * isAreaBlocked return true.
     */
    private void addFurniture(float x, float y, float rot, FurnitureType type, String name, boolean collidable) {
        Furniture piece = new Furniture(x, y, rot, type, name);
        furniture.add(piece);
        occupyCells(piece);
        if (collidable) piece.markOccupied(occupied);
    }

    private void addFurnitureOfType(float x, float y, float rot, FurnitureType type, boolean collidable) {
        addFurniture(x, y, rot, type, AudioManager.randomString(8), collidable);
    }

    private void addWindow(float x, float y, boolean vertical, boolean doubleDoor) {
        // Only the y coordinate passes through AudioManager.scaleY before the window is built; x
        // is used as given.
        windows.add(new Door(x, AudioManager.scaleY(y), vertical, doubleDoor));
    }

    private void addDoor(float x, float y, float rot, boolean opposite) {
        // Applies the same y scaling as addWindow, while furniture coordinates are passed without
        // it.
        doors.add(new Door2(x, AudioManager.scaleY(y), rot, opposite));
    }

    /**
     * Adds a piece to the list and its render cells but not to the collision grid, so it is drawn
     * without blocking movement.
     */
    public void placeItem(Furniture furniture) {
        this.furniture.add(furniture);
        occupyCells(furniture);
    }

    /**
     * Areas that reach outside the grid report false, including when x + w equals 1024. Inside the
     * grid, it samples every step units from (x, y) up to but not including x + w and y + h: x 10,
     * w 20, step 8 checks columns 10, 18 and 26. step must be positive, or the loops never end.
     */
    public boolean isAreaBlocked(int x, int y, int w, int h, int step) {
        if (x < 0 || y < 0 || x + w >= 1024 || y + h >= 512) return false;

        for (int _y = y, maxY = y + h; _y < maxY; _y += step) {
            for (int _x = x, maxX = x + w; _x < maxX; _x += step) {
                if (occupied[_x][_y]) return true;
            }
        }
        return false;
    }

    public void removeFurnitureNamed(String name) {
        for (Furniture piece : furniture) {
            if (piece.getName().equals(name)) {
                furniture.removeValue(piece, true);
            }
        }
        // The later pieces have moved down the list, so every render cell is filled again.
        for (int[][] column : occupants) for (int[] cell : column) Arrays.fill(cell, -1);
        for (Furniture piece : furniture) occupyCells(piece);
    }

    public boolean collidesWithBarrier(float x, float y, float w, float h) {
        // Windows are tested through their own collidesWith and doors through the bounding box of
        // their leaf; the first hit returns true.
        for (Door door : windows) {
            if (door.collidesWith(x, y, w, h)) return true;
        }
        for (Door2 door : doors) {
            if (door.overlaps(x, y, w, h)) return true;
        }
        return false;
    }

    /**
     * Doors turn by the frame's delta time inside this call, and each door pushes for at most one
     * enemy per call.
     */
    public void updateWithEntities(Array<Enemy> enemies) {
        for (Door window : windows) {
            window.update(enemies);
        }
        for (Door2 door : doors) {
            door.updateAgents(enemies);
        }
    }

    /**
     * Half-width and half-height, in units, of the area around (x, y) whose render cells are
     * drawn.
     */
    private final static int furnitureRenderMaxRadiusX = 168;
    private final static int furnitureRenderMaxRadiusY = 92;

    public void render(SpriteBatch batch, float x, float y, long alpha) {
        // The cast applies before the division, so x 500, y 250 gives cells 10 to 20 across and 4
        // to 10 down. Negative starts truncate toward zero and are then raised to 0 below.
        int levelCellMinX = (int) (x - furnitureRenderMaxRadiusX) / 32;
        int levelCellMaxX = (int) (x + furnitureRenderMaxRadiusX) / 32;
        int levelCellMinY = (int) (y - furnitureRenderMaxRadiusY) / 32;
        int levelCellMaxY = (int) (y + furnitureRenderMaxRadiusY) / 32;

        // Clamps to the grid's last cell indices, 31 and 15.
        if (levelCellMinX < 0) levelCellMinX = 0;
        if (levelCellMaxX > 31) levelCellMaxX = 31;
        if (levelCellMinY < 0) levelCellMinY = 0;
        if (levelCellMaxY > 15) levelCellMaxY = 15;

        // levelCellMinX doubles as the column counter.
        for (; levelCellMinX <= levelCellMaxX; levelCellMinX++) {
            for (int _y = levelCellMinY; _y <= levelCellMaxY; _y++) {
                for (int i = 0; i < slotsPerCell; i++) {
                    int furnitureId = occupants[levelCellMinX][_y][i];
                    // A piece spread over several visible cells has its index in each, so it is
                    // drawn once for each such cell.
                    if (furnitureId > -1) furniture.get(furnitureId).draw(batch, alpha);
                }
            }
        }

        // Windows and doors are drawn after furniture and regardless of their distance from (x,
        // y).
        for (Door window : windows) {
            window.draw(batch);
        }
        for (Door2 door : doors) {
            door.draw(batch);
        }
    }

    public void loadLevel(int id) {
        // Clears everything first, so calling this again replaces the room rather than adding to
        // it.
        windows.clear();
        doors.clear();
        furniture.clear();

        for (int y = 0; y < 512; y++) {
            for (int x = 0; x < 1024; x++) {
                occupied[x][y] = false;
            }
        }
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 16; y++) {
                for (int i = 0; i < slotsPerCell; i++) {
                    occupants[x][y][i] = -1;
                }
            }
        }

        // Ids without a case, such as 12 or anything above 19, leave the room empty after the
        // resets. Within a case, the order of calls sets each piece's index, and so its slot and
        // draw order within a render cell.
        switch (id) {
            case 0 -> {
                // Every piece in this layout is non-collidable, so none of it makes isAreaBlocked
                // return true.
                addFurnitureOfType(400, 266, 0, FurnitureType.KITCHEN, false);

                addFurnitureOfType(242, 291, 0, FurnitureType.TABLE, false);
                addFurnitureOfType(335, 364, 90, FurnitureType.WORKTABLE, false);
                addFurnitureOfType(350, 291, 0, FurnitureType.ROUND_TABLE, false);
                addFurnitureOfType(300, 291, 0, FurnitureType.CHAIR, false);
                addFurnitureOfType(400, 291, 180, FurnitureType.CHAIR, false);
                // This piece gets a fixed name so removeFurnitureNamed("phone_hanged") can find
                // it. Pieces added through addFurnitureOfType take their name from
                // AudioManager.randomString(8).
                addFurniture(243, 290, 0, FurnitureType.PHONE_HANGED, "phone_hanged", false);

                // The 195 passes through AudioManager.scaleY before it reaches Door2.
                addDoor(256, 195, 0, false);
            }
            case 1 -> {
                addFurnitureOfType(204, 180, 180, FurnitureType.CHAIR, true);
                addFurnitureOfType(567, 244, 90, FurnitureType.SOFA, true);

                addWindow(352, 351, true, true);

                // Rotation 90 turns this leaf from the x axis onto the y axis.
                addDoor(220, 223, 90, false);
                { addDoor(352, 259, 0, false); addDoor(384, 259, 0, true); }
            }
            // A single collidable chair, with no doors or windows.
            case 2 -> addFurnitureOfType(245, 180, 0, FurnitureType.CHAIR, true);
            case 3 -> {
                { addDoor(288, 413, 0, false); addDoor(416, 195, 0, false); addDoor(448, 195, 0, true); }
                addDoor(262, 319, 90, false);
                { addDoor(448, 317, 0, false); }
                // The garage pieces from here down to the chair are non-collidable, while the ones
                // after it block movement.
                addFurnitureOfType(820, 256, 0, FurnitureType.REPAIRED_CAR, false);
                addFurnitureOfType(909, 193, 180, FurnitureType.TABLE, false);
                addFurnitureOfType(909, 243, 180, FurnitureType.TABLE, false);
                addFurnitureOfType(909, 293, 180, FurnitureType.TABLE, false);
                addFurnitureOfType(818, 332, 90, FurnitureType.WORKTABLE, false);
                addFurnitureOfType(727, 179, 0, FurnitureType.CHAIR, false);

                addFurnitureOfType(340, 241, 0, FurnitureType.BOOKCASE, true);
                addFurnitureOfType(231, 333, 90, FurnitureType.TABLE, true);
                addFurnitureOfType(432, 360, 0, FurnitureType.SINK, true);
                addFurnitureOfType(464, 396, 90, FurnitureType.TOILET, true);
                addFurnitureOfType(250, 444, 0, FurnitureType.COMPUTER_TABLE, true);
            }
            case 4 -> {
                // Repeats the garage pieces of level 3, with two doors of its own in place of the
                // rest of that layout.
                addFurnitureOfType(820, 256, 0, FurnitureType.REPAIRED_CAR, false);
                addFurnitureOfType(909, 193, 180, FurnitureType.TABLE, false);
                addFurnitureOfType(909, 243, 180, FurnitureType.TABLE, false);
                addFurnitureOfType(909, 293, 180, FurnitureType.TABLE, false);
                addFurnitureOfType(818, 332, 90, FurnitureType.WORKTABLE, false);
                addFurnitureOfType(727, 179, 0, FurnitureType.CHAIR, false);
                { addDoor(676, 223, 90, true); addDoor(708, 287, 90, false); }
            }
            case 5 -> {
                { addDoor(926, 287, 90, false); addDoor(894, 223, 90, true); addDoor(806, 287, 90, false); addDoor(774, 223, 90, true); }
                // The reception desk and two sofas, turned 90 and 270 degrees, all block movement.
                addFurnitureOfType(230, 232, 180, FurnitureType.RECEPTION, true);
                addFurnitureOfType(350, 300, 90, FurnitureType.SOFA, true);
                addFurnitureOfType(424, 213, 270, FurnitureType.SOFA, true);
            }
            // Three ids share one layout: two rows of four rooms, each with a toilet, a bath, a
            // bed and a door, spaced 160 units apart across.
            case 6, 7, 8 -> {
                addFurnitureOfType(148, 364, 90, FurnitureType.TOILET, true);
                addFurnitureOfType(188, 363, 0, FurnitureType.BATH, true);
                addFurnitureOfType(172, 431, 0, FurnitureType.BED, true);

                addFurnitureOfType(308, 364, 90, FurnitureType.TOILET, true);
                addFurnitureOfType(348, 363, 0, FurnitureType.BATH, true);
                addFurnitureOfType(332, 431, 0, FurnitureType.BED, true);

                addFurnitureOfType(468, 364, 90, FurnitureType.TOILET, true);
                addFurnitureOfType(508, 363, 0, FurnitureType.BATH, true);
                addFurnitureOfType(492, 431, 0, FurnitureType.BED, true);

                addFurnitureOfType(628, 364, 90, FurnitureType.TOILET, true);
                addFurnitureOfType(668, 363, 0, FurnitureType.BATH, true);
                addFurnitureOfType(652, 431, 0, FurnitureType.BED, true);

                // The lower row mirrors the upper one: toilets turn 270 instead of 90, and beds
                // sit below the baths rather than above.
                addFurnitureOfType(148, 148, 270, FurnitureType.TOILET, true);
                addFurnitureOfType(188, 149, 0, FurnitureType.BATH, true);
                addFurnitureOfType(172, 83, 0, FurnitureType.BED, true);

                addFurnitureOfType(308, 148, 270, FurnitureType.TOILET, true);
                addFurnitureOfType(348, 149, 0, FurnitureType.BATH, true);
                addFurnitureOfType(332, 83, 0, FurnitureType.BED, true);

                addFurnitureOfType(468, 148, 270, FurnitureType.TOILET, true);
                addFurnitureOfType(509, 149, 0, FurnitureType.BATH, true);
                addFurnitureOfType(492, 83, 0, FurnitureType.BED, true);

                addFurnitureOfType(628, 148, 270, FurnitureType.TOILET, true);
                addFurnitureOfType(668, 149, 0, FurnitureType.BATH, true);
                addFurnitureOfType(652, 83, 0, FurnitureType.BED, true);

                addDoor(224, 197, 0, false);
                addDoor(224, 317, 0, false);

                addDoor(384, 197, 0, false);
                addDoor(384, 317, 0, false);

                addDoor(544, 197, 0, false);
                addDoor(544, 317, 0, false);

                addDoor(704, 197, 0, false);
                addDoor(704, 317, 0, false);
            }
            case 9 -> {
                // Four chairs surround the round table at (265, 157), each about 40 units from its
                // centre, one per side, with rotations 270, 180, 90 and 0.
                addFurnitureOfType(265, 118, 270, FurnitureType.CHAIR, true);
                addFurnitureOfType(305, 157, 180, FurnitureType.CHAIR, true);
                addFurnitureOfType(264, 196, 90, FurnitureType.CHAIR, true);
                addFurnitureOfType(225, 157, 0, FurnitureType.CHAIR, true);
                addFurnitureOfType(265, 157, 0, FurnitureType.ROUND_TABLE, true);

                addFurnitureOfType(371, 39, 0, FurnitureType.CHAIR, true);
                addFurnitureOfType(410, 76, 90, FurnitureType.CHAIR, true);
                addFurnitureOfType(411, 37, 0, FurnitureType.ROUND_TABLE, true);

                addFurnitureOfType(566, 211, 270, FurnitureType.CHAIR, true);
                addFurnitureOfType(526, 250, 0, FurnitureType.CHAIR, true);
                addFurnitureOfType(566, 250, 0, FurnitureType.ROUND_TABLE, true);

                addFurnitureOfType(496, 20, 270, FurnitureType.TOILET, true);
                addFurnitureOfType(536, 33, 180, FurnitureType.SINK, true);

                addWindow(352, 291, true, true);

                { addDoor(480, 61, 0, false); }
            }
            case 10 -> {
                addFurnitureOfType(186, 379, 0, FurnitureType.COMPUTER_TABLE, true);
                addFurnitureOfType(259, 309, 270, FurnitureType.SOFA, true);
                addFurnitureOfType(367, 265, 0, FurnitureType.KITCHEN, true);
                addFurnitureOfType(490, 228, 0, FurnitureType.BED, true);

                { addDoor(352, 421, 0, false); }
                { addDoor(480, 349, 0, false); }
            }
            case 11 -> {
                addFurnitureOfType(186, 379, 0, FurnitureType.COMPUTER_TABLE, true);
                addFurnitureOfType(259, 309, 270, FurnitureType.SOFA, true);
                { addDoor(292, 415, 90, false); addDoor(260, 351, 90, true); }
            }
            // Only a pair of doors, with no furniture.
            case 13 -> { addDoor(288, 157, 0, false); addDoor(320, 157, 0, true); }
            case 14 -> {
                // Two rows of three army beds about 45 units apart, at y 286 and 441.
                addFurnitureOfType(195, 286, 0, FurnitureType.ARMY_BED, true);
                addFurnitureOfType(240, 286, 0, FurnitureType.ARMY_BED, true);
                addFurnitureOfType(286, 286, 0, FurnitureType.ARMY_BED, true);

                addFurnitureOfType(195, 441, 0, FurnitureType.ARMY_BED, true);
                addFurnitureOfType(240, 441, 0, FurnitureType.ARMY_BED, true);
                addFurnitureOfType(286, 441, 0, FurnitureType.ARMY_BED, true);

                addFurnitureOfType(527, 395, 0, FurnitureType.KITCHEN, true);

                addFurnitureOfType(468, 308, 90, FurnitureType.TOILET, true);
                addFurnitureOfType(499, 308, 90, FurnitureType.TOILET, true);
                addFurnitureOfType(532, 308, 90, FurnitureType.TOILET, true);
                addFurnitureOfType(592, 252, 180, FurnitureType.SINK, true);
                addFurnitureOfType(592, 276, 180, FurnitureType.SINK, true);
                addFurnitureOfType(592, 300, 180, FurnitureType.SINK, true);
                addFurnitureOfType(331, 237, 180, FurnitureType.CHAIR, true);
                addFurnitureOfType(554, 53, 180, FurnitureType.CHAIR, true);
                addFurnitureOfType(390, 70, 180, FurnitureType.RECEPTION, true);
                addFurnitureOfType(244, 81, 0, FurnitureType.BOOKCASE, true);
                addFurnitureOfType(186, 158, 0, FurnitureType.COMPUTER_TABLE, true);
                addFurnitureOfType(186, 217, 0, FurnitureType.COMPUTER_TABLE, true);

                { addDoor(318, 383, 90, false); addDoor(350, 159, 90, false); addDoor(512, 229, 0, false); }
            }
            case 15 -> {
                addFurnitureOfType(182, 52, 0, FurnitureType.CHAIR, true);
                addFurnitureOfType(373, 141, 0, FurnitureType.CHAIR, true);
                addFurnitureOfType(508, 141, 270, FurnitureType.SOFA, true);
                addFurnitureOfType(396, 244, 90, FurnitureType.SOFA, true);
                addFurnitureOfType(169, 352, 90, FurnitureType.SOFA, true);
                addFurnitureOfType(487, 245, 90, FurnitureType.WORKTABLE, true);
                addFurnitureOfType(187, 461, 90, FurnitureType.WORKTABLE, true);

                addFurnitureOfType(557, 161, 180, FurnitureType.TABLE, true);
                addFurnitureOfType(557, 221, 180, FurnitureType.TABLE, true);

                addFurnitureOfType(145, 180, 270, FurnitureType.TOILET, true);
                addFurnitureOfType(240, 178, 180, FurnitureType.SINK, true);
                addFurnitureOfType(220, 268, 0, FurnitureType.BATH, true);
                addFurnitureOfType(495, 331, 0, FurnitureType.KITCHEN, true);
                addFurnitureOfType(388, 381, 0, FurnitureType.CHAIR, true);
                addFurnitureOfType(428, 420, 90, FurnitureType.CHAIR, true);
                addFurnitureOfType(468, 381, 180, FurnitureType.CHAIR, true);
                addFurnitureOfType(429, 342, 270, FurnitureType.CHAIR, true);
                addFurnitureOfType(428, 381, 0, FurnitureType.ROUND_TABLE, true);
                addFurnitureOfType(174, 306, 270, FurnitureType.COMPUTER_TABLE, true);
                addFurnitureOfType(240, 306, 270, FurnitureType.COMPUTER_TABLE, true);
                addFurnitureOfType(172, 412, 0, FurnitureType.BED, true);

                { addDoor(288, 415, 90, false); addDoor(256, 351, 90, true); }
                { addDoor(256, 255, 90, false); addDoor(224, 191, 90, true); }
                { addDoor(356, 223, 90, false); addDoor(324, 159, 90, true); }
            }
            case 16 -> {
                // The only piece here is non-collidable.
                addFurnitureOfType(307, 253, 180, FurnitureType.RECEPTION, false);
                { addDoor(288, 381, 0, false); }
            }
            case 17 -> {
                addFurnitureOfType(272, 170, 0, FurnitureType.KITCHEN, true);
                addFurnitureOfType(241, 174, 0, FurnitureType.ROUND_TABLE, true);
                addFurnitureOfType(293, 173, 180, FurnitureType.CHAIR, true);
                addFurnitureOfType(211, 327, 0, FurnitureType.WORKTABLE, true);
                addFurnitureOfType(295, 365, 90, FurnitureType.TABLE, true);
                addFurnitureOfType(420, 352, 0, FurnitureType.BED, true);
                addFurnitureOfType(381, 122, 270, FurnitureType.COMPUTER_TABLE, true);

                // These two leaves sit 32 units apart on the same y. The second passes opposite =
                // true, which hands the other end of its leaf to polygon.setOrigin.
                addDoor(320, 383, 0, false);
                addDoor(352, 383, 0, true);
            }
            case 18 -> {
                { addDoor(292, 159, 90, false); addDoor(292, 287, 90, false); addDoor(356, 287, 90, false); }
                { addDoor(260, 223, 90, true); addDoor(324, 223, 90, true); }
                addFurnitureOfType(309, 172, 0, FurnitureType.CHAIR, true);
                addFurnitureOfType(211, 365, 0, FurnitureType.CHAIR, true);
                addFurnitureOfType(211, 129, 0, FurnitureType.TABLE, true);
                addFurnitureOfType(211, 179, 0, FurnitureType.TABLE, true);
                addFurnitureOfType(211, 254, 0, FurnitureType.WORKTABLE, true);
                addFurnitureOfType(390, 348, 180, FurnitureType.COMPUTER_TABLE, true);
                addFurnitureOfType(435, 205, 270, FurnitureType.SOFA, true);
            }
            // Rotation 110 gives this door swing limits of 0 and 220 degrees.
            case 19 -> { addDoor(448, 323, 110, false); }
        }
    }

}
