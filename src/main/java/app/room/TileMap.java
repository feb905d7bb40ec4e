/*
 * Holds a room's layout as two 32-by-16 integer grids, one of wall, glass and door codes and one
 * of floor texture indices, and serves it for drawing and collision. loadLevel clears both grids,
 * writes the cells of the chosen level and then mirrors them top to bottom with flipTiles, so
 * every other method sees the flipped layout. hitsWall tests a pixel rectangle against the gypsum
 * and door codes, and hitsOneWayWall against the glass codes, each code blocking one or two
 * 8-pixel strips along its cell edges. breakGlass and repairGlass move glass cells between the
 * intact codes 9-12 and the broken codes 13-16. renderFloors and renderWalls draw only the cells
 * near a given point into a SpriteBatch, using textures and a sound taken from the shared asset
 * manager when the map is built.
 */
package app.room;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Arrays;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import core.Assets;
import core.Settings;
import com.badlogic.gdx.graphics.Texture;

/**
 * A wrapper class for a 2d tile map.
 */
public final class TileMap {

    /**
     * Column count shared by tiles and floorTiles; valid x indices run from 0 to 31. renderFloors
     * and renderWalls clamp with the literal 31 rather than this field, so a change here has to be
     * carried into those clamps too, or the render loops can index past the arrays or leave
     * columns undrawn.
     */
    private final int TILES_WIDTH = 32;
    /**
     * Row count of both grids; valid y indices run from 0 to 15. flipTiles mirrors with this
     * field, so row y swaps with row 15 - y, but the render methods clamp with the literal 15, so
     * they depend on it staying 16.
     */
    private final int TILES_HEIGHT = 16;

    /**
     * Wall layer indexed [x][y], one code per 32-pixel cell, 0 meaning empty. After loadLevel's
     * flip, codes 1-8 are gypsum pieces (1 upper-left corner, 2 upper edge, 3 upper-right corner,
     * 4 left edge, 5 right edge, 6 lower-left corner, 7 lower edge, 8 lower-right corner, where
     * upper means higher y). Codes 9-12 are intact glass on the upper, right, lower and left edge,
     * 13-16 the same glass broken (intact code plus 4), and 17-20 wooden doors on the upper,
     * right, lower and left edge. The case lists in hitsWall, hitsOneWayWall and renderWalls fix
     * these meanings.
     */
    private final int[][] tiles = new int[TILES_WIDTH][TILES_HEIGHT];

    /**
     * Cell size in world pixels, used by breakGlass, hitsWall and hitsOneWayWall to turn
     * coordinates into cell indices; x = 100 falls in column (int) (100 / 32) = 3. The render
     * methods and the 8 and 24 pixel strip offsets in the collision checks are written with a
     * literal 32, so they only agree with this field while it stays 32.
     */
    public final float tileSize = 32f;

    // floor decoration
    private final int[][] floorTiles = new int[TILES_WIDTH][TILES_HEIGHT];

    // gypsum wall
    private final Texture gypsumWallTexture;
    /**
     * Shared by the four corner codes 1, 3, 6 and 8; renderWalls tells them apart only by
     * mirroring this one image in x, in y or in both.
     */
    private final Texture gypsumCornerTexture;

    // glass wall
    private final Texture glassWallTexture;

    // broken glass wall
    private final Texture shardsWallTexture;

    // wooden door
    private final Texture woodenDoorTexture;

    /**
     * Indexed directly by floor code. Slot 0 is null because code 0 means no floor and
     * renderFloors never draws it; slots 1 to 10 hold floor_1 to floor_10, so a floor code above
     * 10 written into floorTiles would be out of range when drawn.
     */
    private final Texture floorTextures[];

    /**
     * Played by breakGlass once for every glass cell it breaks, at the volume in
     * Settings.soundVolume.
     */
    private final Sound glassSound;

    /**
     * Fetches every texture and the sound from Assets.manager; AssetManager.get throws when an
     * asset has not been loaded, so a map can only be built once loading has finished. Both grids
     * start all zero from Java array defaults, so nothing is drawn and nothing blocks until
     * loadLevel runs.
     */
    public TileMap() {
	final AssetManager assets = Assets.manager;
	// One plain wall image serves the four edge codes 2, 4, 5 and 7; renderWalls orients it with a
	// vertical mirror for 2 and turns of 270 and 90 degrees for 4 and 5.
	gypsumWallTexture = assets.get("walls/wall_gypsum_plain.png");
	gypsumCornerTexture = assets.get("walls/wall_gypsum_corner.png");

	// Intact glass (codes 9-12) and broken glass (codes 13-16) use separate images drawn with the
	// same orientation rules, so breaking or repairing a cell changes its look through the code
	// alone, with no other state involved.
	glassWallTexture = assets.get("walls/wall_glass_plain.png");
	// Broken panes have their own image; repairGlass brings back the intact look just by lowering
	// the code again.
	shardsWallTexture = assets.get("walls/wall_shards_plain.png");

	// Used for door codes 17-20; unlike the walls it is drawn at its own pixel size and is not
	// stretched to 32 by 32.
	woodenDoorTexture = assets.get("doors/wooden_door.png");

	// Array position equals floor code, so the entries must stay in file-number order; the leading
	// null keeps floor_1 at index 1 and stands for code 0, which means bare cell.
	floorTextures = new Texture[] { null, assets.get("floors/floor_1.png"),
		assets.get("floors/floor_2.png"), assets.get("floors/floor_3.png"),
		assets.get("floors/floor_4.png"), assets.get("floors/floor_5.png"),
		assets.get("floors/floor_6.png"), assets.get("floors/floor_7.png"),
		assets.get("floors/floor_8.png"), assets.get("floors/floor_9.png"),
		assets.get("floors/floor_10.png") };

	// The class argument picks the Sound asset stored under this path.
	glassSound = assets.get("sounds/glass.ogg", Sound.class);
    }

    /**
     * Mirrors both grids top to bottom so that the value written for row y ends up in row 15 - y,
     * leaving x and every code unchanged. loadLevel calls it last, so the coordinates in its case
     * blocks are pre-flip: level 0's tiles[7][6] = 1 ends up stored at tiles[7][9]. Calling it a
     * second time would bring back the pre-flip layout.
     */
    private void flipTiles() {
	// Full copies are taken first because mirroring in place would read rows the same pass had
	// already overwritten: writing row 0 from row 15 and then row 15 from row 0 would leave both
	// rows holding the old row 15.
	final int copy[][] = new int[TILES_WIDTH][TILES_HEIGHT];
	final int floorCopy[][] = new int[TILES_WIDTH][TILES_HEIGHT];

	// Both layers are copied in one sweep before either is changed.
	for (int x = 0; x < TILES_WIDTH; ++x) {
	    for (int y = 0; y < TILES_HEIGHT; ++y) {
		copy[x][y] = tiles[x][y];
		floorCopy[x][y] = floorTiles[x][y];
	    }
	}

	for (int x = 0; x < TILES_WIDTH; ++x) {
	    for (int y = 0; y < TILES_HEIGHT; ++y) {
		// Reads the copy with y reversed: y = 0 takes old row 15, y = 15 takes old row 0, and rows
		// 7 and 8 swap.
		tiles[x][y] = copy[x][TILES_HEIGHT - 1 - y];
	    }
	}

	for (int x = 0; x < TILES_WIDTH; ++x) {
	    for (int y = 0; y < TILES_HEIGHT; ++y) {
		// The floor layer gets the identical mirror, so each floor cell stays under the wall cell
		// it was written beside.
		floorTiles[x][y] = floorCopy[x][TILES_HEIGHT - 1 - y];
	    }
	}
    }

    /**
     * Replaces all glass tiles within the given rectangle with broken glass,
     * playing the glass sound for each broken tile.
     */
    public void breakGlass(float x, float y, float width, float height) {
	// The rectangle is given as origin plus size; the far corner is computed first so that a
	// negative width or height can be put right by the swaps below.
	float maxX = x + width;
	float maxY = y + height;

	// With a negative width the given x is the right edge, so the two x values are swapped to keep
	// x the smaller one; x = 100, width = -40 gives maxX = 60, and after the swap x = 60, maxX =
	// 100. The y pair is handled the same way below.
	if (x > maxX) {
	    float swap = maxX;
	    maxX = x;
	    x = swap;
	}
	if (y > maxY) {
	    float swap = maxY;
	    maxY = y;
	    y = swap;
	}

	// Scans every cell the rectangle touches, from the cell of the low corner to the cell of the
	// high corner inclusive. x = 40, width = 30 gives maxX = 70 and columns 1 and 2, since 2 <= 70
	// / 32 = 2.19 while 3 is not. A high edge lying exactly on a boundary, such as maxX = 64, also
	// takes in column 2.
	for (int tileX = (int) (x / tileSize); tileX <= maxX / tileSize; tileX++) {
	    for (int tileY = (int) (y / tileSize); tileY <= maxY / tileSize; tileY++) {
		// Cells outside the 32 by 16 grid are skipped rather than clamped, so a rectangle partly
		// off the map still breaks the glass it does cover. The (int) cast truncates toward zero,
		// so a low corner between -32 and 0 maps to cell 0 rather than -1.
		if (tileX < 0 || tileX >= TILES_WIDTH || tileY < 0 || tileY >= TILES_HEIGHT)
		    continue;
		// Only intact glass codes 9-12 change; adding 4 turns each into the broken code for the
		// same edge (9 to 13, 12 to 16), so a cell that is already broken lies outside the range
		// and is neither changed again nor made to play the sound again.
		if (tiles[tileX][tileY] >= 9 && tiles[tileX][tileY] <= 12) {
		    tiles[tileX][tileY] += 4;
		    // The sound plays inside the loop, once per cell changed in this call, so a rectangle
		    // over three intact panes plays it three times.
		    glassSound.play(Settings.soundVolume);
		}
	    }
	}
    }

    /**
     * Checks the given rectangle against glass and broken glass walls only.
     */
    public boolean hitsOneWayWall(float x, float y, float width, float height) {
	// Visits each touched cell as breakGlass does, but without reordering the corners, so width
	// and height are expected to be zero or positive; a negative size shrinks or empties the
	// scanned range.
	for (int tileX = (int) (x / tileSize); tileX <= (x + width) / tileSize; tileX++) {
	    for (int tileY = (int) (y / tileSize); tileY <= (y + height) / tileSize; tileY++) {
		// Off-grid cells are ignored, so nothing beyond the map edges ever counts as a hit here.
		if (tileX < 0 || tileX >= TILES_WIDTH || tileY < 0 || tileY >= TILES_HEIGHT)
		    continue;
		// Only glass codes 9-16 are tested, intact and broken alike, so a broken pane still blocks
		// in this check; every other code passes through the switch with no effect. Each pane
		// fills an 8-pixel strip along one cell edge, and the rectangle hits it when its matching
		// side reaches into that strip.
		switch (tiles[tileX][tileY]) {
		// Left-edge glass (12 and its broken form 16) fills x from tileX * 32 to tileX * 32 + 8.
		// Because the cell is in the scanned range, the rectangle already reaches it, so a hit
		// needs only the rectangle's left side to lie left of the strip's right side. For a pane
		// in column 7 that limit is 232: x = 230 hits and x = 233 does not.
		case 12:
		case 16:
		    if (x < tileX * tileSize + 8) {
			return true;
		    }
		    // A miss on one pane only ends this case; the scan goes on through the remaining cells
		    // before false can be returned.
		    break;
		// Lower-edge glass (11 and 15) fills the bottom 8 pixels of its cell; for row 4 the
		// rectangle hits when y < 4 * 32 + 8 = 136.
		case 11:
		case 15:
		    if (y < tileY * tileSize + 8) {
			return true;
		    }
		    break;
		// Right-edge glass (10 and 14) fills the last 8 pixels of its cell, from tileX * 32 + 24;
		// for column 18 a rectangle whose right side x + width passes 600 hits.
		case 10:
		case 14:
		    if (x + width > tileX * tileSize + 32 - 8) {
			return true;
		    }
		    break;
		// Upper-edge glass (9 and 13) fills the top 8 pixels; for row 9 the rectangle hits when y
		// + height > 9 * 32 + 24 = 312.
		case 9:
		case 13:
		    if (y + height > tileY * tileSize + 32 - 8) {
			return true;
		    }
		    break;
		}
	    }
	}
	// Reached only when no touched glass strip was entered, which includes a rectangle lying
	// wholly off the grid.
	return false;
    }

    /**
     * Checks for an obstacle situated within the given rectangle.
     */
    public boolean hitsWall(float x, float y, float width, float height) {
	// Uses the same cell scan as hitsOneWayWall but checks gypsum codes 1-8 and door codes 17-20;
	// glass codes pass through the switch, so panes block only through hitsOneWayWall. The first
	// blocking strip found returns true, so the scan order never changes the result.
	for (int tileX = (int) (x / tileSize); tileX <= (x + width) / tileSize; tileX++) {
	    for (int tileY = (int) (y / tileSize); tileY <= (y + height) / tileSize; tileY++) {
		// Cells outside the grid count as open, so this check by itself does not keep a rectangle
		// inside the map.
		if (tileX < 0 || tileX >= TILES_WIDTH || tileY < 0 || tileY >= TILES_HEIGHT)
		    continue;
		// Strips are 8 pixels wide and measured from the cell's lower-left corner at (tileX * 32,
		// tileY * 32). Edge pieces test one strip; corner pieces test two, forming an L along the
		// two edges they join.
		switch (tiles[tileX][tileY]) {
		// Upper edge, gypsum 2 and door 17: the rectangle is blocked once its top y + height
		// passes 24 pixels above the cell bottom. For row 9 that is 312, so y = 300 with height 10
		// (top 310) is free and height 15 (top 315) is blocked.
		case 2:
		case 17:
		    if (y + height > tileY * tileSize + 32 - 8)
			return true;
		    // A miss only leaves this case; the scan still checks the remaining touched cells.
		    break;
		// Lower edge, gypsum 7 and door 19: blocked when the rectangle's bottom y lies within the
		// lowest 8 pixels, y < tileY * 32 + 8.
		case 7:
		case 19:
		    if (y < tileY * tileSize + 8)
			return true;
		    break;
		// Left edge, gypsum 4 and door 20: blocked when the rectangle's left side x is below tileX
		// * 32 + 8.
		case 4:
		case 20:
		    if (x < tileX * tileSize + 8)
			return true;
		    break;
		// Right edge, gypsum 5 and door 18: blocked when the rectangle's right side x + width
		// passes tileX * 32 + 24.
		case 5:
		case 18:
		    if (x + width > tileX * tileSize + 32 - 8)
			return true;
		    break;
		// Lower-left corner 6 joins the left and lower strips, so either test alone blocks.
		case 6:
		    if (x < tileX * tileSize + 8)
			return true;
		    if (y < tileY * tileSize + 8)
			return true;
		    break;
		// Upper-right corner 3 joins the right and upper strips.
		case 3:
		    if (x + width > tileX * tileSize + 32 - 8)
			return true;
		    if (y + height > tileY * tileSize + 32 - 8)
			return true;
		    break;
		// Upper-left corner 1 joins the left and upper strips.
		case 1:
		    if (x < tileX * tileSize + 8)
			return true;
		    if (y + height > tileY * tileSize + 32 - 8)
			return true;
		    break;
		// Lower-right corner 8 joins the right and lower strips.
		case 8:
		    if (x + width > tileX * tileSize + 32 - 8)
			return true;
		    if (y < tileY * tileSize + 8)
			return true;
		    break;
		}
	    }
	}
	// No blocking strip was reached; every touched cell was empty, glass, an unlisted code or off
	// the grid.
	return false;
    }

    /**
     * Renders floor tiles.
     */
    public void renderFloors(final SpriteBatch batch, final float x, final float y) {
	// Picks the cells within 168 pixels horizontally and 92 vertically of the point (x, y). The
	// float is cast to int before the integer division by 32, so x = 400, y = 240 gives columns
	// 232 / 32 = 7 to 568 / 32 = 17 and rows 148 / 32 = 4 to 332 / 32 = 10. Integer division
	// truncates toward zero, so a point near the left edge such as x = 100 gives -68 / 32 = -2,
	// which the clamp below catches.
	int minX = (int) (x - 168f) / 32;
	int maxX = (int) (x + 168f) / 32;
	int minY = (int) (y - 92f) / 32;
	int maxY = (int) (y + 92f) / 32;

	// Clamping keeps every index inside the grid. If the point lies so far off the map that its
	// window misses the grid entirely, the low bound ends above the high bound and the loops draw
	// nothing.
	if (minX < 0)
	    minX = 0;
	if (maxX > 31)
	    maxX = 31;

	if (minY < 0)
	    minY = 0;

	if (maxY > 15)
	    maxY = 15;

	// Both bounds are inclusive, so for x = 400 the eleven columns 7 to 17 are drawn.
	for (int tileX = minX; tileX <= maxX; tileX++) {
	    for (int tileY = minY; tileY <= maxY; tileY++) {

		// Codes are read from floorTiles as loadLevel left it, already flipped, so row tileY here
		// is world height tileY * 32.
		final int floorTile = floorTiles[tileX][tileY];
		// Code 0 means bare cell; skipping it also keeps the null in slot 0 of floorTextures from
		// reaching draw.
		if (floorTile > 0) {
		    // Each floor image is stretched to the 32 by 32 cell with its lower-left corner at
		    // (tileX * 32, tileY * 32), whatever its own pixel size.
		    batch.draw(floorTextures[floorTile], tileX * 32f, tileY * 32f,
			    32f, 32f);
		}
	    }
	}
    }

    /**
     * Renders wall tiles.
     */
    public void renderWalls(final SpriteBatch batch, final float x, final float y) {
	// Same window as renderFloors except the rows reach 96 pixels above and below the point
	// instead of 92. At y = 240 both passes cover rows 4 to 10, but at y = 220 this pass starts at
	// 124 / 32 = 3 while the floor pass starts at 128 / 32 = 4. SpriteBatch draws in call order,
	// so walls appear over floors only when this runs after renderFloors.
	int minX = (int) (x - 168f) / 32;
	int maxX = (int) (x + 168f) / 32;
	int minY = (int) (y - 96f) / 32;
	int maxY = (int) (y + 96f) / 32;

	// Clamps as in renderFloors; 31 and 15 are the last column and row of the grids.
	if (minX < 0)
	    minX = 0;
	if (maxX > 31)
	    maxX = 31;

	if (minY < 0)
	    minY = 0;

	if (maxY > 15)
	    maxY = 15;

	// Loop order sets which image lies on top where images overlap: later columns, and higher rows
	// within a column, are drawn last.
	for (int tileX = minX; tileX <= maxX; tileX++) {
	    for (int tileY = minY; tileY <= maxY; tileY++) {

		// Each gypsum and glass case draws its image into the 32 by 32 cell, rotating about
		// (texture width / 2, texture height / 2) measured from the cell's lower-left corner,
		// which is the cell centre when the texture is 32 pixels square; the last two arguments
		// mirror the image in x and y. Code 0 and any value outside 1-20 draw nothing.
		switch (tiles[tileX][tileY]) {
		// Upper-left corner: the corner image mirrored vertically, the mirror of case 6.
		case 1:

		    batch.draw(gypsumCornerTexture, tileX * 32f, tileY * 32f,
			    gypsumCornerTexture.getWidth() / 2f,
			    gypsumCornerTexture.getHeight() / 2f, 32f, 32f, 1f, 1f,
			    0f, 0, 0, gypsumCornerTexture.getWidth(),
			    gypsumCornerTexture.getHeight(), false, true);
		    break;

		// Upper edge: the plain wall mirrored vertically, the mirror of case 7.
		case 2:
		    batch.draw(gypsumWallTexture, tileX * 32f, tileY * 32f,
			    gypsumWallTexture.getWidth() / 2f,
			    gypsumWallTexture.getHeight() / 2f, 32f, 32f, 1f, 1f, 0f,
			    0, 0, gypsumWallTexture.getWidth(),
			    gypsumWallTexture.getHeight(), false, true);
		    break;

		// Upper-right corner: the corner image mirrored in both x and y, opposite case 6.
		case 3:
		    batch.draw(gypsumCornerTexture, tileX * 32f, tileY * 32f,
			    gypsumCornerTexture.getWidth() / 2f,
			    gypsumCornerTexture.getHeight() / 2f, 32f, 32f, 1f, 1f,
			    0f, 0, 0, gypsumCornerTexture.getWidth(),
			    gypsumCornerTexture.getHeight(), true, true);
		    break;
		// Left edge: the plain wall turned 270 degrees; libGDX measures rotation
		// counter-clockwise, so this is a quarter turn clockwise.
		case 4:
		    batch.draw(gypsumWallTexture, tileX * 32f, tileY * 32f,
			    gypsumWallTexture.getWidth() / 2f,
			    gypsumWallTexture.getHeight() / 2f, 32f, 32f, 1f, 1f,
			    270f, 0, 0, gypsumWallTexture.getWidth(),
			    gypsumWallTexture.getHeight(), false, false);
		    break;
		// Right edge: the plain wall turned 90 degrees counter-clockwise, the opposite turn of
		// case 4.
		case 5:
		    batch.draw(gypsumWallTexture, tileX * 32f, tileY * 32f,
			    gypsumWallTexture.getWidth() / 2f,
			    gypsumWallTexture.getHeight() / 2f, 32f, 32f, 1f, 1f,
			    90f, 0, 0, gypsumWallTexture.getWidth(),
			    gypsumWallTexture.getHeight(), false, false);
		    break;
		// Lower-left corner: the corner image as stored, the base that cases 1, 3 and 8 mirror.
		case 6:
		    batch.draw(gypsumCornerTexture, tileX * 32f, tileY * 32f,
			    gypsumCornerTexture.getWidth() / 2f,
			    gypsumCornerTexture.getHeight() / 2f, 32f, 32f, 1f, 1f,
			    0f, 0, 0, gypsumCornerTexture.getWidth(),
			    gypsumCornerTexture.getHeight(), false, false);
		    break;
		// Lower edge: the plain wall as stored, the base for cases 2, 4 and 5.
		case 7:
		    batch.draw(gypsumWallTexture, tileX * 32f, tileY * 32f,
			    gypsumWallTexture.getWidth() / 2f,
			    gypsumWallTexture.getHeight() / 2f, 32f, 32f, 1f, 1f, 0f,
			    0, 0, gypsumWallTexture.getWidth(),
			    gypsumWallTexture.getHeight(), false, false);
		    break;
		// Lower-right corner: the corner image mirrored in x only.
		case 8:
		    batch.draw(gypsumCornerTexture, tileX * 32f, tileY * 32f,
			    gypsumCornerTexture.getWidth() / 2f,
			    gypsumCornerTexture.getHeight() / 2f, 32f, 32f, 1f, 1f,
			    0f, 0, 0, gypsumCornerTexture.getWidth(),
			    gypsumCornerTexture.getHeight(), true, false);
		    break;
		// glass walls
		case 9:
		    // Upper-edge glass is the stored glass image mirrored vertically; 10, 11 and 12 below
		    // use a 90 degree turn, no change and a 270 degree turn, matching the gypsum edges 5,
		    // 7 and 4.
		    batch.draw(glassWallTexture, tileX * 32f, tileY * 32f,
			    glassWallTexture.getWidth() / 2f,
			    glassWallTexture.getHeight() / 2f, 32f, 32f, 1f, 1f, 0f,
			    0, 0, glassWallTexture.getWidth(),
			    glassWallTexture.getHeight(), false, true);
		    break;
		// Right-edge glass, turned as gypsum code 5.
		case 10:
		    batch.draw(glassWallTexture, tileX * 32f, tileY * 32f,
			    glassWallTexture.getWidth() / 2f,
			    glassWallTexture.getHeight() / 2f, 32f, 32f, 1f, 1f, 90f,
			    0, 0, glassWallTexture.getWidth(),
			    glassWallTexture.getHeight(), false, false);
		    break;
		// Lower-edge glass, the glass image as stored.
		case 11:
		    batch.draw(glassWallTexture, tileX * 32f, tileY * 32f,
			    glassWallTexture.getWidth() / 2f,
			    glassWallTexture.getHeight() / 2f, 32f, 32f, 1f, 1f, 0f,
			    0, 0, glassWallTexture.getWidth(),
			    glassWallTexture.getHeight(), false, false);
		    break;
		// Left-edge glass, turned as gypsum code 4.
		case 12:
		    batch.draw(glassWallTexture, tileX * 32f, tileY * 32f,
			    glassWallTexture.getWidth() / 2f,
			    glassWallTexture.getHeight() / 2f, 32f, 32f, 1f, 1f,
			    270f, 0, 0, glassWallTexture.getWidth(),
			    glassWallTexture.getHeight(), false, false);
		    break;
		// broken glass walls
		case 13:
		    // Broken panes 13-16 repeat the orientations of 9-12 with the shards image, so the +4
		    // in breakGlass keeps a pane on the same edge.
		    batch.draw(shardsWallTexture, tileX * 32f, tileY * 32f,
			    shardsWallTexture.getWidth() / 2f,
			    shardsWallTexture.getHeight() / 2f, 32f, 32f, 1f, 1f, 0f,
			    0, 0, shardsWallTexture.getWidth(),
			    shardsWallTexture.getHeight(), false, true);
		    break;
		case 14:
		    // Broken right-edge pane, same turn as code 10.
		    batch.draw(shardsWallTexture, tileX * 32f, tileY * 32f,
			    shardsWallTexture.getWidth() / 2f,
			    shardsWallTexture.getHeight() / 2f, 32f, 32f, 1f, 1f,
			    90f, 0, 0, shardsWallTexture.getWidth(),
			    shardsWallTexture.getHeight(), false, false);
		    break;
		// Broken lower-edge pane, drawn as stored like code 11.
		case 15:
		    batch.draw(shardsWallTexture, tileX * 32f, tileY * 32f,
			    shardsWallTexture.getWidth() / 2f,
			    shardsWallTexture.getHeight() / 2f, 32f, 32f, 1f, 1f, 0f,
			    0, 0, shardsWallTexture.getWidth(),
			    shardsWallTexture.getHeight(), false, false);
		    break;
		// Broken left-edge pane, same turn as code 12.
		case 16:
		    batch.draw(shardsWallTexture, tileX * 32f, tileY * 32f,
			    shardsWallTexture.getWidth() / 2f,
			    shardsWallTexture.getHeight() / 2f, 32f, 32f, 1f, 1f,
			    270f, 0, 0, shardsWallTexture.getWidth(),
			    shardsWallTexture.getHeight(), false, false);
		    break;
		// wooden doors
		case 17:
		    // Doors are drawn at the texture's own width and height with origin (0, 0), so any
		    // rotation turns the image about its placement corner. The upper-edge door is raised
		    // by 32 minus the texture height so its top lines up with the cell top; a texture 12
		    // pixels tall would start 20 pixels above the cell bottom.
		    batch.draw(woodenDoorTexture, tileX * 32f, tileY * 32f + (32f - woodenDoorTexture.getHeight()),
			    0f,
			    0f, woodenDoorTexture.getWidth(), woodenDoorTexture.getHeight(), 1f, 1f, 
			    0f, 0, 0, woodenDoorTexture.getWidth(),
			    woodenDoorTexture.getHeight(), false, false);
		    break;

		case 18:
		    // Right-edge door: placed at the cell's lower-right corner and turned 90 degrees
		    // counter-clockwise about it, so the image reaches leftward by its height and upward
		    // by its width, lying against the right edge from the cell bottom.
		    batch.draw(woodenDoorTexture, tileX * 32f + 32f, tileY * 32f, 0f,
			    0f, woodenDoorTexture.getWidth(), woodenDoorTexture.getHeight(), 1f, 1f,
			    90f, 0, 0, woodenDoorTexture.getWidth(),
			    woodenDoorTexture.getHeight(), false, false);
		    break;

		case 19:
		    // Lower-edge door: drawn unturned from the cell's lower-left corner, so it lies along
		    // the bottom.
		    batch.draw(woodenDoorTexture, tileX * 32f, tileY * 32f,
			    0f,
			    0f, woodenDoorTexture.getWidth(), woodenDoorTexture.getHeight(), 1f, 1f, 
			    0f, 0, 0, woodenDoorTexture.getWidth(),
			    woodenDoorTexture.getHeight(), false, false);
		    break;

		case 20:
		    // Left-edge door: placed at the cell's upper-left corner and turned 270 degrees, so
		    // the image reaches rightward by its height and downward by its width, lying against
		    // the left edge from the cell top.
		    batch.draw(woodenDoorTexture, tileX * 32f, tileY * 32f + 32f, 0f,
			    0f, woodenDoorTexture.getWidth(), woodenDoorTexture.getHeight(), 1f, 1f,
			    270f, 0, 0, woodenDoorTexture.getWidth(),
			    woodenDoorTexture.getHeight(), false, false);
		    break;
		}
	    }
	}
    }

    /**
     * Replaces all broken glass tiles with glass.
     */
    public void repairGlass() {
	// Walks the whole grid rather than a region, so every broken pane in the room is restored in
	// one call, and without any sound, unlike breakGlass.
	for (int x = 0; x < tiles.length; x++) {
	    for (int y = 0; y < tiles[x].length; y++) {
		// Codes 13-16 drop back by 4 to the intact pane on the same edge, the inverse of
		// breakGlass; intact glass and every other code are left as they are.
		if (tiles[x][y] >= 13 && tiles[x][y] <= 16)
		    tiles[x][y] = tiles[x][y] - 4;
	    }
	}
    }

    /**
     * Replaces the whole map with a built-in layout chosen by levelID. Both grids are zeroed, the
     * matching case writes its cells in pre-flip coordinates, and flipTiles then mirrors the
     * result, so collision and rendering see authored row y in row 15 - y. Panes broken earlier
     * are gone because the grid is rebuilt. IDs with no case, which are 12, negatives and anything
     * above 19, leave both grids empty.
     */
    public void loadLevel(final int levelID) {
	// Clearing first is needed because each case writes only the cells it uses; without it, cells
	// of the previously loaded level would carry into the new one.
	for (final int[] row : floorTiles) {
	    Arrays.fill(row, 0);
	}
	// The wall layer is cleared the same way, which also drops any broken glass state.
	for (final int[] row : tiles) {
	    Arrays.fill(row, 0);
	}
	// Each case writes walls and then floors. Walls and floors may share a cell, and some levels
	// put a floor code under every wall cell, as level 0 does.
	switch (levelID) {

	// Level 0: one room on columns 7-14 between authored rows 6 and 11, which the flip places at
	// stored rows 9 and 4. Its left wall holds glass at authored rows 8-9 and its lower wall a
	// door at column 13. Cell [8][6] of the upper row gets no code, so after the flip cell [8][9]
	// stays empty and blocks nothing.
	case 0:
	    tiles[7][6] = 1;
	    tiles[13][6] = 2;
	    tiles[12][6] = 2;
	    tiles[11][6] = 2;
	    tiles[10][6] = 2;
	    tiles[9][6] = 2;
	    tiles[14][6] = 3;
	    tiles[7][10] = 4;
	    tiles[7][7] = 4;
	    tiles[14][7] = 5;
	    tiles[14][8] = 5;
	    tiles[14][9] = 5;
	    tiles[14][10] = 5;
	    tiles[7][11] = 6;
	    tiles[12][11] = 7;
	    tiles[11][11] = 7;
	    tiles[10][11] = 7;
	    tiles[9][11] = 7;
	    tiles[8][11] = 7;
	    tiles[14][11] = 8;
	    // Left-edge glass (12) takes the place of gypsum 4 in two cells of the left wall, so that
	    // stretch blocks only through hitsOneWayWall and can be broken by breakGlass.
	    tiles[7][9] = 12;
	    tiles[7][8] = 12;
	    // Code 19 sits in the lower row among the 7 pieces, so the door blocks through the same
	    // lower strip as the wall around it.
	    tiles[13][11] = 19;

	    // floors

	    floorTiles[14][11] = 4;
	    // The floor covers the full 8 by 6 rectangle with code 4, wall cells included, so floor
	    // shows under every wall piece.
	    floorTiles[13][11] = 4;
	    floorTiles[12][11] = 4;
	    floorTiles[11][11] = 4;
	    floorTiles[10][11] = 4;
	    floorTiles[9][11] = 4;
	    floorTiles[8][11] = 4;
	    floorTiles[7][11] = 4;
	    floorTiles[14][10] = 4;
	    floorTiles[13][10] = 4;
	    floorTiles[12][10] = 4;
	    floorTiles[11][10] = 4;
	    floorTiles[10][10] = 4;
	    floorTiles[9][10] = 4;
	    floorTiles[8][10] = 4;
	    floorTiles[7][10] = 4;
	    floorTiles[14][9] = 4;
	    floorTiles[13][9] = 4;
	    floorTiles[12][9] = 4;
	    floorTiles[11][9] = 4;
	    floorTiles[10][9] = 4;
	    floorTiles[9][9] = 4;
	    floorTiles[8][9] = 4;
	    floorTiles[7][9] = 4;
	    floorTiles[14][8] = 4;
	    floorTiles[13][8] = 4;
	    floorTiles[12][8] = 4;
	    floorTiles[11][8] = 4;
	    floorTiles[10][8] = 4;
	    floorTiles[9][8] = 4;
	    floorTiles[8][8] = 4;
	    floorTiles[7][8] = 4;
	    floorTiles[14][7] = 4;
	    floorTiles[13][7] = 4;
	    floorTiles[12][7] = 4;
	    floorTiles[11][7] = 4;
	    floorTiles[10][7] = 4;
	    floorTiles[9][7] = 4;
	    floorTiles[8][7] = 4;
	    floorTiles[7][7] = 4;
	    floorTiles[14][6] = 4;
	    floorTiles[13][6] = 4;
	    floorTiles[12][6] = 4;
	    floorTiles[11][6] = 4;
	    floorTiles[10][6] = 4;
	    floorTiles[9][6] = 4;
	    floorTiles[8][6] = 4;
	    floorTiles[7][6] = 4;

	    break;

	// Level 1 uses gypsum codes apart from one left-edge pane at [4][6], and has no doors. Its
	// cells span authored rows 2 to 10, which end up as stored rows 13 down to 5.
	case 1:
	    tiles[4][5] = 1;
	    tiles[10][8] = 1;
	    tiles[17][2] = 2;
	    tiles[18][8] = 2;
	    tiles[17][8] = 2;
	    tiles[16][8] = 2;
	    tiles[15][8] = 2;
	    tiles[14][8] = 2;
	    tiles[16][5] = 2;
	    tiles[15][5] = 2;
	    tiles[14][5] = 2;
	    tiles[13][5] = 2;
	    tiles[12][5] = 2;
	    tiles[11][5] = 2;
	    tiles[10][5] = 2;
	    tiles[9][5] = 2;
	    tiles[8][5] = 2;
	    tiles[7][5] = 2;
	    tiles[5][8] = 2;
	    tiles[6][8] = 2;
	    tiles[4][8] = 2;
	    tiles[7][8] = 2;
	    tiles[5][5] = 2;
	    tiles[8][8] = 2;
	    tiles[9][8] = 2;
	    tiles[18][2] = 3;
	    tiles[6][5] = 3;
	    tiles[13][8] = 3;
	    tiles[4][7] = 4;
	    tiles[10][9] = 4;
	    tiles[16][2] = 5;
	    tiles[18][3] = 5;
	    tiles[16][3] = 5;
	    tiles[16][4] = 5;
	    tiles[18][4] = 5;
	    tiles[18][5] = 5;
	    tiles[18][6] = 5;
	    tiles[18][7] = 5;
	    tiles[6][7] = 5;
	    tiles[13][9] = 5;
	    tiles[10][10] = 6;
	    tiles[13][10] = 8;
	    // The only glass in this level; it sits in column 4 between the corner 1 at row 5 and the
	    // left-edge piece at row 7.
	    tiles[4][6] = 12;

	    // floors

	    floorTiles[18][4] = 1;
	    // Floor codes mark separate areas: 1 the span of columns 7-18 in rows 5-7 plus two cells
	    // of row 4, 2 the cells at columns 17-18 of rows 2-3, 3 the block at columns 4-6 of rows
	    // 5-7, and 5 the block at columns 10-13 of rows 8-10.
	    floorTiles[17][4] = 1;
	    floorTiles[16][7] = 1;
	    floorTiles[15][7] = 1;
	    floorTiles[14][7] = 1;
	    floorTiles[13][7] = 1;
	    floorTiles[12][7] = 1;
	    floorTiles[11][7] = 1;
	    floorTiles[10][7] = 1;
	    floorTiles[9][7] = 1;
	    floorTiles[8][7] = 1;
	    floorTiles[7][7] = 1;
	    floorTiles[16][6] = 1;
	    floorTiles[15][6] = 1;
	    floorTiles[14][6] = 1;
	    floorTiles[13][6] = 1;
	    floorTiles[12][6] = 1;
	    floorTiles[11][6] = 1;
	    floorTiles[10][6] = 1;
	    floorTiles[9][6] = 1;
	    floorTiles[8][6] = 1;
	    floorTiles[7][6] = 1;
	    floorTiles[18][7] = 1;
	    floorTiles[18][6] = 1;
	    floorTiles[18][5] = 1;
	    floorTiles[17][7] = 1;
	    floorTiles[17][6] = 1;
	    floorTiles[17][5] = 1;
	    floorTiles[16][5] = 1;
	    floorTiles[15][5] = 1;
	    floorTiles[14][5] = 1;
	    floorTiles[13][5] = 1;
	    floorTiles[12][5] = 1;
	    floorTiles[11][5] = 1;
	    floorTiles[10][5] = 1;
	    floorTiles[9][5] = 1;
	    floorTiles[8][5] = 1;
	    floorTiles[7][5] = 1;
	    floorTiles[18][3] = 2;
	    floorTiles[17][3] = 2;
	    floorTiles[17][2] = 2;
	    floorTiles[18][2] = 2;
	    floorTiles[6][7] = 3;
	    floorTiles[5][7] = 3;
	    floorTiles[4][7] = 3;
	    floorTiles[6][6] = 3;
	    floorTiles[5][6] = 3;
	    floorTiles[4][6] = 3;
	    floorTiles[6][5] = 3;
	    floorTiles[5][5] = 3;
	    floorTiles[4][5] = 3;
	    floorTiles[13][10] = 5;
	    floorTiles[12][10] = 5;
	    floorTiles[11][10] = 5;
	    floorTiles[10][10] = 5;
	    floorTiles[13][9] = 5;
	    floorTiles[12][9] = 5;
	    floorTiles[11][9] = 5;
	    floorTiles[10][9] = 5;
	    floorTiles[13][8] = 5;
	    floorTiles[12][8] = 5;
	    floorTiles[11][8] = 5;
	    floorTiles[10][8] = 5;
	    break;

	// Level 2 lies between authored rows 5 and 8 (stored 10 and 7). Row 5 holds three wooden doors
	// (17) at columns 8, 13 and 18; row 8 uses the upper-edge codes 2 and 9, so its cells block
	// along their upper strip, and it carries two pairs of glass at columns 10-11 and 15-16.
	case 2:
	    tiles[7][5] = 1;
	    tiles[20][5] = 2;
	    tiles[21][8] = 2;
	    tiles[20][8] = 2;
	    tiles[19][8] = 2;
	    tiles[18][8] = 2;
	    tiles[17][8] = 2;
	    tiles[14][8] = 2;
	    tiles[13][8] = 2;
	    tiles[12][8] = 2;
	    tiles[9][8] = 2;
	    tiles[8][8] = 2;
	    tiles[7][8] = 2;
	    tiles[19][5] = 2;
	    tiles[17][5] = 2;
	    tiles[16][5] = 2;
	    tiles[15][5] = 2;
	    tiles[14][5] = 2;
	    tiles[12][5] = 2;
	    tiles[11][5] = 2;
	    tiles[10][5] = 2;
	    tiles[9][5] = 2;
	    tiles[21][5] = 3;
	    tiles[20][7] = 4;
	    tiles[7][6] = 4;
	    tiles[7][7] = 4;
	    tiles[21][6] = 5;
	    tiles[21][7] = 5;
	    // Upper-edge panes in authored row 8, placed between the gypsum 2 cells so breakGlass can
	    // open gaps in that row.
	    tiles[11][8] = 9;
	    tiles[16][8] = 9;
	    tiles[15][8] = 9;
	    tiles[10][8] = 9;
	    // The doors take the place of wall pieces in row 5 and use code 17, so they block through
	    // the same upper strip as the 2 cells beside them.
	    tiles[18][5] = 17;
	    tiles[13][5] = 17;
	    tiles[8][5] = 17;

	    // floors
	    floorTiles[19][7] = 1;
	    // Floor 1 covers authored rows 5-7 from column 7 to 21, except [20][7] and [21][7], which
	    // get code 2.
	    floorTiles[18][7] = 1;
	    floorTiles[17][7] = 1;
	    floorTiles[16][7] = 1;
	    floorTiles[15][7] = 1;
	    floorTiles[14][7] = 1;
	    floorTiles[13][7] = 1;
	    floorTiles[12][7] = 1;
	    floorTiles[11][7] = 1;
	    floorTiles[10][7] = 1;
	    floorTiles[9][7] = 1;
	    floorTiles[8][7] = 1;
	    floorTiles[7][7] = 1;
	    floorTiles[20][6] = 1;
	    floorTiles[19][6] = 1;
	    floorTiles[18][6] = 1;
	    floorTiles[17][6] = 1;
	    floorTiles[16][6] = 1;
	    floorTiles[15][6] = 1;
	    floorTiles[14][6] = 1;
	    floorTiles[13][6] = 1;
	    floorTiles[12][6] = 1;
	    floorTiles[11][6] = 1;
	    floorTiles[10][6] = 1;
	    floorTiles[9][6] = 1;
	    floorTiles[8][6] = 1;
	    floorTiles[7][6] = 1;
	    floorTiles[21][6] = 1;
	    floorTiles[20][6] = 1;
	    floorTiles[21][5] = 1;
	    floorTiles[20][5] = 1;
	    floorTiles[19][5] = 1;
	    floorTiles[18][5] = 1;
	    floorTiles[17][5] = 1;
	    floorTiles[16][5] = 1;
	    floorTiles[15][5] = 1;
	    floorTiles[14][5] = 1;
	    floorTiles[13][5] = 1;
	    floorTiles[12][5] = 1;
	    floorTiles[11][5] = 1;
	    floorTiles[10][5] = 1;
	    floorTiles[9][5] = 1;
	    floorTiles[8][5] = 1;
	    floorTiles[7][5] = 1;
	    floorTiles[20][7] = 2;
	    floorTiles[21][7] = 2;
	    break;

	// Level 3 joins several rooms with doors: code 17 at columns 19-20 of authored row 6, code 19
	// at columns 19-20 of row 9, and code 20 at rows 7-8 of column 22. It has no glass. Its room
	// on columns 22-28, rows 5-10, is also the layout of level 4.
	case 3:
	    tiles[6][8] = 1;
	    tiles[8][6] = 1;
	    tiles[18][6] = 1;
	    tiles[22][5] = 1;
	    tiles[7][8] = 2;
	    tiles[11][6] = 2;
	    tiles[10][6] = 2;
	    tiles[9][6] = 2;
	    tiles[12][6] = 2;
	    tiles[15][6] = 2;
	    tiles[16][6] = 2;
	    tiles[17][6] = 2;
	    tiles[21][6] = 2;
	    tiles[27][5] = 2;
	    tiles[26][5] = 2;
	    tiles[25][5] = 2;
	    tiles[24][5] = 2;
	    tiles[23][5] = 2;
	    tiles[28][5] = 3;
	    tiles[13][11] = 4;
	    tiles[13][10] = 4;
	    tiles[6][9] = 4;
	    tiles[11][14] = 4;
	    tiles[11][13] = 4;
	    tiles[7][13] = 4;
	    tiles[11][12] = 4;
	    tiles[8][11] = 4;
	    tiles[8][10] = 4;
	    tiles[8][8] = 4;
	    tiles[8][7] = 4;
	    tiles[11][11] = 4;
	    tiles[11][10] = 4;
	    tiles[22][6] = 4;
	    tiles[22][9] = 4;
	    tiles[15][11] = 5;
	    tiles[15][10] = 5;
	    tiles[28][9] = 5;
	    tiles[28][7] = 5;
	    tiles[28][6] = 5;
	    tiles[28][8] = 5;
	    tiles[13][12] = 6;
	    tiles[7][14] = 6;
	    tiles[6][10] = 6;
	    tiles[8][12] = 6;
	    tiles[18][9] = 6;
	    tiles[22][10] = 6;
	    tiles[8][14] = 7;
	    tiles[7][12] = 7;
	    tiles[14][12] = 7;
	    tiles[7][10] = 7;
	    tiles[10][14] = 7;
	    tiles[9][14] = 7;
	    tiles[10][12] = 7;
	    tiles[11][9] = 7;
	    tiles[16][9] = 7;
	    tiles[15][9] = 7;
	    tiles[12][9] = 7;
	    tiles[13][9] = 7;
	    tiles[17][9] = 7;
	    tiles[21][9] = 7;
	    tiles[27][10] = 7;
	    tiles[26][10] = 7;
	    tiles[25][10] = 7;
	    tiles[24][10] = 7;
	    tiles[23][10] = 7;
	    tiles[15][12] = 8;
	    tiles[28][10] = 8;
	    // The door cells: 17 and 19 sit in the upper and lower rows of the span at columns 19-20,
	    // and 20 fills the gap in the left wall of the right-hand room at column 22.
	    tiles[20][6] = 17;
	    tiles[19][6] = 17;
	    tiles[20][9] = 19;
	    tiles[19][9] = 19;
	    tiles[22][8] = 20;
	    tiles[22][7] = 20;

	    // floors

	    floorTiles[17][9] = 1;
	    // Floor 1 covers columns 8-17 of rows 6-9 plus columns 8-10 up to row 12, 3 the cells
	    // around columns 6-10 near rows 8-14, 5 the block at columns 13-15 of rows 10-12, 6 the
	    // right room at columns 22-28 and 7 the door span at columns 18-21 of rows 6-9.
	    floorTiles[16][9] = 1;
	    floorTiles[15][9] = 1;
	    floorTiles[14][9] = 1;
	    floorTiles[13][9] = 1;
	    floorTiles[12][9] = 1;
	    floorTiles[11][9] = 1;
	    floorTiles[10][12] = 1;
	    floorTiles[10][11] = 1;
	    floorTiles[10][10] = 1;
	    floorTiles[10][9] = 1;
	    floorTiles[9][12] = 1;
	    floorTiles[9][11] = 1;
	    floorTiles[9][10] = 1;
	    floorTiles[9][9] = 1;
	    floorTiles[8][12] = 1;
	    floorTiles[8][11] = 1;
	    floorTiles[8][10] = 1;
	    floorTiles[8][9] = 1;
	    floorTiles[17][8] = 1;
	    floorTiles[16][8] = 1;
	    floorTiles[15][8] = 1;
	    floorTiles[14][8] = 1;
	    floorTiles[13][8] = 1;
	    floorTiles[12][8] = 1;
	    floorTiles[11][8] = 1;
	    floorTiles[10][8] = 1;
	    floorTiles[9][8] = 1;
	    floorTiles[8][8] = 1;
	    floorTiles[17][7] = 1;
	    floorTiles[16][7] = 1;
	    floorTiles[15][7] = 1;
	    floorTiles[14][7] = 1;
	    floorTiles[13][7] = 1;
	    floorTiles[12][7] = 1;
	    floorTiles[11][7] = 1;
	    floorTiles[10][7] = 1;
	    floorTiles[9][7] = 1;
	    floorTiles[8][7] = 1;
	    floorTiles[17][6] = 1;
	    floorTiles[16][6] = 1;
	    floorTiles[15][6] = 1;
	    floorTiles[14][6] = 1;
	    floorTiles[13][6] = 1;
	    floorTiles[12][6] = 1;
	    floorTiles[11][6] = 1;
	    floorTiles[10][6] = 1;
	    floorTiles[9][6] = 1;
	    floorTiles[8][6] = 1;
	    floorTiles[7][14] = 3;
	    floorTiles[7][13] = 3;
	    floorTiles[7][10] = 3;
	    floorTiles[6][10] = 3;
	    floorTiles[7][9] = 3;
	    floorTiles[6][9] = 3;
	    floorTiles[7][8] = 3;
	    floorTiles[6][8] = 3;
	    floorTiles[10][14] = 3;
	    floorTiles[9][14] = 3;
	    floorTiles[8][14] = 3;
	    floorTiles[10][13] = 3;
	    floorTiles[9][13] = 3;
	    floorTiles[8][13] = 3;
	    floorTiles[15][12] = 5;
	    floorTiles[14][12] = 5;
	    floorTiles[13][12] = 5;
	    floorTiles[15][11] = 5;
	    floorTiles[14][11] = 5;
	    floorTiles[13][11] = 5;
	    floorTiles[15][10] = 5;
	    floorTiles[14][10] = 5;
	    floorTiles[13][10] = 5;
	    floorTiles[28][10] = 6;
	    floorTiles[27][10] = 6;
	    floorTiles[26][10] = 6;
	    floorTiles[25][10] = 6;
	    floorTiles[24][10] = 6;
	    floorTiles[23][10] = 6;
	    floorTiles[22][10] = 6;
	    floorTiles[28][9] = 6;
	    floorTiles[27][9] = 6;
	    floorTiles[26][9] = 6;
	    floorTiles[25][9] = 6;
	    floorTiles[24][9] = 6;
	    floorTiles[23][9] = 6;
	    floorTiles[22][9] = 6;
	    floorTiles[28][8] = 6;
	    floorTiles[27][8] = 6;
	    floorTiles[26][8] = 6;
	    floorTiles[25][8] = 6;
	    floorTiles[24][8] = 6;
	    floorTiles[23][8] = 6;
	    floorTiles[22][8] = 6;
	    floorTiles[28][7] = 6;
	    floorTiles[27][7] = 6;
	    floorTiles[26][7] = 6;
	    floorTiles[25][7] = 6;
	    floorTiles[24][7] = 6;
	    floorTiles[23][7] = 6;
	    floorTiles[22][7] = 6;
	    floorTiles[28][6] = 6;
	    floorTiles[27][6] = 6;
	    floorTiles[26][6] = 6;
	    floorTiles[25][6] = 6;
	    floorTiles[24][6] = 6;
	    floorTiles[23][6] = 6;
	    floorTiles[22][6] = 6;
	    floorTiles[28][5] = 6;
	    floorTiles[27][5] = 6;
	    floorTiles[26][5] = 6;
	    floorTiles[25][5] = 6;
	    floorTiles[24][5] = 6;
	    floorTiles[23][5] = 6;
	    floorTiles[22][5] = 6;
	    floorTiles[21][9] = 7;
	    floorTiles[20][9] = 7;
	    floorTiles[19][9] = 7;
	    floorTiles[18][9] = 7;
	    floorTiles[21][8] = 7;
	    floorTiles[20][8] = 7;
	    floorTiles[19][8] = 7;
	    floorTiles[18][8] = 7;
	    floorTiles[21][7] = 7;
	    floorTiles[20][7] = 7;
	    floorTiles[19][7] = 7;
	    floorTiles[18][7] = 7;
	    floorTiles[21][6] = 7;
	    floorTiles[20][6] = 7;
	    floorTiles[19][6] = 7;
	    floorTiles[18][6] = 7;
	    break;

	// Level 4 is the right-hand room of level 3 on its own, with the same wall cells and floor
	// code 6, except that the door cells [22][7] and [22][8] are left empty, so that stretch of
	// the left wall blocks nothing.
	case 4:
	    tiles[22][5] = 1;
	    tiles[27][5] = 2;
	    tiles[26][5] = 2;
	    tiles[25][5] = 2;
	    tiles[24][5] = 2;
	    tiles[23][5] = 2;
	    tiles[28][5] = 3;
	    tiles[22][6] = 4;
	    tiles[22][9] = 4;
	    tiles[28][9] = 5;
	    tiles[28][7] = 5;
	    tiles[28][6] = 5;
	    tiles[28][8] = 5;
	    tiles[22][10] = 6;
	    tiles[27][10] = 7;
	    tiles[26][10] = 7;
	    tiles[25][10] = 7;
	    tiles[24][10] = 7;
	    tiles[23][10] = 7;
	    tiles[28][10] = 8;

	    // floors

	    floorTiles[28][10] = 6;
	    // Code 6 covers the room's 7 by 6 cells, walls included.
	    floorTiles[27][10] = 6;
	    floorTiles[26][10] = 6;
	    floorTiles[25][10] = 6;
	    floorTiles[24][10] = 6;
	    floorTiles[23][10] = 6;
	    floorTiles[22][10] = 6;
	    floorTiles[28][9] = 6;
	    floorTiles[27][9] = 6;
	    floorTiles[26][9] = 6;
	    floorTiles[25][9] = 6;
	    floorTiles[24][9] = 6;
	    floorTiles[23][9] = 6;
	    floorTiles[22][9] = 6;
	    floorTiles[28][8] = 6;
	    floorTiles[27][8] = 6;
	    floorTiles[26][8] = 6;
	    floorTiles[25][8] = 6;
	    floorTiles[24][8] = 6;
	    floorTiles[23][8] = 6;
	    floorTiles[22][8] = 6;
	    floorTiles[28][7] = 6;
	    floorTiles[27][7] = 6;
	    floorTiles[26][7] = 6;
	    floorTiles[25][7] = 6;
	    floorTiles[24][7] = 6;
	    floorTiles[23][7] = 6;
	    floorTiles[22][7] = 6;
	    floorTiles[28][6] = 6;
	    floorTiles[27][6] = 6;
	    floorTiles[26][6] = 6;
	    floorTiles[25][6] = 6;
	    floorTiles[24][6] = 6;
	    floorTiles[23][6] = 6;
	    floorTiles[22][6] = 6;
	    floorTiles[28][5] = 6;
	    floorTiles[27][5] = 6;
	    floorTiles[26][5] = 6;
	    floorTiles[25][5] = 6;
	    floorTiles[24][5] = 6;
	    floorTiles[23][5] = 6;
	    floorTiles[22][5] = 6;

	    break;

	// Level 5 is a long strip between authored rows 6 and 9 (stored 9 and 6), from column 4 to 28,
	// walled by code 2 above and 7 below, with no glass or doors. Column 25 carries a corner code
	// in both rows, 1 in row 6 and 6 in row 9, in place of an edge piece, which adds a left-edge
	// strip to those two cells.
	case 5:
	    tiles[4][6] = 1;
	    tiles[25][6] = 1;
	    tiles[6][6] = 2;
	    tiles[7][6] = 2;
	    tiles[8][6] = 2;
	    tiles[9][6] = 2;
	    tiles[10][6] = 2;
	    tiles[11][6] = 2;
	    tiles[12][6] = 2;
	    tiles[13][6] = 2;
	    tiles[14][6] = 2;
	    tiles[15][6] = 2;
	    tiles[16][6] = 2;
	    tiles[17][6] = 2;
	    tiles[18][6] = 2;
	    tiles[20][6] = 2;
	    tiles[19][6] = 2;
	    tiles[21][6] = 2;
	    tiles[22][6] = 2;
	    tiles[23][6] = 2;
	    tiles[24][6] = 2;
	    tiles[26][6] = 2;
	    tiles[27][6] = 2;
	    tiles[5][6] = 3;
	    tiles[28][6] = 3;
	    tiles[4][7] = 4;
	    tiles[4][8] = 4;
	    tiles[5][7] = 5;
	    tiles[4][9] = 6;
	    tiles[25][9] = 6;
	    tiles[5][9] = 7;
	    tiles[6][9] = 7;
	    tiles[13][9] = 7;
	    tiles[12][9] = 7;
	    tiles[11][9] = 7;
	    tiles[10][9] = 7;
	    tiles[9][9] = 7;
	    tiles[8][9] = 7;
	    tiles[7][9] = 7;
	    tiles[14][9] = 7;
	    tiles[15][9] = 7;
	    tiles[16][9] = 7;
	    tiles[17][9] = 7;
	    tiles[18][9] = 7;
	    tiles[19][9] = 7;
	    tiles[20][9] = 7;
	    tiles[21][9] = 7;
	    tiles[22][9] = 7;
	    tiles[23][9] = 7;
	    tiles[24][9] = 7;
	    tiles[26][9] = 7;
	    tiles[27][9] = 7;
	    tiles[28][9] = 8;

	    // floors

	    floorTiles[28][9] = 1;
	    // Floor 1 covers columns 4-28 of rows 8-9 and columns 6-28 of rows 6-7; code 2 takes the
	    // four cells at columns 4-5 of rows 6-7.
	    floorTiles[27][9] = 1;
	    floorTiles[26][9] = 1;
	    floorTiles[25][9] = 1;
	    floorTiles[24][9] = 1;
	    floorTiles[23][9] = 1;
	    floorTiles[22][9] = 1;
	    floorTiles[21][9] = 1;
	    floorTiles[20][9] = 1;
	    floorTiles[19][9] = 1;
	    floorTiles[18][9] = 1;
	    floorTiles[17][9] = 1;
	    floorTiles[16][9] = 1;
	    floorTiles[15][9] = 1;
	    floorTiles[14][9] = 1;
	    floorTiles[13][9] = 1;
	    floorTiles[12][9] = 1;
	    floorTiles[11][9] = 1;
	    floorTiles[10][9] = 1;
	    floorTiles[9][9] = 1;
	    floorTiles[8][9] = 1;
	    floorTiles[7][9] = 1;
	    floorTiles[6][9] = 1;
	    floorTiles[5][9] = 1;
	    floorTiles[4][9] = 1;
	    floorTiles[28][8] = 1;
	    floorTiles[27][8] = 1;
	    floorTiles[26][8] = 1;
	    floorTiles[25][8] = 1;
	    floorTiles[24][8] = 1;
	    floorTiles[23][8] = 1;
	    floorTiles[22][8] = 1;
	    floorTiles[21][8] = 1;
	    floorTiles[20][8] = 1;
	    floorTiles[19][8] = 1;
	    floorTiles[18][8] = 1;
	    floorTiles[17][8] = 1;
	    floorTiles[16][8] = 1;
	    floorTiles[15][8] = 1;
	    floorTiles[14][8] = 1;
	    floorTiles[13][8] = 1;
	    floorTiles[12][8] = 1;
	    floorTiles[11][8] = 1;
	    floorTiles[10][8] = 1;
	    floorTiles[9][8] = 1;
	    floorTiles[8][8] = 1;
	    floorTiles[7][8] = 1;
	    floorTiles[6][8] = 1;
	    floorTiles[5][8] = 1;
	    floorTiles[4][8] = 1;
	    floorTiles[28][7] = 1;
	    floorTiles[27][7] = 1;
	    floorTiles[26][7] = 1;
	    floorTiles[25][7] = 1;
	    floorTiles[24][7] = 1;
	    floorTiles[23][7] = 1;
	    floorTiles[22][7] = 1;
	    floorTiles[21][7] = 1;
	    floorTiles[20][7] = 1;
	    floorTiles[19][7] = 1;
	    floorTiles[18][7] = 1;
	    floorTiles[17][7] = 1;
	    floorTiles[16][7] = 1;
	    floorTiles[15][7] = 1;
	    floorTiles[14][7] = 1;
	    floorTiles[13][7] = 1;
	    floorTiles[12][7] = 1;
	    floorTiles[11][7] = 1;
	    floorTiles[10][7] = 1;
	    floorTiles[9][7] = 1;
	    floorTiles[8][7] = 1;
	    floorTiles[7][7] = 1;
	    floorTiles[6][7] = 1;
	    floorTiles[28][6] = 1;
	    floorTiles[27][6] = 1;
	    floorTiles[26][6] = 1;
	    floorTiles[25][6] = 1;
	    floorTiles[24][6] = 1;
	    floorTiles[23][6] = 1;
	    floorTiles[22][6] = 1;
	    floorTiles[21][6] = 1;
	    floorTiles[20][6] = 1;
	    floorTiles[19][6] = 1;
	    floorTiles[18][6] = 1;
	    floorTiles[17][6] = 1;
	    floorTiles[16][6] = 1;
	    floorTiles[15][6] = 1;
	    floorTiles[14][6] = 1;
	    floorTiles[13][6] = 1;
	    floorTiles[12][6] = 1;
	    floorTiles[11][6] = 1;
	    floorTiles[10][6] = 1;
	    floorTiles[9][6] = 1;
	    floorTiles[8][6] = 1;
	    floorTiles[7][6] = 1;
	    floorTiles[6][6] = 1;
	    floorTiles[5][7] = 2;
	    floorTiles[4][7] = 2;
	    floorTiles[5][6] = 2;
	    floorTiles[4][6] = 2;

	    break;

	// Level 6 lays out rows of small rooms on both sides of a corridor between authored rows 6 and
	// 9, and has no doors. The rooms in rows 1-5 have upper-edge glass (9) in row 1 and those in
	// rows 10-14 lower-edge glass (11) in row 14, in runs of three cells; these are the only cells
	// breakGlass can change here.
	case 6:
	    tiles[27][6] = 1;
	    tiles[19][4] = 1;
	    tiles[14][4] = 1;
	    tiles[9][4] = 1;
	    tiles[4][4] = 1;
	    tiles[19][1] = 1;
	    tiles[14][1] = 1;
	    tiles[9][1] = 1;
	    tiles[4][1] = 1;
	    tiles[4][6] = 1;
	    tiles[20][4] = 2;
	    tiles[15][4] = 2;
	    tiles[10][4] = 2;
	    tiles[5][4] = 2;
	    tiles[5][6] = 2;
	    tiles[6][6] = 2;
	    tiles[8][6] = 2;
	    tiles[9][6] = 2;
	    tiles[10][6] = 2;
	    tiles[11][6] = 2;
	    tiles[13][6] = 2;
	    tiles[14][6] = 2;
	    tiles[15][6] = 2;
	    tiles[16][6] = 2;
	    tiles[18][6] = 2;
	    tiles[20][6] = 2;
	    tiles[19][6] = 2;
	    tiles[21][6] = 2;
	    tiles[23][6] = 2;
	    tiles[25][6] = 2;
	    tiles[24][6] = 2;
	    tiles[26][6] = 2;
	    tiles[21][4] = 3;
	    tiles[23][1] = 3;
	    tiles[16][4] = 3;
	    tiles[18][1] = 3;
	    tiles[11][4] = 3;
	    tiles[13][1] = 3;
	    tiles[6][4] = 3;
	    tiles[8][1] = 3;
	    tiles[28][6] = 3;
	    tiles[27][7] = 4;
	    tiles[19][2] = 4;
	    tiles[19][3] = 4;
	    tiles[19][5] = 4;
	    tiles[14][2] = 4;
	    tiles[14][3] = 4;
	    tiles[14][5] = 4;
	    tiles[9][2] = 4;
	    tiles[9][3] = 4;
	    tiles[9][5] = 4;
	    tiles[4][2] = 4;
	    tiles[4][3] = 4;
	    tiles[4][5] = 4;
	    tiles[19][13] = 4;
	    tiles[19][12] = 4;
	    tiles[19][10] = 4;
	    tiles[14][13] = 4;
	    tiles[14][12] = 4;
	    tiles[14][10] = 4;
	    tiles[9][13] = 4;
	    tiles[9][12] = 4;
	    tiles[9][10] = 4;
	    tiles[4][13] = 4;
	    tiles[4][12] = 4;
	    tiles[4][10] = 4;
	    tiles[4][7] = 4;
	    tiles[4][8] = 4;
	    tiles[23][2] = 5;
	    tiles[23][4] = 5;
	    tiles[23][3] = 5;
	    tiles[23][5] = 5;
	    tiles[18][2] = 5;
	    tiles[18][4] = 5;
	    tiles[18][3] = 5;
	    tiles[18][5] = 5;
	    tiles[13][2] = 5;
	    tiles[13][4] = 5;
	    tiles[13][3] = 5;
	    tiles[13][5] = 5;
	    tiles[8][2] = 5;
	    tiles[8][4] = 5;
	    tiles[8][3] = 5;
	    tiles[8][5] = 5;
	    tiles[23][13] = 5;
	    tiles[23][12] = 5;
	    tiles[23][11] = 5;
	    tiles[23][10] = 5;
	    tiles[18][13] = 5;
	    tiles[18][12] = 5;
	    tiles[18][11] = 5;
	    tiles[18][10] = 5;
	    tiles[13][13] = 5;
	    tiles[13][12] = 5;
	    tiles[13][11] = 5;
	    tiles[13][10] = 5;
	    tiles[8][13] = 5;
	    tiles[8][12] = 5;
	    tiles[8][11] = 5;
	    tiles[8][10] = 5;
	    tiles[5][8] = 5;
	    tiles[28][8] = 5;
	    tiles[28][7] = 5;
	    tiles[19][11] = 6;
	    tiles[19][14] = 6;
	    tiles[14][11] = 6;
	    tiles[14][14] = 6;
	    tiles[9][11] = 6;
	    tiles[9][14] = 6;
	    tiles[4][11] = 6;
	    tiles[4][14] = 6;
	    tiles[4][9] = 6;
	    tiles[20][11] = 7;
	    tiles[15][11] = 7;
	    tiles[10][11] = 7;
	    tiles[5][11] = 7;
	    tiles[6][9] = 7;
	    tiles[13][9] = 7;
	    tiles[11][9] = 7;
	    tiles[10][9] = 7;
	    tiles[9][9] = 7;
	    tiles[8][9] = 7;
	    tiles[14][9] = 7;
	    tiles[15][9] = 7;
	    tiles[16][9] = 7;
	    tiles[18][9] = 7;
	    tiles[19][9] = 7;
	    tiles[20][9] = 7;
	    tiles[21][9] = 7;
	    tiles[23][9] = 7;
	    tiles[25][9] = 7;
	    tiles[24][9] = 7;
	    tiles[27][9] = 7;
	    tiles[26][9] = 7;
	    tiles[5][9] = 8;
	    tiles[21][11] = 8;
	    tiles[23][14] = 8;
	    tiles[16][11] = 8;
	    tiles[18][14] = 8;
	    tiles[11][11] = 8;
	    tiles[13][14] = 8;
	    tiles[6][11] = 8;
	    tiles[8][14] = 8;
	    tiles[28][9] = 8;
	    // Four runs of upper-edge glass, three cells each, close the outer side of the rooms in
	    // authored rows 1-5; the flip puts them in stored row 14.
	    tiles[22][1] = 9;
	    tiles[21][1] = 9;
	    tiles[20][1] = 9;
	    tiles[17][1] = 9;
	    tiles[16][1] = 9;
	    tiles[15][1] = 9;
	    tiles[12][1] = 9;
	    tiles[11][1] = 9;
	    tiles[10][1] = 9;
	    tiles[7][1] = 9;
	    tiles[6][1] = 9;
	    tiles[5][1] = 9;
	    // Matching lower-edge runs (11) close the rooms of authored rows 10-14 on their outer
	    // side, which ends up in stored row 1.
	    tiles[22][14] = 11;
	    tiles[21][14] = 11;
	    tiles[20][14] = 11;
	    tiles[17][14] = 11;
	    tiles[16][14] = 11;
	    tiles[15][14] = 11;
	    tiles[12][14] = 11;
	    tiles[11][14] = 11;
	    tiles[10][14] = 11;
	    tiles[7][14] = 11;
	    tiles[6][14] = 11;
	    tiles[5][14] = 11;

	    // floors

	    floorTiles[5][7] = 1;
	    // Floor 1 covers the corridor, 2 the 2 by 2 blocks at columns 4-5 of rows 8-9 and columns
	    // 27-28 of rows 6-7, 3 the room interiors, and 5 the 3 by 2 patches in rows 4-5 and 10-11
	    // next to the corridor.
	    floorTiles[4][7] = 1;
	    floorTiles[5][6] = 1;
	    floorTiles[4][6] = 1;
	    floorTiles[28][9] = 1;
	    floorTiles[27][9] = 1;
	    floorTiles[26][9] = 1;
	    floorTiles[25][9] = 1;
	    floorTiles[24][9] = 1;
	    floorTiles[23][9] = 1;
	    floorTiles[22][9] = 1;
	    floorTiles[21][9] = 1;
	    floorTiles[20][9] = 1;
	    floorTiles[19][9] = 1;
	    floorTiles[18][9] = 1;
	    floorTiles[17][9] = 1;
	    floorTiles[16][9] = 1;
	    floorTiles[15][9] = 1;
	    floorTiles[14][9] = 1;
	    floorTiles[13][9] = 1;
	    floorTiles[12][9] = 1;
	    floorTiles[11][9] = 1;
	    floorTiles[10][9] = 1;
	    floorTiles[9][9] = 1;
	    floorTiles[8][9] = 1;
	    floorTiles[7][9] = 1;
	    floorTiles[6][9] = 1;
	    floorTiles[28][8] = 1;
	    floorTiles[27][8] = 1;
	    floorTiles[26][8] = 1;
	    floorTiles[25][8] = 1;
	    floorTiles[24][8] = 1;
	    floorTiles[23][8] = 1;
	    floorTiles[22][8] = 1;
	    floorTiles[21][8] = 1;
	    floorTiles[20][8] = 1;
	    floorTiles[19][8] = 1;
	    floorTiles[18][8] = 1;
	    floorTiles[17][8] = 1;
	    floorTiles[16][8] = 1;
	    floorTiles[15][8] = 1;
	    floorTiles[14][8] = 1;
	    floorTiles[13][8] = 1;
	    floorTiles[12][8] = 1;
	    floorTiles[11][8] = 1;
	    floorTiles[10][8] = 1;
	    floorTiles[9][8] = 1;
	    floorTiles[8][8] = 1;
	    floorTiles[7][8] = 1;
	    floorTiles[6][8] = 1;
	    floorTiles[26][7] = 1;
	    floorTiles[25][7] = 1;
	    floorTiles[24][7] = 1;
	    floorTiles[23][7] = 1;
	    floorTiles[22][7] = 1;
	    floorTiles[21][7] = 1;
	    floorTiles[20][7] = 1;
	    floorTiles[19][7] = 1;
	    floorTiles[18][7] = 1;
	    floorTiles[17][7] = 1;
	    floorTiles[16][7] = 1;
	    floorTiles[15][7] = 1;
	    floorTiles[14][7] = 1;
	    floorTiles[13][7] = 1;
	    floorTiles[12][7] = 1;
	    floorTiles[11][7] = 1;
	    floorTiles[10][7] = 1;
	    floorTiles[9][7] = 1;
	    floorTiles[8][7] = 1;
	    floorTiles[7][7] = 1;
	    floorTiles[6][7] = 1;
	    floorTiles[26][6] = 1;
	    floorTiles[25][6] = 1;
	    floorTiles[24][6] = 1;
	    floorTiles[23][6] = 1;
	    floorTiles[22][6] = 1;
	    floorTiles[21][6] = 1;
	    floorTiles[20][6] = 1;
	    floorTiles[19][6] = 1;
	    floorTiles[18][6] = 1;
	    floorTiles[17][6] = 1;
	    floorTiles[16][6] = 1;
	    floorTiles[15][6] = 1;
	    floorTiles[14][6] = 1;
	    floorTiles[13][6] = 1;
	    floorTiles[12][6] = 1;
	    floorTiles[11][6] = 1;
	    floorTiles[10][6] = 1;
	    floorTiles[9][6] = 1;
	    floorTiles[8][6] = 1;
	    floorTiles[7][6] = 1;
	    floorTiles[6][6] = 1;
	    floorTiles[28][7] = 2;
	    floorTiles[27][7] = 2;
	    floorTiles[28][6] = 2;
	    floorTiles[27][6] = 2;
	    floorTiles[5][9] = 2;
	    floorTiles[4][9] = 2;
	    floorTiles[5][8] = 2;
	    floorTiles[4][8] = 2;
	    floorTiles[23][5] = 3;
	    floorTiles[22][5] = 3;
	    floorTiles[23][4] = 3;
	    floorTiles[22][4] = 3;
	    floorTiles[23][3] = 3;
	    floorTiles[22][3] = 3;
	    floorTiles[21][3] = 3;
	    floorTiles[20][3] = 3;
	    floorTiles[19][3] = 3;
	    floorTiles[23][2] = 3;
	    floorTiles[22][2] = 3;
	    floorTiles[21][2] = 3;
	    floorTiles[20][2] = 3;
	    floorTiles[19][2] = 3;
	    floorTiles[23][1] = 3;
	    floorTiles[22][1] = 3;
	    floorTiles[21][1] = 3;
	    floorTiles[20][1] = 3;
	    floorTiles[19][1] = 3;
	    floorTiles[18][5] = 3;
	    floorTiles[17][5] = 3;
	    floorTiles[18][4] = 3;
	    floorTiles[17][4] = 3;
	    floorTiles[18][3] = 3;
	    floorTiles[17][3] = 3;
	    floorTiles[16][3] = 3;
	    floorTiles[15][3] = 3;
	    floorTiles[14][3] = 3;
	    floorTiles[18][2] = 3;
	    floorTiles[17][2] = 3;
	    floorTiles[16][2] = 3;
	    floorTiles[15][2] = 3;
	    floorTiles[14][2] = 3;
	    floorTiles[18][1] = 3;
	    floorTiles[17][1] = 3;
	    floorTiles[16][1] = 3;
	    floorTiles[15][1] = 3;
	    floorTiles[14][1] = 3;
	    floorTiles[13][5] = 3;
	    floorTiles[12][5] = 3;
	    floorTiles[13][4] = 3;
	    floorTiles[12][4] = 3;
	    floorTiles[13][3] = 3;
	    floorTiles[12][3] = 3;
	    floorTiles[11][3] = 3;
	    floorTiles[10][3] = 3;
	    floorTiles[9][3] = 3;
	    floorTiles[13][2] = 3;
	    floorTiles[12][2] = 3;
	    floorTiles[11][2] = 3;
	    floorTiles[10][2] = 3;
	    floorTiles[9][2] = 3;
	    floorTiles[13][1] = 3;
	    floorTiles[12][1] = 3;
	    floorTiles[11][1] = 3;
	    floorTiles[10][1] = 3;
	    floorTiles[9][1] = 3;
	    floorTiles[8][5] = 3;
	    floorTiles[7][5] = 3;
	    floorTiles[8][4] = 3;
	    floorTiles[7][4] = 3;
	    floorTiles[8][3] = 3;
	    floorTiles[7][3] = 3;
	    floorTiles[6][3] = 3;
	    floorTiles[5][3] = 3;
	    floorTiles[4][3] = 3;
	    floorTiles[8][2] = 3;
	    floorTiles[7][2] = 3;
	    floorTiles[6][2] = 3;
	    floorTiles[5][2] = 3;
	    floorTiles[4][2] = 3;
	    floorTiles[8][1] = 3;
	    floorTiles[7][1] = 3;
	    floorTiles[6][1] = 3;
	    floorTiles[5][1] = 3;
	    floorTiles[4][1] = 3;
	    floorTiles[21][12] = 3;
	    floorTiles[20][12] = 3;
	    floorTiles[19][12] = 3;
	    floorTiles[21][14] = 3;
	    floorTiles[20][14] = 3;
	    floorTiles[19][14] = 3;
	    floorTiles[21][13] = 3;
	    floorTiles[20][13] = 3;
	    floorTiles[19][13] = 3;
	    floorTiles[23][14] = 3;
	    floorTiles[22][14] = 3;
	    floorTiles[23][13] = 3;
	    floorTiles[22][13] = 3;
	    floorTiles[23][12] = 3;
	    floorTiles[22][12] = 3;
	    floorTiles[23][11] = 3;
	    floorTiles[22][11] = 3;
	    floorTiles[23][10] = 3;
	    floorTiles[22][10] = 3;
	    floorTiles[16][12] = 3;
	    floorTiles[15][12] = 3;
	    floorTiles[14][12] = 3;
	    floorTiles[16][14] = 3;
	    floorTiles[15][14] = 3;
	    floorTiles[14][14] = 3;
	    floorTiles[16][13] = 3;
	    floorTiles[15][13] = 3;
	    floorTiles[14][13] = 3;
	    floorTiles[18][14] = 3;
	    floorTiles[17][14] = 3;
	    floorTiles[18][13] = 3;
	    floorTiles[17][13] = 3;
	    floorTiles[18][12] = 3;
	    floorTiles[17][12] = 3;
	    floorTiles[18][11] = 3;
	    floorTiles[17][11] = 3;
	    floorTiles[18][10] = 3;
	    floorTiles[17][10] = 3;
	    floorTiles[11][12] = 3;
	    floorTiles[10][12] = 3;
	    floorTiles[9][12] = 3;
	    floorTiles[11][14] = 3;
	    floorTiles[10][14] = 3;
	    floorTiles[9][14] = 3;
	    floorTiles[11][13] = 3;
	    floorTiles[10][13] = 3;
	    floorTiles[9][13] = 3;
	    floorTiles[13][14] = 3;
	    floorTiles[12][14] = 3;
	    floorTiles[13][13] = 3;
	    floorTiles[12][13] = 3;
	    floorTiles[13][12] = 3;
	    floorTiles[12][12] = 3;
	    floorTiles[13][11] = 3;
	    floorTiles[12][11] = 3;
	    floorTiles[13][10] = 3;
	    floorTiles[12][10] = 3;
	    floorTiles[6][12] = 3;
	    floorTiles[5][12] = 3;
	    floorTiles[4][12] = 3;
	    floorTiles[6][14] = 3;
	    floorTiles[5][14] = 3;
	    floorTiles[4][14] = 3;
	    floorTiles[6][13] = 3;
	    floorTiles[5][13] = 3;
	    floorTiles[4][13] = 3;
	    floorTiles[8][14] = 3;
	    floorTiles[7][14] = 3;
	    floorTiles[8][13] = 3;
	    floorTiles[7][13] = 3;
	    floorTiles[8][12] = 3;
	    floorTiles[7][12] = 3;
	    floorTiles[8][11] = 3;
	    floorTiles[7][11] = 3;
	    floorTiles[8][10] = 3;
	    floorTiles[7][10] = 3;
	    floorTiles[21][5] = 5;
	    floorTiles[20][5] = 5;
	    floorTiles[19][5] = 5;
	    floorTiles[21][4] = 5;
	    floorTiles[20][4] = 5;
	    floorTiles[19][4] = 5;
	    floorTiles[16][5] = 5;
	    floorTiles[15][5] = 5;
	    floorTiles[14][5] = 5;
	    floorTiles[16][4] = 5;
	    floorTiles[15][4] = 5;
	    floorTiles[14][4] = 5;
	    floorTiles[11][5] = 5;
	    floorTiles[10][5] = 5;
	    floorTiles[9][5] = 5;
	    floorTiles[11][4] = 5;
	    floorTiles[10][4] = 5;
	    floorTiles[9][4] = 5;
	    floorTiles[6][5] = 5;
	    floorTiles[5][5] = 5;
	    floorTiles[4][5] = 5;
	    floorTiles[6][4] = 5;
	    floorTiles[5][4] = 5;
	    floorTiles[4][4] = 5;
	    floorTiles[21][11] = 5;
	    floorTiles[20][11] = 5;
	    floorTiles[19][11] = 5;
	    floorTiles[21][10] = 5;
	    floorTiles[20][10] = 5;
	    floorTiles[19][10] = 5;
	    floorTiles[16][11] = 5;
	    floorTiles[15][11] = 5;
	    floorTiles[14][11] = 5;
	    floorTiles[16][10] = 5;
	    floorTiles[15][10] = 5;
	    floorTiles[14][10] = 5;
	    floorTiles[11][11] = 5;
	    floorTiles[10][11] = 5;
	    floorTiles[9][11] = 5;
	    floorTiles[11][10] = 5;
	    floorTiles[10][10] = 5;
	    floorTiles[9][10] = 5;
	    floorTiles[6][11] = 5;
	    floorTiles[5][11] = 5;
	    floorTiles[4][11] = 5;
	    floorTiles[6][10] = 5;
	    floorTiles[5][10] = 5;
	    floorTiles[4][10] = 5;

	    break;

	// Level 7 repeats the room-and-corridor pattern of level 6, including the same glass runs; the
	// assignments that change are around columns 4-5 and 27-28, where the wall pieces and floor
	// codes at the two corridor ends are arranged differently.
	case 7:
	    tiles[19][4] = 1;
	    tiles[14][4] = 1;
	    tiles[9][4] = 1;
	    tiles[4][4] = 1;
	    tiles[19][1] = 1;
	    tiles[14][1] = 1;
	    tiles[9][1] = 1;
	    tiles[4][1] = 1;
	    tiles[4][6] = 1;
	    tiles[20][4] = 2;
	    tiles[15][4] = 2;
	    tiles[10][4] = 2;
	    tiles[5][4] = 2;
	    tiles[6][6] = 2;
	    tiles[8][6] = 2;
	    tiles[9][6] = 2;
	    tiles[10][6] = 2;
	    tiles[11][6] = 2;
	    tiles[13][6] = 2;
	    tiles[14][6] = 2;
	    tiles[15][6] = 2;
	    tiles[16][6] = 2;
	    tiles[18][6] = 2;
	    tiles[20][6] = 2;
	    tiles[19][6] = 2;
	    tiles[21][6] = 2;
	    tiles[23][6] = 2;
	    tiles[25][6] = 2;
	    tiles[24][6] = 2;
	    tiles[27][6] = 2;
	    tiles[26][6] = 2;
	    tiles[5][6] = 3;
	    tiles[21][4] = 3;
	    tiles[23][1] = 3;
	    tiles[16][4] = 3;
	    tiles[18][1] = 3;
	    tiles[11][4] = 3;
	    tiles[13][1] = 3;
	    tiles[6][4] = 3;
	    tiles[8][1] = 3;
	    tiles[28][6] = 3;
	    tiles[27][8] = 4;
	    tiles[19][2] = 4;
	    tiles[19][3] = 4;
	    tiles[19][5] = 4;
	    tiles[14][2] = 4;
	    tiles[14][3] = 4;
	    tiles[14][5] = 4;
	    tiles[9][2] = 4;
	    tiles[9][3] = 4;
	    tiles[9][5] = 4;
	    tiles[4][2] = 4;
	    tiles[4][3] = 4;
	    tiles[4][5] = 4;
	    tiles[19][13] = 4;
	    tiles[19][12] = 4;
	    tiles[19][10] = 4;
	    tiles[14][13] = 4;
	    tiles[14][12] = 4;
	    tiles[14][10] = 4;
	    tiles[9][13] = 4;
	    tiles[9][12] = 4;
	    tiles[9][10] = 4;
	    tiles[4][13] = 4;
	    tiles[4][12] = 4;
	    tiles[4][10] = 4;
	    tiles[4][7] = 4;
	    tiles[4][8] = 4;
	    tiles[23][2] = 5;
	    tiles[23][4] = 5;
	    tiles[23][3] = 5;
	    tiles[23][5] = 5;
	    tiles[18][2] = 5;
	    tiles[18][4] = 5;
	    tiles[18][3] = 5;
	    tiles[18][5] = 5;
	    tiles[13][2] = 5;
	    tiles[13][4] = 5;
	    tiles[13][3] = 5;
	    tiles[13][5] = 5;
	    tiles[8][2] = 5;
	    tiles[8][4] = 5;
	    tiles[8][3] = 5;
	    tiles[8][5] = 5;
	    tiles[23][13] = 5;
	    tiles[23][12] = 5;
	    tiles[23][11] = 5;
	    tiles[23][10] = 5;
	    tiles[18][13] = 5;
	    tiles[18][12] = 5;
	    tiles[18][11] = 5;
	    tiles[18][10] = 5;
	    tiles[13][13] = 5;
	    tiles[13][12] = 5;
	    tiles[13][11] = 5;
	    tiles[13][10] = 5;
	    tiles[8][13] = 5;
	    tiles[8][12] = 5;
	    tiles[8][11] = 5;
	    tiles[8][10] = 5;
	    tiles[5][7] = 5;
	    tiles[28][8] = 5;
	    tiles[28][7] = 5;
	    tiles[27][9] = 6;
	    tiles[19][11] = 6;
	    tiles[19][14] = 6;
	    tiles[14][11] = 6;
	    tiles[14][14] = 6;
	    tiles[9][11] = 6;
	    tiles[9][14] = 6;
	    tiles[4][11] = 6;
	    tiles[4][14] = 6;
	    tiles[4][9] = 6;
	    tiles[5][9] = 7;
	    tiles[20][11] = 7;
	    tiles[15][11] = 7;
	    tiles[10][11] = 7;
	    tiles[5][11] = 7;
	    tiles[6][9] = 7;
	    tiles[13][9] = 7;
	    tiles[11][9] = 7;
	    tiles[10][9] = 7;
	    tiles[9][9] = 7;
	    tiles[8][9] = 7;
	    tiles[14][9] = 7;
	    tiles[15][9] = 7;
	    tiles[16][9] = 7;
	    tiles[18][9] = 7;
	    tiles[19][9] = 7;
	    tiles[20][9] = 7;
	    tiles[21][9] = 7;
	    tiles[23][9] = 7;
	    tiles[25][9] = 7;
	    tiles[24][9] = 7;
	    tiles[26][9] = 7;
	    tiles[21][11] = 8;
	    tiles[23][14] = 8;
	    tiles[16][11] = 8;
	    tiles[18][14] = 8;
	    tiles[11][11] = 8;
	    tiles[13][14] = 8;
	    tiles[6][11] = 8;
	    tiles[8][14] = 8;
	    tiles[28][9] = 8;
	    tiles[22][1] = 9;
	    tiles[21][1] = 9;
	    tiles[20][1] = 9;
	    tiles[17][1] = 9;
	    tiles[16][1] = 9;
	    tiles[15][1] = 9;
	    tiles[12][1] = 9;
	    tiles[11][1] = 9;
	    tiles[10][1] = 9;
	    tiles[7][1] = 9;
	    tiles[6][1] = 9;
	    tiles[5][1] = 9;
	    tiles[22][14] = 11;
	    tiles[21][14] = 11;
	    tiles[20][14] = 11;
	    tiles[17][14] = 11;
	    tiles[16][14] = 11;
	    tiles[15][14] = 11;
	    tiles[12][14] = 11;
	    tiles[11][14] = 11;
	    tiles[10][14] = 11;
	    tiles[7][14] = 11;
	    tiles[6][14] = 11;
	    tiles[5][14] = 11;

	    // floors

	    floorTiles[5][9] = 1;
	    // The 2 by 2 blocks of floor code 2 sit in the opposite rows from level 6 at both ends:
	    // rows 6-7 on the left and rows 8-9 on the right.
	    floorTiles[4][9] = 1;
	    floorTiles[5][8] = 1;
	    floorTiles[4][8] = 1;
	    floorTiles[28][7] = 1;
	    floorTiles[27][7] = 1;
	    floorTiles[26][9] = 1;
	    floorTiles[25][9] = 1;
	    floorTiles[24][9] = 1;
	    floorTiles[23][9] = 1;
	    floorTiles[22][9] = 1;
	    floorTiles[21][9] = 1;
	    floorTiles[20][9] = 1;
	    floorTiles[19][9] = 1;
	    floorTiles[18][9] = 1;
	    floorTiles[17][9] = 1;
	    floorTiles[16][9] = 1;
	    floorTiles[15][9] = 1;
	    floorTiles[14][9] = 1;
	    floorTiles[13][9] = 1;
	    floorTiles[12][9] = 1;
	    floorTiles[11][9] = 1;
	    floorTiles[10][9] = 1;
	    floorTiles[9][9] = 1;
	    floorTiles[8][9] = 1;
	    floorTiles[7][9] = 1;
	    floorTiles[6][9] = 1;
	    floorTiles[28][6] = 1;
	    floorTiles[27][6] = 1;
	    floorTiles[26][8] = 1;
	    floorTiles[25][8] = 1;
	    floorTiles[24][8] = 1;
	    floorTiles[23][8] = 1;
	    floorTiles[22][8] = 1;
	    floorTiles[21][8] = 1;
	    floorTiles[20][8] = 1;
	    floorTiles[19][8] = 1;
	    floorTiles[18][8] = 1;
	    floorTiles[17][8] = 1;
	    floorTiles[16][8] = 1;
	    floorTiles[15][8] = 1;
	    floorTiles[14][8] = 1;
	    floorTiles[13][8] = 1;
	    floorTiles[12][8] = 1;
	    floorTiles[11][8] = 1;
	    floorTiles[10][8] = 1;
	    floorTiles[9][8] = 1;
	    floorTiles[8][8] = 1;
	    floorTiles[7][8] = 1;
	    floorTiles[6][8] = 1;
	    floorTiles[26][7] = 1;
	    floorTiles[25][7] = 1;
	    floorTiles[24][7] = 1;
	    floorTiles[23][7] = 1;
	    floorTiles[22][7] = 1;
	    floorTiles[21][7] = 1;
	    floorTiles[20][7] = 1;
	    floorTiles[19][7] = 1;
	    floorTiles[18][7] = 1;
	    floorTiles[17][7] = 1;
	    floorTiles[16][7] = 1;
	    floorTiles[15][7] = 1;
	    floorTiles[14][7] = 1;
	    floorTiles[13][7] = 1;
	    floorTiles[12][7] = 1;
	    floorTiles[11][7] = 1;
	    floorTiles[10][7] = 1;
	    floorTiles[9][7] = 1;
	    floorTiles[8][7] = 1;
	    floorTiles[7][7] = 1;
	    floorTiles[6][7] = 1;
	    floorTiles[26][6] = 1;
	    floorTiles[25][6] = 1;
	    floorTiles[24][6] = 1;
	    floorTiles[23][6] = 1;
	    floorTiles[22][6] = 1;
	    floorTiles[21][6] = 1;
	    floorTiles[20][6] = 1;
	    floorTiles[19][6] = 1;
	    floorTiles[18][6] = 1;
	    floorTiles[17][6] = 1;
	    floorTiles[16][6] = 1;
	    floorTiles[15][6] = 1;
	    floorTiles[14][6] = 1;
	    floorTiles[13][6] = 1;
	    floorTiles[12][6] = 1;
	    floorTiles[11][6] = 1;
	    floorTiles[10][6] = 1;
	    floorTiles[9][6] = 1;
	    floorTiles[8][6] = 1;
	    floorTiles[7][6] = 1;
	    floorTiles[6][6] = 1;
	    floorTiles[28][9] = 2;
	    floorTiles[27][9] = 2;
	    floorTiles[28][8] = 2;
	    floorTiles[27][8] = 2;
	    floorTiles[5][7] = 2;
	    floorTiles[4][7] = 2;
	    floorTiles[5][6] = 2;
	    floorTiles[4][6] = 2;
	    floorTiles[23][5] = 3;
	    floorTiles[22][5] = 3;
	    floorTiles[23][4] = 3;
	    floorTiles[22][4] = 3;
	    floorTiles[23][3] = 3;
	    floorTiles[22][3] = 3;
	    floorTiles[21][3] = 3;
	    floorTiles[20][3] = 3;
	    floorTiles[19][3] = 3;
	    floorTiles[23][2] = 3;
	    floorTiles[22][2] = 3;
	    floorTiles[21][2] = 3;
	    floorTiles[20][2] = 3;
	    floorTiles[19][2] = 3;
	    floorTiles[23][1] = 3;
	    floorTiles[22][1] = 3;
	    floorTiles[21][1] = 3;
	    floorTiles[20][1] = 3;
	    floorTiles[19][1] = 3;
	    floorTiles[18][5] = 3;
	    floorTiles[17][5] = 3;
	    floorTiles[18][4] = 3;
	    floorTiles[17][4] = 3;
	    floorTiles[18][3] = 3;
	    floorTiles[17][3] = 3;
	    floorTiles[16][3] = 3;
	    floorTiles[15][3] = 3;
	    floorTiles[14][3] = 3;
	    floorTiles[18][2] = 3;
	    floorTiles[17][2] = 3;
	    floorTiles[16][2] = 3;
	    floorTiles[15][2] = 3;
	    floorTiles[14][2] = 3;
	    floorTiles[18][1] = 3;
	    floorTiles[17][1] = 3;
	    floorTiles[16][1] = 3;
	    floorTiles[15][1] = 3;
	    floorTiles[14][1] = 3;
	    floorTiles[13][5] = 3;
	    floorTiles[12][5] = 3;
	    floorTiles[13][4] = 3;
	    floorTiles[12][4] = 3;
	    floorTiles[13][3] = 3;
	    floorTiles[12][3] = 3;
	    floorTiles[11][3] = 3;
	    floorTiles[10][3] = 3;
	    floorTiles[9][3] = 3;
	    floorTiles[13][2] = 3;
	    floorTiles[12][2] = 3;
	    floorTiles[11][2] = 3;
	    floorTiles[10][2] = 3;
	    floorTiles[9][2] = 3;
	    floorTiles[13][1] = 3;
	    floorTiles[12][1] = 3;
	    floorTiles[11][1] = 3;
	    floorTiles[10][1] = 3;
	    floorTiles[9][1] = 3;
	    floorTiles[8][5] = 3;
	    floorTiles[7][5] = 3;
	    floorTiles[8][4] = 3;
	    floorTiles[7][4] = 3;
	    floorTiles[8][3] = 3;
	    floorTiles[7][3] = 3;
	    floorTiles[6][3] = 3;
	    floorTiles[5][3] = 3;
	    floorTiles[4][3] = 3;
	    floorTiles[8][2] = 3;
	    floorTiles[7][2] = 3;
	    floorTiles[6][2] = 3;
	    floorTiles[5][2] = 3;
	    floorTiles[4][2] = 3;
	    floorTiles[8][1] = 3;
	    floorTiles[7][1] = 3;
	    floorTiles[6][1] = 3;
	    floorTiles[5][1] = 3;
	    floorTiles[4][1] = 3;
	    floorTiles[21][12] = 3;
	    floorTiles[20][12] = 3;
	    floorTiles[19][12] = 3;
	    floorTiles[21][14] = 3;
	    floorTiles[20][14] = 3;
	    floorTiles[19][14] = 3;
	    floorTiles[21][13] = 3;
	    floorTiles[20][13] = 3;
	    floorTiles[19][13] = 3;
	    floorTiles[23][14] = 3;
	    floorTiles[22][14] = 3;
	    floorTiles[23][13] = 3;
	    floorTiles[22][13] = 3;
	    floorTiles[23][12] = 3;
	    floorTiles[22][12] = 3;
	    floorTiles[23][11] = 3;
	    floorTiles[22][11] = 3;
	    floorTiles[23][10] = 3;
	    floorTiles[22][10] = 3;
	    floorTiles[16][12] = 3;
	    floorTiles[15][12] = 3;
	    floorTiles[14][12] = 3;
	    floorTiles[16][14] = 3;
	    floorTiles[15][14] = 3;
	    floorTiles[14][14] = 3;
	    floorTiles[16][13] = 3;
	    floorTiles[15][13] = 3;
	    floorTiles[14][13] = 3;
	    floorTiles[18][14] = 3;
	    floorTiles[17][14] = 3;
	    floorTiles[18][13] = 3;
	    floorTiles[17][13] = 3;
	    floorTiles[18][12] = 3;
	    floorTiles[17][12] = 3;
	    floorTiles[18][11] = 3;
	    floorTiles[17][11] = 3;
	    floorTiles[18][10] = 3;
	    floorTiles[17][10] = 3;
	    floorTiles[11][12] = 3;
	    floorTiles[10][12] = 3;
	    floorTiles[9][12] = 3;
	    floorTiles[11][14] = 3;
	    floorTiles[10][14] = 3;
	    floorTiles[9][14] = 3;
	    floorTiles[11][13] = 3;
	    floorTiles[10][13] = 3;
	    floorTiles[9][13] = 3;
	    floorTiles[13][14] = 3;
	    floorTiles[12][14] = 3;
	    floorTiles[13][13] = 3;
	    floorTiles[12][13] = 3;
	    floorTiles[13][12] = 3;
	    floorTiles[12][12] = 3;
	    floorTiles[13][11] = 3;
	    floorTiles[12][11] = 3;
	    floorTiles[13][10] = 3;
	    floorTiles[12][10] = 3;
	    floorTiles[6][12] = 3;
	    floorTiles[5][12] = 3;
	    floorTiles[4][12] = 3;
	    floorTiles[6][14] = 3;
	    floorTiles[5][14] = 3;
	    floorTiles[4][14] = 3;
	    floorTiles[6][13] = 3;
	    floorTiles[5][13] = 3;
	    floorTiles[4][13] = 3;
	    floorTiles[8][14] = 3;
	    floorTiles[7][14] = 3;
	    floorTiles[8][13] = 3;
	    floorTiles[7][13] = 3;
	    floorTiles[8][12] = 3;
	    floorTiles[7][12] = 3;
	    floorTiles[8][11] = 3;
	    floorTiles[7][11] = 3;
	    floorTiles[8][10] = 3;
	    floorTiles[7][10] = 3;
	    floorTiles[21][5] = 5;
	    floorTiles[20][5] = 5;
	    floorTiles[19][5] = 5;
	    floorTiles[21][4] = 5;
	    floorTiles[20][4] = 5;
	    floorTiles[19][4] = 5;
	    floorTiles[16][5] = 5;
	    floorTiles[15][5] = 5;
	    floorTiles[14][5] = 5;
	    floorTiles[16][4] = 5;
	    floorTiles[15][4] = 5;
	    floorTiles[14][4] = 5;
	    floorTiles[11][5] = 5;
	    floorTiles[10][5] = 5;
	    floorTiles[9][5] = 5;
	    floorTiles[11][4] = 5;
	    floorTiles[10][4] = 5;
	    floorTiles[9][4] = 5;
	    floorTiles[6][5] = 5;
	    floorTiles[5][5] = 5;
	    floorTiles[4][5] = 5;
	    floorTiles[6][4] = 5;
	    floorTiles[5][4] = 5;
	    floorTiles[4][4] = 5;
	    floorTiles[21][11] = 5;
	    floorTiles[20][11] = 5;
	    floorTiles[19][11] = 5;
	    floorTiles[21][10] = 5;
	    floorTiles[20][10] = 5;
	    floorTiles[19][10] = 5;
	    floorTiles[16][11] = 5;
	    floorTiles[15][11] = 5;
	    floorTiles[14][11] = 5;
	    floorTiles[16][10] = 5;
	    floorTiles[15][10] = 5;
	    floorTiles[14][10] = 5;
	    floorTiles[11][11] = 5;
	    floorTiles[10][11] = 5;
	    floorTiles[9][11] = 5;
	    floorTiles[11][10] = 5;
	    floorTiles[10][10] = 5;
	    floorTiles[9][10] = 5;
	    floorTiles[6][11] = 5;
	    floorTiles[5][11] = 5;
	    floorTiles[4][11] = 5;
	    floorTiles[6][10] = 5;
	    floorTiles[5][10] = 5;
	    floorTiles[4][10] = 5;

	    break;

	// Level 8 uses the same pattern once more, with its own choice of wall pieces at columns 5 and
	// 27 and floor code 2 only at the left end.
	case 8:
	    tiles[19][4] = 1;
	    tiles[14][4] = 1;
	    tiles[9][4] = 1;
	    tiles[4][4] = 1;
	    tiles[19][1] = 1;
	    tiles[14][1] = 1;
	    tiles[9][1] = 1;
	    tiles[4][1] = 1;
	    tiles[4][6] = 1;
	    tiles[20][4] = 2;
	    tiles[15][4] = 2;
	    tiles[10][4] = 2;
	    tiles[5][4] = 2;
	    tiles[5][6] = 2;
	    tiles[6][6] = 2;
	    tiles[8][6] = 2;
	    tiles[9][6] = 2;
	    tiles[10][6] = 2;
	    tiles[11][6] = 2;
	    tiles[13][6] = 2;
	    tiles[14][6] = 2;
	    tiles[15][6] = 2;
	    tiles[16][6] = 2;
	    tiles[18][6] = 2;
	    tiles[20][6] = 2;
	    tiles[19][6] = 2;
	    tiles[21][6] = 2;
	    tiles[23][6] = 2;
	    tiles[25][6] = 2;
	    tiles[24][6] = 2;
	    tiles[27][6] = 2;
	    tiles[26][6] = 2;
	    tiles[21][4] = 3;
	    tiles[23][1] = 3;
	    tiles[16][4] = 3;
	    tiles[18][1] = 3;
	    tiles[11][4] = 3;
	    tiles[13][1] = 3;
	    tiles[6][4] = 3;
	    tiles[8][1] = 3;
	    tiles[28][6] = 3;
	    tiles[19][2] = 4;
	    tiles[19][3] = 4;
	    tiles[19][5] = 4;
	    tiles[14][2] = 4;
	    tiles[14][3] = 4;
	    tiles[14][5] = 4;
	    tiles[9][2] = 4;
	    tiles[9][3] = 4;
	    tiles[9][5] = 4;
	    tiles[4][2] = 4;
	    tiles[4][3] = 4;
	    tiles[4][5] = 4;
	    tiles[19][13] = 4;
	    tiles[19][12] = 4;
	    tiles[19][10] = 4;
	    tiles[14][13] = 4;
	    tiles[14][12] = 4;
	    tiles[14][10] = 4;
	    tiles[9][13] = 4;
	    tiles[9][12] = 4;
	    tiles[9][10] = 4;
	    tiles[4][13] = 4;
	    tiles[4][12] = 4;
	    tiles[4][10] = 4;
	    tiles[4][7] = 4;
	    tiles[4][8] = 4;
	    tiles[23][2] = 5;
	    tiles[23][4] = 5;
	    tiles[23][3] = 5;
	    tiles[23][5] = 5;
	    tiles[18][2] = 5;
	    tiles[18][4] = 5;
	    tiles[18][3] = 5;
	    tiles[18][5] = 5;
	    tiles[13][2] = 5;
	    tiles[13][4] = 5;
	    tiles[13][3] = 5;
	    tiles[13][5] = 5;
	    tiles[8][2] = 5;
	    tiles[8][4] = 5;
	    tiles[8][3] = 5;
	    tiles[8][5] = 5;
	    tiles[23][13] = 5;
	    tiles[23][12] = 5;
	    tiles[23][11] = 5;
	    tiles[23][10] = 5;
	    tiles[18][13] = 5;
	    tiles[18][12] = 5;
	    tiles[18][11] = 5;
	    tiles[18][10] = 5;
	    tiles[13][13] = 5;
	    tiles[13][12] = 5;
	    tiles[13][11] = 5;
	    tiles[13][10] = 5;
	    tiles[8][13] = 5;
	    tiles[8][12] = 5;
	    tiles[8][11] = 5;
	    tiles[8][10] = 5;
	    tiles[5][8] = 5;
	    tiles[28][8] = 5;
	    tiles[28][7] = 5;
	    tiles[19][11] = 6;
	    tiles[19][14] = 6;
	    tiles[14][11] = 6;
	    tiles[14][14] = 6;
	    tiles[9][11] = 6;
	    tiles[9][14] = 6;
	    tiles[4][11] = 6;
	    tiles[4][14] = 6;
	    tiles[4][9] = 6;
	    tiles[20][11] = 7;
	    tiles[15][11] = 7;
	    tiles[10][11] = 7;
	    tiles[5][11] = 7;
	    tiles[6][9] = 7;
	    tiles[13][9] = 7;
	    tiles[11][9] = 7;
	    tiles[10][9] = 7;
	    tiles[9][9] = 7;
	    tiles[8][9] = 7;
	    tiles[14][9] = 7;
	    tiles[15][9] = 7;
	    tiles[16][9] = 7;
	    tiles[18][9] = 7;
	    tiles[19][9] = 7;
	    tiles[20][9] = 7;
	    tiles[21][9] = 7;
	    tiles[23][9] = 7;
	    tiles[25][9] = 7;
	    tiles[24][9] = 7;
	    tiles[27][9] = 7;
	    tiles[26][9] = 7;
	    tiles[5][9] = 8;
	    tiles[21][11] = 8;
	    tiles[23][14] = 8;
	    tiles[16][11] = 8;
	    tiles[18][14] = 8;
	    tiles[11][11] = 8;
	    tiles[13][14] = 8;
	    tiles[6][11] = 8;
	    tiles[8][14] = 8;
	    tiles[28][9] = 8;
	    tiles[22][1] = 9;
	    tiles[21][1] = 9;
	    tiles[20][1] = 9;
	    tiles[17][1] = 9;
	    tiles[16][1] = 9;
	    tiles[15][1] = 9;
	    tiles[12][1] = 9;
	    tiles[11][1] = 9;
	    tiles[10][1] = 9;
	    tiles[7][1] = 9;
	    tiles[6][1] = 9;
	    tiles[5][1] = 9;
	    tiles[22][14] = 11;
	    tiles[21][14] = 11;
	    tiles[20][14] = 11;
	    tiles[17][14] = 11;
	    tiles[16][14] = 11;
	    tiles[15][14] = 11;
	    tiles[12][14] = 11;
	    tiles[11][14] = 11;
	    tiles[10][14] = 11;
	    tiles[7][14] = 11;
	    tiles[6][14] = 11;
	    tiles[5][14] = 11;

	    // floors

	    floorTiles[5][7] = 1;
	    floorTiles[4][7] = 1;
	    floorTiles[5][6] = 1;
	    floorTiles[4][6] = 1;
	    floorTiles[28][9] = 1;
	    floorTiles[27][9] = 1;
	    floorTiles[26][9] = 1;
	    floorTiles[25][9] = 1;
	    floorTiles[24][9] = 1;
	    floorTiles[23][9] = 1;
	    floorTiles[22][9] = 1;
	    floorTiles[21][9] = 1;
	    floorTiles[20][9] = 1;
	    floorTiles[19][9] = 1;
	    floorTiles[18][9] = 1;
	    floorTiles[17][9] = 1;
	    floorTiles[16][9] = 1;
	    floorTiles[15][9] = 1;
	    floorTiles[14][9] = 1;
	    floorTiles[13][9] = 1;
	    floorTiles[12][9] = 1;
	    floorTiles[11][9] = 1;
	    floorTiles[10][9] = 1;
	    floorTiles[9][9] = 1;
	    floorTiles[8][9] = 1;
	    floorTiles[7][9] = 1;
	    floorTiles[6][9] = 1;
	    floorTiles[28][8] = 1;
	    floorTiles[27][8] = 1;
	    floorTiles[26][8] = 1;
	    floorTiles[25][8] = 1;
	    floorTiles[24][8] = 1;
	    floorTiles[23][8] = 1;
	    floorTiles[22][8] = 1;
	    floorTiles[21][8] = 1;
	    floorTiles[20][8] = 1;
	    floorTiles[19][8] = 1;
	    floorTiles[18][8] = 1;
	    floorTiles[17][8] = 1;
	    floorTiles[16][8] = 1;
	    floorTiles[15][8] = 1;
	    floorTiles[14][8] = 1;
	    floorTiles[13][8] = 1;
	    floorTiles[12][8] = 1;
	    floorTiles[11][8] = 1;
	    floorTiles[10][8] = 1;
	    floorTiles[9][8] = 1;
	    floorTiles[8][8] = 1;
	    floorTiles[7][8] = 1;
	    floorTiles[6][8] = 1;
	    floorTiles[26][7] = 1;
	    floorTiles[25][7] = 1;
	    floorTiles[24][7] = 1;
	    floorTiles[23][7] = 1;
	    floorTiles[22][7] = 1;
	    floorTiles[21][7] = 1;
	    floorTiles[20][7] = 1;
	    floorTiles[19][7] = 1;
	    floorTiles[18][7] = 1;
	    floorTiles[17][7] = 1;
	    floorTiles[16][7] = 1;
	    floorTiles[15][7] = 1;
	    floorTiles[14][7] = 1;
	    floorTiles[13][7] = 1;
	    floorTiles[12][7] = 1;
	    floorTiles[11][7] = 1;
	    floorTiles[10][7] = 1;
	    floorTiles[9][7] = 1;
	    floorTiles[8][7] = 1;
	    floorTiles[7][7] = 1;
	    floorTiles[6][7] = 1;
	    floorTiles[28][7] = 1;
	    floorTiles[27][7] = 1;
	    floorTiles[28][6] = 1;
	    floorTiles[27][6] = 1;
	    floorTiles[26][6] = 1;
	    floorTiles[25][6] = 1;
	    floorTiles[24][6] = 1;
	    floorTiles[23][6] = 1;
	    floorTiles[22][6] = 1;
	    floorTiles[21][6] = 1;
	    floorTiles[20][6] = 1;
	    floorTiles[19][6] = 1;
	    floorTiles[18][6] = 1;
	    floorTiles[17][6] = 1;
	    floorTiles[16][6] = 1;
	    floorTiles[15][6] = 1;
	    floorTiles[14][6] = 1;
	    floorTiles[13][6] = 1;
	    floorTiles[12][6] = 1;
	    floorTiles[11][6] = 1;
	    floorTiles[10][6] = 1;
	    floorTiles[9][6] = 1;
	    floorTiles[8][6] = 1;
	    floorTiles[7][6] = 1;
	    floorTiles[6][6] = 1;
	    floorTiles[5][9] = 2;
	    floorTiles[4][9] = 2;
	    floorTiles[5][8] = 2;
	    floorTiles[4][8] = 2;
	    floorTiles[23][5] = 3;
	    floorTiles[22][5] = 3;
	    floorTiles[23][4] = 3;
	    floorTiles[22][4] = 3;
	    floorTiles[23][3] = 3;
	    floorTiles[22][3] = 3;
	    floorTiles[21][3] = 3;
	    floorTiles[20][3] = 3;
	    floorTiles[19][3] = 3;
	    floorTiles[23][2] = 3;
	    floorTiles[22][2] = 3;
	    floorTiles[21][2] = 3;
	    floorTiles[20][2] = 3;
	    floorTiles[19][2] = 3;
	    floorTiles[23][1] = 3;
	    floorTiles[22][1] = 3;
	    floorTiles[21][1] = 3;
	    floorTiles[20][1] = 3;
	    floorTiles[19][1] = 3;
	    floorTiles[18][5] = 3;
	    floorTiles[17][5] = 3;
	    floorTiles[18][4] = 3;
	    floorTiles[17][4] = 3;
	    floorTiles[18][3] = 3;
	    floorTiles[17][3] = 3;
	    floorTiles[16][3] = 3;
	    floorTiles[15][3] = 3;
	    floorTiles[14][3] = 3;
	    floorTiles[18][2] = 3;
	    floorTiles[17][2] = 3;
	    floorTiles[16][2] = 3;
	    floorTiles[15][2] = 3;
	    floorTiles[14][2] = 3;
	    floorTiles[18][1] = 3;
	    floorTiles[17][1] = 3;
	    floorTiles[16][1] = 3;
	    floorTiles[15][1] = 3;
	    floorTiles[14][1] = 3;
	    floorTiles[13][5] = 3;
	    floorTiles[12][5] = 3;
	    floorTiles[13][4] = 3;
	    floorTiles[12][4] = 3;
	    floorTiles[13][3] = 3;
	    floorTiles[12][3] = 3;
	    floorTiles[11][3] = 3;
	    floorTiles[10][3] = 3;
	    floorTiles[9][3] = 3;
	    floorTiles[13][2] = 3;
	    floorTiles[12][2] = 3;
	    floorTiles[11][2] = 3;
	    floorTiles[10][2] = 3;
	    floorTiles[9][2] = 3;
	    floorTiles[13][1] = 3;
	    floorTiles[12][1] = 3;
	    floorTiles[11][1] = 3;
	    floorTiles[10][1] = 3;
	    floorTiles[9][1] = 3;
	    floorTiles[8][5] = 3;
	    floorTiles[7][5] = 3;
	    floorTiles[8][4] = 3;
	    floorTiles[7][4] = 3;
	    floorTiles[8][3] = 3;
	    floorTiles[7][3] = 3;
	    floorTiles[6][3] = 3;
	    floorTiles[5][3] = 3;
	    floorTiles[4][3] = 3;
	    floorTiles[8][2] = 3;
	    floorTiles[7][2] = 3;
	    floorTiles[6][2] = 3;
	    floorTiles[5][2] = 3;
	    floorTiles[4][2] = 3;
	    floorTiles[8][1] = 3;
	    floorTiles[7][1] = 3;
	    floorTiles[6][1] = 3;
	    floorTiles[5][1] = 3;
	    floorTiles[4][1] = 3;
	    floorTiles[21][12] = 3;
	    floorTiles[20][12] = 3;
	    floorTiles[19][12] = 3;
	    floorTiles[21][14] = 3;
	    floorTiles[20][14] = 3;
	    floorTiles[19][14] = 3;
	    floorTiles[21][13] = 3;
	    floorTiles[20][13] = 3;
	    floorTiles[19][13] = 3;
	    floorTiles[23][14] = 3;
	    floorTiles[22][14] = 3;
	    floorTiles[23][13] = 3;
	    floorTiles[22][13] = 3;
	    floorTiles[23][12] = 3;
	    floorTiles[22][12] = 3;
	    floorTiles[23][11] = 3;
	    floorTiles[22][11] = 3;
	    floorTiles[23][10] = 3;
	    floorTiles[22][10] = 3;
	    floorTiles[16][12] = 3;
	    floorTiles[15][12] = 3;
	    floorTiles[14][12] = 3;
	    floorTiles[16][14] = 3;
	    floorTiles[15][14] = 3;
	    floorTiles[14][14] = 3;
	    floorTiles[16][13] = 3;
	    floorTiles[15][13] = 3;
	    floorTiles[14][13] = 3;
	    floorTiles[18][14] = 3;
	    floorTiles[17][14] = 3;
	    floorTiles[18][13] = 3;
	    floorTiles[17][13] = 3;
	    floorTiles[18][12] = 3;
	    floorTiles[17][12] = 3;
	    floorTiles[18][11] = 3;
	    floorTiles[17][11] = 3;
	    floorTiles[18][10] = 3;
	    floorTiles[17][10] = 3;
	    floorTiles[11][12] = 3;
	    floorTiles[10][12] = 3;
	    floorTiles[9][12] = 3;
	    floorTiles[11][14] = 3;
	    floorTiles[10][14] = 3;
	    floorTiles[9][14] = 3;
	    floorTiles[11][13] = 3;
	    floorTiles[10][13] = 3;
	    floorTiles[9][13] = 3;
	    floorTiles[13][14] = 3;
	    floorTiles[12][14] = 3;
	    floorTiles[13][13] = 3;
	    floorTiles[12][13] = 3;
	    floorTiles[13][12] = 3;
	    floorTiles[12][12] = 3;
	    floorTiles[13][11] = 3;
	    floorTiles[12][11] = 3;
	    floorTiles[13][10] = 3;
	    floorTiles[12][10] = 3;
	    floorTiles[6][12] = 3;
	    floorTiles[5][12] = 3;
	    floorTiles[4][12] = 3;
	    floorTiles[6][14] = 3;
	    floorTiles[5][14] = 3;
	    floorTiles[4][14] = 3;
	    floorTiles[6][13] = 3;
	    floorTiles[5][13] = 3;
	    floorTiles[4][13] = 3;
	    floorTiles[8][14] = 3;
	    floorTiles[7][14] = 3;
	    floorTiles[8][13] = 3;
	    floorTiles[7][13] = 3;
	    floorTiles[8][12] = 3;
	    floorTiles[7][12] = 3;
	    floorTiles[8][11] = 3;
	    floorTiles[7][11] = 3;
	    floorTiles[8][10] = 3;
	    floorTiles[7][10] = 3;
	    floorTiles[21][5] = 5;
	    floorTiles[20][5] = 5;
	    floorTiles[19][5] = 5;
	    floorTiles[21][4] = 5;
	    floorTiles[20][4] = 5;
	    floorTiles[19][4] = 5;
	    floorTiles[16][5] = 5;
	    floorTiles[15][5] = 5;
	    floorTiles[14][5] = 5;
	    floorTiles[16][4] = 5;
	    floorTiles[15][4] = 5;
	    floorTiles[14][4] = 5;
	    floorTiles[11][5] = 5;
	    floorTiles[10][5] = 5;
	    floorTiles[9][5] = 5;
	    floorTiles[11][4] = 5;
	    floorTiles[10][4] = 5;
	    floorTiles[9][4] = 5;
	    floorTiles[6][5] = 5;
	    floorTiles[5][5] = 5;
	    floorTiles[4][5] = 5;
	    floorTiles[6][4] = 5;
	    floorTiles[5][4] = 5;
	    floorTiles[4][4] = 5;
	    floorTiles[21][11] = 5;
	    floorTiles[20][11] = 5;
	    floorTiles[19][11] = 5;
	    floorTiles[21][10] = 5;
	    floorTiles[20][10] = 5;
	    floorTiles[19][10] = 5;
	    floorTiles[16][11] = 5;
	    floorTiles[15][11] = 5;
	    floorTiles[14][11] = 5;
	    floorTiles[16][10] = 5;
	    floorTiles[15][10] = 5;
	    floorTiles[14][10] = 5;
	    floorTiles[11][11] = 5;
	    floorTiles[10][11] = 5;
	    floorTiles[9][11] = 5;
	    floorTiles[11][10] = 5;
	    floorTiles[10][10] = 5;
	    floorTiles[9][10] = 5;
	    floorTiles[6][11] = 5;
	    floorTiles[5][11] = 5;
	    floorTiles[4][11] = 5;
	    floorTiles[6][10] = 5;
	    floorTiles[5][10] = 5;
	    floorTiles[4][10] = 5;

	    break;

	// Level 9 puts a door pair (17) at columns 7-8 of authored row 0, which the flip moves to row
	// 15, the top row of the grid. Its glass lines column 5 on the left (12), column 18 on the
	// right (10) and much of authored row 8 (11), with single panes at [11][8] and [12][8].
	case 9:
	    tiles[17][0] = 1;
	    tiles[14][0] = 1;
	    tiles[5][0] = 1;
	    tiles[16][0] = 2;
	    tiles[15][0] = 2;
	    tiles[13][0] = 2;
	    tiles[12][0] = 2;
	    tiles[11][0] = 2;
	    tiles[10][0] = 2;
	    tiles[9][0] = 2;
	    tiles[6][0] = 2;
	    tiles[18][0] = 3;
	    tiles[11][7] = 4;
	    tiles[17][1] = 4;
	    tiles[5][7] = 4;
	    tiles[5][1] = 4;
	    tiles[12][7] = 5;
	    tiles[18][7] = 5;
	    tiles[18][1] = 5;
	    tiles[14][1] = 6;
	    tiles[5][8] = 6;
	    tiles[16][1] = 7;
	    tiles[13][8] = 7;
	    tiles[10][8] = 7;
	    tiles[18][8] = 8;
	    // Right-edge panes fill column 18 from authored row 2 to 6, and [12][8] is a single one
	    // beside the gypsum 5 at [12][7].
	    tiles[12][8] = 10;
	    tiles[18][6] = 10;
	    tiles[18][5] = 10;
	    tiles[18][4] = 10;
	    tiles[18][3] = 10;
	    tiles[18][2] = 10;
	    // Lower-edge panes in authored row 8; breakGlass turns each into code 15.
	    tiles[17][8] = 11;
	    tiles[16][8] = 11;
	    tiles[15][8] = 11;
	    tiles[14][8] = 11;
	    tiles[9][8] = 11;
	    tiles[8][8] = 11;
	    tiles[7][8] = 11;
	    tiles[6][8] = 11;
	    // Left-edge panes line column 5 from authored row 2 to 6, and [11][8] is a single one
	    // beside the gypsum 4 at [11][7].
	    tiles[11][8] = 12;
	    tiles[5][6] = 12;
	    tiles[5][5] = 12;
	    tiles[5][4] = 12;
	    tiles[5][3] = 12;
	    tiles[5][2] = 12;
	    // After the flip the door pair is in stored row 15, so the upper strip it blocks is the
	    // top 8 pixels of the whole map.
	    tiles[8][0] = 17;
	    tiles[7][0] = 17;

	    // floors

	    floorTiles[18][1] = 2;
	    // Floor 2 covers columns 17-18 of rows 0-1, 5 covers columns 14-16 of rows 0-1, and 10
	    // covers the rest of the area.
	    floorTiles[17][1] = 2;
	    floorTiles[18][0] = 2;
	    floorTiles[17][0] = 2;
	    floorTiles[16][1] = 5;
	    floorTiles[15][1] = 5;
	    floorTiles[14][1] = 5;
	    floorTiles[16][0] = 5;
	    floorTiles[15][0] = 5;
	    floorTiles[14][0] = 5;
	    floorTiles[18][8] = 10;
	    floorTiles[17][8] = 10;
	    floorTiles[16][8] = 10;
	    floorTiles[15][8] = 10;
	    floorTiles[14][8] = 10;
	    floorTiles[18][7] = 10;
	    floorTiles[17][7] = 10;
	    floorTiles[16][7] = 10;
	    floorTiles[15][7] = 10;
	    floorTiles[14][7] = 10;
	    floorTiles[18][6] = 10;
	    floorTiles[17][6] = 10;
	    floorTiles[16][6] = 10;
	    floorTiles[15][6] = 10;
	    floorTiles[14][6] = 10;
	    floorTiles[18][5] = 10;
	    floorTiles[17][5] = 10;
	    floorTiles[16][5] = 10;
	    floorTiles[15][5] = 10;
	    floorTiles[14][5] = 10;
	    floorTiles[18][4] = 10;
	    floorTiles[17][4] = 10;
	    floorTiles[16][4] = 10;
	    floorTiles[15][4] = 10;
	    floorTiles[14][4] = 10;
	    floorTiles[18][3] = 10;
	    floorTiles[17][3] = 10;
	    floorTiles[16][3] = 10;
	    floorTiles[15][3] = 10;
	    floorTiles[14][3] = 10;
	    floorTiles[18][2] = 10;
	    floorTiles[17][2] = 10;
	    floorTiles[16][2] = 10;
	    floorTiles[15][2] = 10;
	    floorTiles[14][2] = 10;
	    floorTiles[13][8] = 10;
	    floorTiles[12][8] = 10;
	    floorTiles[11][8] = 10;
	    floorTiles[10][8] = 10;
	    floorTiles[9][8] = 10;
	    floorTiles[8][8] = 10;
	    floorTiles[7][8] = 10;
	    floorTiles[6][8] = 10;
	    floorTiles[5][8] = 10;
	    floorTiles[13][7] = 10;
	    floorTiles[12][7] = 10;
	    floorTiles[11][7] = 10;
	    floorTiles[10][7] = 10;
	    floorTiles[9][7] = 10;
	    floorTiles[8][7] = 10;
	    floorTiles[7][7] = 10;
	    floorTiles[6][7] = 10;
	    floorTiles[5][7] = 10;
	    floorTiles[13][6] = 10;
	    floorTiles[12][6] = 10;
	    floorTiles[11][6] = 10;
	    floorTiles[10][6] = 10;
	    floorTiles[9][6] = 10;
	    floorTiles[8][6] = 10;
	    floorTiles[7][6] = 10;
	    floorTiles[6][6] = 10;
	    floorTiles[5][6] = 10;
	    floorTiles[13][5] = 10;
	    floorTiles[12][5] = 10;
	    floorTiles[11][5] = 10;
	    floorTiles[10][5] = 10;
	    floorTiles[9][5] = 10;
	    floorTiles[8][5] = 10;
	    floorTiles[7][5] = 10;
	    floorTiles[6][5] = 10;
	    floorTiles[5][5] = 10;
	    floorTiles[13][4] = 10;
	    floorTiles[12][4] = 10;
	    floorTiles[11][4] = 10;
	    floorTiles[10][4] = 10;
	    floorTiles[9][4] = 10;
	    floorTiles[8][4] = 10;
	    floorTiles[7][4] = 10;
	    floorTiles[6][4] = 10;
	    floorTiles[5][4] = 10;
	    floorTiles[13][3] = 10;
	    floorTiles[12][3] = 10;
	    floorTiles[11][3] = 10;
	    floorTiles[10][3] = 10;
	    floorTiles[9][3] = 10;
	    floorTiles[8][3] = 10;
	    floorTiles[7][3] = 10;
	    floorTiles[6][3] = 10;
	    floorTiles[5][3] = 10;
	    floorTiles[13][2] = 10;
	    floorTiles[12][2] = 10;
	    floorTiles[11][2] = 10;
	    floorTiles[10][2] = 10;
	    floorTiles[9][2] = 10;
	    floorTiles[8][2] = 10;
	    floorTiles[7][2] = 10;
	    floorTiles[6][2] = 10;
	    floorTiles[5][2] = 10;
	    floorTiles[13][1] = 10;
	    floorTiles[12][1] = 10;
	    floorTiles[11][1] = 10;
	    floorTiles[10][1] = 10;
	    floorTiles[9][1] = 10;
	    floorTiles[8][1] = 10;
	    floorTiles[7][1] = 10;
	    floorTiles[6][1] = 10;
	    floorTiles[5][1] = 10;
	    floorTiles[13][0] = 10;
	    floorTiles[12][0] = 10;
	    floorTiles[11][0] = 10;
	    floorTiles[10][0] = 10;
	    floorTiles[9][0] = 10;
	    floorTiles[8][0] = 10;
	    floorTiles[7][0] = 10;
	    floorTiles[6][0] = 10;
	    floorTiles[5][0] = 10;
	    break;

	// Level 10 has gypsum walls and a left-edge door pair (20) in column 9 at authored rows 11-12,
	// and no glass.
	case 10:
	    tiles[5][9] = 1;
	    tiles[9][6] = 1;
	    tiles[8][13] = 2;
	    tiles[7][13] = 2;
	    tiles[6][13] = 2;
	    tiles[5][13] = 2;
	    tiles[16][13] = 2;
	    tiles[15][13] = 2;
	    tiles[14][13] = 2;
	    tiles[13][13] = 2;
	    tiles[12][13] = 2;
	    tiles[10][13] = 2;
	    tiles[9][13] = 2;
	    tiles[8][9] = 2;
	    tiles[7][9] = 2;
	    tiles[6][9] = 2;
	    tiles[15][6] = 2;
	    tiles[14][6] = 2;
	    tiles[12][6] = 2;
	    tiles[11][6] = 2;
	    tiles[10][6] = 2;
	    tiles[16][6] = 3;
	    tiles[13][6] = 3;
	    tiles[5][12] = 4;
	    tiles[5][10] = 4;
	    tiles[5][11] = 4;
	    tiles[9][9] = 4;
	    tiles[9][8] = 4;
	    tiles[9][7] = 4;
	    tiles[16][12] = 5;
	    tiles[16][11] = 5;
	    tiles[13][8] = 5;
	    tiles[16][9] = 5;
	    tiles[16][8] = 5;
	    tiles[16][7] = 5;
	    tiles[13][9] = 5;
	    tiles[13][7] = 5;
	    tiles[9][10] = 6;
	    tiles[10][10] = 7;
	    tiles[12][10] = 7;
	    tiles[14][10] = 7;
	    tiles[16][10] = 8;
	    tiles[13][10] = 8;
	    // The door pair fills column 9 at authored rows 11-12, next to the corner 6 at row 10 and
	    // below the upper edge 2 at row 13.
	    tiles[9][12] = 20;
	    tiles[9][11] = 20;

	    // floors

	    floorTiles[16][8] = 8;
	    // Code 8 fills columns 9-16 of rows 6-8 and columns 5-16 of rows 9-12.
	    floorTiles[15][8] = 8;
	    floorTiles[14][8] = 8;
	    floorTiles[13][8] = 8;
	    floorTiles[12][8] = 8;
	    floorTiles[11][8] = 8;
	    floorTiles[10][8] = 8;
	    floorTiles[9][8] = 8;
	    floorTiles[16][7] = 8;
	    floorTiles[15][7] = 8;
	    floorTiles[14][7] = 8;
	    floorTiles[13][7] = 8;
	    floorTiles[12][7] = 8;
	    floorTiles[11][7] = 8;
	    floorTiles[10][7] = 8;
	    floorTiles[9][7] = 8;
	    floorTiles[16][6] = 8;
	    floorTiles[15][6] = 8;
	    floorTiles[14][6] = 8;
	    floorTiles[13][6] = 8;
	    floorTiles[12][6] = 8;
	    floorTiles[11][6] = 8;
	    floorTiles[10][6] = 8;
	    floorTiles[9][6] = 8;
	    floorTiles[16][12] = 8;
	    floorTiles[15][12] = 8;
	    floorTiles[14][12] = 8;
	    floorTiles[13][12] = 8;
	    floorTiles[12][12] = 8;
	    floorTiles[11][12] = 8;
	    floorTiles[10][12] = 8;
	    floorTiles[9][12] = 8;
	    floorTiles[8][12] = 8;
	    floorTiles[7][12] = 8;
	    floorTiles[6][12] = 8;
	    floorTiles[5][12] = 8;
	    floorTiles[16][11] = 8;
	    floorTiles[15][11] = 8;
	    floorTiles[14][11] = 8;
	    floorTiles[13][11] = 8;
	    floorTiles[12][11] = 8;
	    floorTiles[11][11] = 8;
	    floorTiles[10][11] = 8;
	    floorTiles[9][11] = 8;
	    floorTiles[8][11] = 8;
	    floorTiles[7][11] = 8;
	    floorTiles[6][11] = 8;
	    floorTiles[5][11] = 8;
	    floorTiles[16][10] = 8;
	    floorTiles[15][10] = 8;
	    floorTiles[14][10] = 8;
	    floorTiles[13][10] = 8;
	    floorTiles[12][10] = 8;
	    floorTiles[11][10] = 8;
	    floorTiles[10][10] = 8;
	    floorTiles[9][10] = 8;
	    floorTiles[8][10] = 8;
	    floorTiles[7][10] = 8;
	    floorTiles[6][10] = 8;
	    floorTiles[5][10] = 8;
	    floorTiles[16][9] = 8;
	    floorTiles[15][9] = 8;
	    floorTiles[14][9] = 8;
	    floorTiles[13][9] = 8;
	    floorTiles[12][9] = 8;
	    floorTiles[11][9] = 8;
	    floorTiles[10][9] = 8;
	    floorTiles[9][9] = 8;
	    floorTiles[8][9] = 8;
	    floorTiles[7][9] = 8;
	    floorTiles[6][9] = 8;
	    floorTiles[5][9] = 8;

	    break;

	// Level 11 has only a few wall cells, all using codes 1, 2 and 4, and no glass or doors.
	case 11:
	    tiles[5][9] = 1;
	    tiles[8][13] = 2;
	    tiles[7][13] = 2;
	    tiles[6][13] = 2;
	    tiles[5][13] = 2;
	    tiles[8][9] = 2;
	    tiles[7][9] = 2;
	    tiles[6][9] = 2;
	    tiles[5][12] = 4;
	    tiles[5][10] = 4;
	    tiles[5][11] = 4;
	    tiles[9][10] = 4;
	    tiles[9][9] = 4;

	    // floors

	    floorTiles[8][12] = 8;
	    // Code 8 fills the 4 by 4 block at columns 5-8 of rows 9-12.
	    floorTiles[7][12] = 8;
	    floorTiles[6][12] = 8;
	    floorTiles[5][12] = 8;
	    floorTiles[8][11] = 8;
	    floorTiles[7][11] = 8;
	    floorTiles[6][11] = 8;
	    floorTiles[5][11] = 8;
	    floorTiles[8][10] = 8;
	    floorTiles[7][10] = 8;
	    floorTiles[6][10] = 8;
	    floorTiles[5][10] = 8;
	    floorTiles[8][9] = 8;
	    floorTiles[7][9] = 8;
	    floorTiles[6][9] = 8;
	    floorTiles[5][9] = 8;

	    break;

	// There is no case 12, so loadLevel(12) leaves both grids empty. Level 13 is a single room on
	// columns 8-11 of authored rows 0-4, with a door pair (17) at columns 9-10 of row 0, which the
	// flip places in the grid's top row.
	case 13:
	    tiles[8][0] = 1;
	    tiles[11][0] = 3;

	    tiles[8][1] = 4;
	    tiles[8][2] = 4;
	    tiles[8][3] = 4;

	    tiles[11][1] = 5;
	    tiles[11][2] = 5;
	    tiles[11][3] = 5;

	    tiles[8][4] = 6;

	    tiles[11][4] = 8;

	    tiles[10][0] = 17;
	    tiles[9][0] = 17;

	    // Floor code 2 fills the whole 4 by 5 room, wall cells included.
	    floorTiles[11][4] = 2;
	    floorTiles[10][4] = 2;
	    floorTiles[9][4] = 2;
	    floorTiles[8][4] = 2;

	    floorTiles[11][3] = 2;
	    floorTiles[10][3] = 2;
	    floorTiles[9][3] = 2;
	    floorTiles[8][3] = 2;

	    floorTiles[11][2] = 2;
	    floorTiles[10][2] = 2;
	    floorTiles[9][2] = 2;
	    floorTiles[8][2] = 2;

	    floorTiles[11][1] = 2;
	    floorTiles[10][1] = 2;
	    floorTiles[9][1] = 2;
	    floorTiles[8][1] = 2;

	    floorTiles[11][0] = 2;
	    floorTiles[10][0] = 2;
	    floorTiles[9][0] = 2;
	    floorTiles[8][0] = 2;

	    break;

	// Level 14 joins several rooms; its glass is a left-edge run (12) in column 5 at authored rows
	// 9-10 and 12-13 and a lower-edge run (11) at columns 15-17 of row 14, and its only doors are
	// the code 19 pair at columns 11-12 of row 14.
	case 14:
	    tiles[17][2] = 1;
	    tiles[14][7] = 1;
	    tiles[14][10] = 1;
	    tiles[5][1] = 1;
	    tiles[17][7] = 2;
	    tiles[15][7] = 2;
	    tiles[17][10] = 2;
	    tiles[16][10] = 2;
	    tiles[15][10] = 2;
	    tiles[17][1] = 2;
	    tiles[16][1] = 2;
	    tiles[15][1] = 2;
	    tiles[14][1] = 2;
	    tiles[13][1] = 2;
	    tiles[12][1] = 2;
	    tiles[11][1] = 2;
	    tiles[9][1] = 2;
	    tiles[8][1] = 2;
	    tiles[7][1] = 2;
	    tiles[6][1] = 2;
	    tiles[18][2] = 3;
	    tiles[10][1] = 3;
	    tiles[18][7] = 3;
	    tiles[18][10] = 3;
	    tiles[18][1] = 3;
	    tiles[17][3] = 4;
	    tiles[15][9] = 4;
	    tiles[16][9] = 4;
	    tiles[17][9] = 4;
	    tiles[14][8] = 4;
	    tiles[14][9] = 4;
	    tiles[14][13] = 4;
	    tiles[14][11] = 4;
	    tiles[5][11] = 4;
	    tiles[5][8] = 4;
	    tiles[5][6] = 4;
	    tiles[5][5] = 4;
	    tiles[5][4] = 4;
	    tiles[5][3] = 4;
	    tiles[5][2] = 4;
	    tiles[9][10] = 5;
	    tiles[9][9] = 5;
	    tiles[9][8] = 5;
	    tiles[10][3] = 5;
	    tiles[10][2] = 5;
	    tiles[10][5] = 5;
	    tiles[10][6] = 5;
	    tiles[9][13] = 5;
	    tiles[9][12] = 5;
	    tiles[18][13] = 5;
	    tiles[18][12] = 5;
	    tiles[18][11] = 5;
	    tiles[18][9] = 5;
	    tiles[18][8] = 5;
	    tiles[18][6] = 5;
	    tiles[18][5] = 5;
	    tiles[18][4] = 5;
	    tiles[18][3] = 5;
	    tiles[5][7] = 6;
	    tiles[14][14] = 6;
	    tiles[5][14] = 6;
	    tiles[9][7] = 7;
	    tiles[8][7] = 7;
	    tiles[7][7] = 7;
	    tiles[6][7] = 7;
	    tiles[13][14] = 7;
	    tiles[10][14] = 7;
	    tiles[8][14] = 7;
	    tiles[7][14] = 7;
	    tiles[6][14] = 7;
	    tiles[10][7] = 8;
	    tiles[9][14] = 8;
	    tiles[18][14] = 8;
	    tiles[16][14] = 11;
	    tiles[17][14] = 11;
	    tiles[15][14] = 11;
	    tiles[5][13] = 12;
	    tiles[5][12] = 12;
	    tiles[5][9] = 12;
	    tiles[5][10] = 12;
	    // The door pair sits in authored row 14 between the 7 pieces at columns 10 and 13; the
	    // flip moves it to stored row 1.
	    tiles[12][14] = 19;
	    tiles[11][14] = 19;

	    // floors

	    floorTiles[18][6] = 1;
	    // Floor 1 covers a large central region, 2 the block at columns 17-18 of rows 2-3, 3
	    // columns 5-10 of rows 1-7, 4 columns 14-18 of rows 7-9, 5 columns 14-18 of rows 10-14,
	    // and 9 columns 5-9 of rows 8-14.
	    floorTiles[17][6] = 1;
	    floorTiles[18][5] = 1;
	    floorTiles[17][5] = 1;
	    floorTiles[18][4] = 1;
	    floorTiles[17][4] = 1;
	    floorTiles[18][1] = 1;
	    floorTiles[17][1] = 1;
	    floorTiles[16][6] = 1;
	    floorTiles[15][6] = 1;
	    floorTiles[14][6] = 1;
	    floorTiles[16][5] = 1;
	    floorTiles[15][5] = 1;
	    floorTiles[14][5] = 1;
	    floorTiles[16][4] = 1;
	    floorTiles[15][4] = 1;
	    floorTiles[14][4] = 1;
	    floorTiles[16][3] = 1;
	    floorTiles[15][3] = 1;
	    floorTiles[14][3] = 1;
	    floorTiles[16][2] = 1;
	    floorTiles[15][2] = 1;
	    floorTiles[14][2] = 1;
	    floorTiles[16][1] = 1;
	    floorTiles[15][1] = 1;
	    floorTiles[14][1] = 1;
	    floorTiles[10][14] = 1;
	    floorTiles[10][13] = 1;
	    floorTiles[10][12] = 1;
	    floorTiles[10][11] = 1;
	    floorTiles[10][10] = 1;
	    floorTiles[10][9] = 1;
	    floorTiles[10][8] = 1;
	    floorTiles[13][14] = 1;
	    floorTiles[12][14] = 1;
	    floorTiles[11][14] = 1;
	    floorTiles[13][13] = 1;
	    floorTiles[12][13] = 1;
	    floorTiles[11][13] = 1;
	    floorTiles[13][12] = 1;
	    floorTiles[12][12] = 1;
	    floorTiles[11][12] = 1;
	    floorTiles[13][11] = 1;
	    floorTiles[12][11] = 1;
	    floorTiles[11][11] = 1;
	    floorTiles[13][10] = 1;
	    floorTiles[12][10] = 1;
	    floorTiles[11][10] = 1;
	    floorTiles[13][9] = 1;
	    floorTiles[12][9] = 1;
	    floorTiles[11][9] = 1;
	    floorTiles[13][8] = 1;
	    floorTiles[12][8] = 1;
	    floorTiles[11][8] = 1;
	    floorTiles[13][7] = 1;
	    floorTiles[12][7] = 1;
	    floorTiles[11][7] = 1;
	    floorTiles[13][6] = 1;
	    floorTiles[12][6] = 1;
	    floorTiles[11][6] = 1;
	    floorTiles[13][5] = 1;
	    floorTiles[12][5] = 1;
	    floorTiles[11][5] = 1;
	    floorTiles[13][4] = 1;
	    floorTiles[12][4] = 1;
	    floorTiles[11][4] = 1;
	    floorTiles[13][3] = 1;
	    floorTiles[12][3] = 1;
	    floorTiles[11][3] = 1;
	    floorTiles[13][2] = 1;
	    floorTiles[12][2] = 1;
	    floorTiles[11][2] = 1;
	    floorTiles[13][1] = 1;
	    floorTiles[12][1] = 1;
	    floorTiles[11][1] = 1;
	    floorTiles[18][3] = 2;
	    floorTiles[17][3] = 2;
	    floorTiles[18][2] = 2;
	    floorTiles[17][2] = 2;
	    floorTiles[10][7] = 3;
	    floorTiles[9][7] = 3;
	    floorTiles[8][7] = 3;
	    floorTiles[7][7] = 3;
	    floorTiles[6][7] = 3;
	    floorTiles[5][7] = 3;
	    floorTiles[10][6] = 3;
	    floorTiles[9][6] = 3;
	    floorTiles[8][6] = 3;
	    floorTiles[7][6] = 3;
	    floorTiles[6][6] = 3;
	    floorTiles[5][6] = 3;
	    floorTiles[10][5] = 3;
	    floorTiles[9][5] = 3;
	    floorTiles[8][5] = 3;
	    floorTiles[7][5] = 3;
	    floorTiles[6][5] = 3;
	    floorTiles[5][5] = 3;
	    floorTiles[10][4] = 3;
	    floorTiles[9][4] = 3;
	    floorTiles[8][4] = 3;
	    floorTiles[7][4] = 3;
	    floorTiles[6][4] = 3;
	    floorTiles[5][4] = 3;
	    floorTiles[10][3] = 3;
	    floorTiles[9][3] = 3;
	    floorTiles[8][3] = 3;
	    floorTiles[7][3] = 3;
	    floorTiles[6][3] = 3;
	    floorTiles[5][3] = 3;
	    floorTiles[10][2] = 3;
	    floorTiles[9][2] = 3;
	    floorTiles[8][2] = 3;
	    floorTiles[7][2] = 3;
	    floorTiles[6][2] = 3;
	    floorTiles[5][2] = 3;
	    floorTiles[10][1] = 3;
	    floorTiles[9][1] = 3;
	    floorTiles[8][1] = 3;
	    floorTiles[7][1] = 3;
	    floorTiles[6][1] = 3;
	    floorTiles[5][1] = 3;
	    floorTiles[18][9] = 4;
	    floorTiles[17][9] = 4;
	    floorTiles[16][9] = 4;
	    floorTiles[15][9] = 4;
	    floorTiles[14][9] = 4;
	    floorTiles[18][8] = 4;
	    floorTiles[17][8] = 4;
	    floorTiles[16][8] = 4;
	    floorTiles[15][8] = 4;
	    floorTiles[14][8] = 4;
	    floorTiles[18][7] = 4;
	    floorTiles[17][7] = 4;
	    floorTiles[16][7] = 4;
	    floorTiles[15][7] = 4;
	    floorTiles[14][7] = 4;
	    floorTiles[18][14] = 5;
	    floorTiles[17][14] = 5;
	    floorTiles[16][14] = 5;
	    floorTiles[15][14] = 5;
	    floorTiles[14][14] = 5;
	    floorTiles[18][13] = 5;
	    floorTiles[17][13] = 5;
	    floorTiles[16][13] = 5;
	    floorTiles[15][13] = 5;
	    floorTiles[14][13] = 5;
	    floorTiles[18][12] = 5;
	    floorTiles[17][12] = 5;
	    floorTiles[16][12] = 5;
	    floorTiles[15][12] = 5;
	    floorTiles[14][12] = 5;
	    floorTiles[18][11] = 5;
	    floorTiles[17][11] = 5;
	    floorTiles[16][11] = 5;
	    floorTiles[15][11] = 5;
	    floorTiles[14][11] = 5;
	    floorTiles[18][10] = 5;
	    floorTiles[17][10] = 5;
	    floorTiles[16][10] = 5;
	    floorTiles[15][10] = 5;
	    floorTiles[14][10] = 5;
	    floorTiles[9][9] = 9;
	    floorTiles[8][9] = 9;
	    floorTiles[7][9] = 9;
	    floorTiles[6][9] = 9;
	    floorTiles[5][9] = 9;
	    floorTiles[9][8] = 9;
	    floorTiles[8][8] = 9;
	    floorTiles[7][8] = 9;
	    floorTiles[6][8] = 9;
	    floorTiles[5][8] = 9;
	    floorTiles[9][14] = 9;
	    floorTiles[8][14] = 9;
	    floorTiles[7][14] = 9;
	    floorTiles[6][14] = 9;
	    floorTiles[5][14] = 9;
	    floorTiles[9][13] = 9;
	    floorTiles[8][13] = 9;
	    floorTiles[7][13] = 9;
	    floorTiles[6][13] = 9;
	    floorTiles[5][13] = 9;
	    floorTiles[9][12] = 9;
	    floorTiles[8][12] = 9;
	    floorTiles[7][12] = 9;
	    floorTiles[6][12] = 9;
	    floorTiles[5][12] = 9;
	    floorTiles[9][11] = 9;
	    floorTiles[8][11] = 9;
	    floorTiles[7][11] = 9;
	    floorTiles[6][11] = 9;
	    floorTiles[5][11] = 9;
	    floorTiles[9][10] = 9;
	    floorTiles[8][10] = 9;
	    floorTiles[7][10] = 9;
	    floorTiles[6][10] = 9;
	    floorTiles[5][10] = 9;

	    break;

	// Level 15 has no doors; its glass is a left-edge run (12) in column 4 at authored rows 10-13
	// and a lower-edge run (11) at columns 11-15 of row 14.
	case 15:
	    tiles[4][5] = 1;
	    tiles[4][2] = 1;
	    tiles[4][1] = 1;
	    tiles[11][8] = 2;
	    tiles[12][8] = 2;
	    tiles[13][8] = 2;
	    tiles[14][8] = 2;
	    tiles[15][8] = 2;
	    tiles[16][8] = 2;
	    tiles[6][5] = 2;
	    tiles[5][5] = 2;
	    tiles[16][1] = 2;
	    tiles[15][1] = 2;
	    tiles[14][1] = 2;
	    tiles[13][1] = 2;
	    tiles[12][1] = 2;
	    tiles[11][1] = 2;
	    tiles[10][1] = 2;
	    tiles[9][1] = 2;
	    tiles[8][1] = 2;
	    tiles[7][1] = 2;
	    tiles[6][1] = 2;
	    tiles[5][1] = 2;
	    tiles[17][8] = 3;
	    tiles[7][5] = 3;
	    tiles[5][2] = 3;
	    tiles[17][1] = 3;
	    tiles[11][7] = 4;
	    tiles[11][4] = 4;
	    tiles[4][9] = 4;
	    tiles[4][7] = 4;
	    tiles[4][6] = 4;
	    tiles[4][4] = 4;
	    tiles[4][3] = 4;
	    tiles[8][13] = 5;
	    tiles[8][10] = 5;
	    tiles[8][9] = 5;
	    tiles[5][3] = 5;
	    tiles[17][7] = 5;
	    tiles[17][2] = 5;
	    tiles[17][13] = 5;
	    tiles[17][12] = 5;
	    tiles[17][11] = 5;
	    tiles[17][10] = 5;
	    tiles[17][9] = 5;
	    tiles[17][6] = 5;
	    tiles[17][5] = 5;
	    tiles[17][4] = 5;
	    tiles[4][8] = 6;
	    tiles[16][3] = 6;
	    tiles[4][14] = 6;
	    tiles[11][3] = 7;
	    tiles[12][3] = 7;
	    tiles[13][3] = 7;
	    tiles[14][3] = 7;
	    tiles[15][3] = 7;
	    tiles[8][8] = 7;
	    tiles[6][8] = 7;
	    tiles[5][8] = 7;
	    tiles[16][14] = 7;
	    tiles[10][14] = 7;
	    tiles[9][14] = 7;
	    tiles[7][14] = 7;
	    tiles[6][14] = 7;
	    tiles[5][14] = 7;
	    tiles[8][14] = 8;
	    tiles[7][8] = 8;
	    tiles[17][3] = 8;
	    tiles[17][14] = 8;
	    // Lower-edge panes fill columns 11-15 of authored row 14, between the 7 pieces at columns
	    // 10 and 16.
	    tiles[11][14] = 11;
	    tiles[15][14] = 11;
	    tiles[14][14] = 11;
	    tiles[13][14] = 11;
	    tiles[12][14] = 11;
	    // Left-edge panes fill column 4 at authored rows 10-13, between the 4 at row 9 and the
	    // corner 6 at row 14.
	    tiles[4][13] = 12;
	    tiles[4][12] = 12;
	    tiles[4][11] = 12;
	    tiles[4][10] = 12;

	    // floors

	    floorTiles[9][7] = 1;
	    // Floor codes 1 to 5 mark separate areas; code 4 covers columns 4-7 of rows 5-8 and code 5
	    // the block at columns 9-17 of rows 8-14.
	    floorTiles[10][6] = 1;
	    floorTiles[10][5] = 1;
	    floorTiles[10][7] = 1;
	    floorTiles[9][6] = 1;
	    floorTiles[9][5] = 1;
	    floorTiles[8][7] = 1;
	    floorTiles[8][6] = 1;
	    floorTiles[8][8] = 1;
	    floorTiles[8][5] = 1;
	    floorTiles[10][4] = 1;
	    floorTiles[9][4] = 1;
	    floorTiles[8][4] = 1;
	    floorTiles[15][3] = 1;
	    floorTiles[14][3] = 1;
	    floorTiles[13][3] = 1;
	    floorTiles[12][3] = 1;
	    floorTiles[11][3] = 1;
	    floorTiles[10][3] = 1;
	    floorTiles[9][3] = 1;
	    floorTiles[8][3] = 1;
	    floorTiles[15][2] = 1;
	    floorTiles[14][2] = 1;
	    floorTiles[13][2] = 1;
	    floorTiles[12][2] = 1;
	    floorTiles[11][2] = 1;
	    floorTiles[10][2] = 1;
	    floorTiles[9][2] = 1;
	    floorTiles[8][2] = 1;
	    floorTiles[7][2] = 1;
	    floorTiles[7][3] = 1;
	    floorTiles[7][4] = 1;
	    floorTiles[6][3] = 1;
	    floorTiles[6][2] = 1;
	    floorTiles[5][4] = 1;
	    floorTiles[6][4] = 1;
	    floorTiles[4][4] = 1;
	    floorTiles[17][1] = 1;
	    floorTiles[16][1] = 1;
	    floorTiles[15][1] = 1;
	    floorTiles[14][1] = 1;
	    floorTiles[13][1] = 1;
	    floorTiles[12][1] = 1;
	    floorTiles[11][1] = 1;
	    floorTiles[10][1] = 1;
	    floorTiles[9][1] = 1;
	    floorTiles[8][1] = 1;
	    floorTiles[7][1] = 1;
	    floorTiles[6][1] = 1;
	    floorTiles[5][1] = 1;
	    floorTiles[4][1] = 1;
	    floorTiles[5][3] = 2;
	    floorTiles[4][3] = 2;
	    floorTiles[5][2] = 2;
	    floorTiles[4][2] = 2;
	    floorTiles[17][3] = 2;
	    floorTiles[16][3] = 2;
	    floorTiles[17][2] = 2;
	    floorTiles[16][2] = 2;
	    floorTiles[17][7] = 3;
	    floorTiles[16][7] = 3;
	    floorTiles[15][7] = 3;
	    floorTiles[14][7] = 3;
	    floorTiles[13][7] = 3;
	    floorTiles[12][7] = 3;
	    floorTiles[11][7] = 3;
	    floorTiles[17][6] = 3;
	    floorTiles[16][6] = 3;
	    floorTiles[15][6] = 3;
	    floorTiles[14][6] = 3;
	    floorTiles[13][6] = 3;
	    floorTiles[12][6] = 3;
	    floorTiles[11][6] = 3;
	    floorTiles[17][5] = 3;
	    floorTiles[16][5] = 3;
	    floorTiles[15][5] = 3;
	    floorTiles[14][5] = 3;
	    floorTiles[13][5] = 3;
	    floorTiles[12][5] = 3;
	    floorTiles[11][5] = 3;
	    floorTiles[17][4] = 3;
	    floorTiles[16][4] = 3;
	    floorTiles[15][4] = 3;
	    floorTiles[14][4] = 3;
	    floorTiles[13][4] = 3;
	    floorTiles[12][4] = 3;
	    floorTiles[11][4] = 3;
	    floorTiles[8][14] = 3;
	    floorTiles[7][14] = 3;
	    floorTiles[6][14] = 3;
	    floorTiles[5][14] = 3;
	    floorTiles[4][14] = 3;
	    floorTiles[8][13] = 3;
	    floorTiles[7][13] = 3;
	    floorTiles[6][13] = 3;
	    floorTiles[5][13] = 3;
	    floorTiles[4][13] = 3;
	    floorTiles[8][12] = 3;
	    floorTiles[7][12] = 3;
	    floorTiles[6][12] = 3;
	    floorTiles[5][12] = 3;
	    floorTiles[4][12] = 3;
	    floorTiles[8][11] = 3;
	    floorTiles[7][11] = 3;
	    floorTiles[6][11] = 3;
	    floorTiles[5][11] = 3;
	    floorTiles[4][11] = 3;
	    floorTiles[8][10] = 3;
	    floorTiles[7][10] = 3;
	    floorTiles[6][10] = 3;
	    floorTiles[5][10] = 3;
	    floorTiles[4][10] = 3;
	    floorTiles[8][9] = 3;
	    floorTiles[7][9] = 3;
	    floorTiles[6][9] = 3;
	    floorTiles[5][9] = 3;
	    floorTiles[4][9] = 3;
	    floorTiles[7][8] = 4;
	    floorTiles[6][8] = 4;
	    floorTiles[5][8] = 4;
	    floorTiles[4][8] = 4;
	    floorTiles[7][7] = 4;
	    floorTiles[6][7] = 4;
	    floorTiles[5][7] = 4;
	    floorTiles[4][7] = 4;
	    floorTiles[7][6] = 4;
	    floorTiles[6][6] = 4;
	    floorTiles[5][6] = 4;
	    floorTiles[4][6] = 4;
	    floorTiles[7][5] = 4;
	    floorTiles[6][5] = 4;
	    floorTiles[5][5] = 4;
	    floorTiles[4][5] = 4;
	    floorTiles[17][14] = 5;
	    floorTiles[16][14] = 5;
	    floorTiles[15][14] = 5;
	    floorTiles[14][14] = 5;
	    floorTiles[13][14] = 5;
	    floorTiles[12][14] = 5;
	    floorTiles[11][14] = 5;
	    floorTiles[10][14] = 5;
	    floorTiles[9][14] = 5;
	    floorTiles[17][13] = 5;
	    floorTiles[16][13] = 5;
	    floorTiles[15][13] = 5;
	    floorTiles[14][13] = 5;
	    floorTiles[13][13] = 5;
	    floorTiles[12][13] = 5;
	    floorTiles[11][13] = 5;
	    floorTiles[10][13] = 5;
	    floorTiles[9][13] = 5;
	    floorTiles[17][12] = 5;
	    floorTiles[16][12] = 5;
	    floorTiles[15][12] = 5;
	    floorTiles[14][12] = 5;
	    floorTiles[13][12] = 5;
	    floorTiles[12][12] = 5;
	    floorTiles[11][12] = 5;
	    floorTiles[10][12] = 5;
	    floorTiles[9][12] = 5;
	    floorTiles[17][11] = 5;
	    floorTiles[16][11] = 5;
	    floorTiles[15][11] = 5;
	    floorTiles[14][11] = 5;
	    floorTiles[13][11] = 5;
	    floorTiles[12][11] = 5;
	    floorTiles[11][11] = 5;
	    floorTiles[10][11] = 5;
	    floorTiles[9][11] = 5;
	    floorTiles[17][10] = 5;
	    floorTiles[16][10] = 5;
	    floorTiles[15][10] = 5;
	    floorTiles[14][10] = 5;
	    floorTiles[13][10] = 5;
	    floorTiles[12][10] = 5;
	    floorTiles[11][10] = 5;
	    floorTiles[10][10] = 5;
	    floorTiles[9][10] = 5;
	    floorTiles[17][9] = 5;
	    floorTiles[16][9] = 5;
	    floorTiles[15][9] = 5;
	    floorTiles[14][9] = 5;
	    floorTiles[13][9] = 5;
	    floorTiles[12][9] = 5;
	    floorTiles[11][9] = 5;
	    floorTiles[10][9] = 5;
	    floorTiles[9][9] = 5;
	    floorTiles[17][8] = 5;
	    floorTiles[16][8] = 5;
	    floorTiles[15][8] = 5;
	    floorTiles[14][8] = 5;
	    floorTiles[13][8] = 5;
	    floorTiles[12][8] = 5;
	    floorTiles[11][8] = 5;
	    floorTiles[10][8] = 5;
	    floorTiles[9][8] = 5;
	    break;

	// Level 16 is one room on columns 7-11 between authored rows 6 and 11, with three upper-edge
	// panes (9) at columns 8-10 of row 6 and no doors. Cell [9][11] in the lower row gets no wall
	// code.
	case 16:
	    tiles[7][6] = 1;
	    tiles[11][6] = 3;
	    tiles[7][7] = 4;
	    tiles[7][10] = 4;
	    tiles[7][8] = 4;
	    tiles[7][9] = 4;
	    tiles[11][7] = 5;
	    tiles[11][10] = 5;
	    tiles[11][9] = 5;
	    tiles[11][8] = 5;
	    tiles[7][11] = 6;
	    tiles[10][11] = 7;
	    tiles[8][11] = 7;
	    tiles[11][11] = 8;

	    // glass
	    tiles[10][6] = 9;
	    // These panes form the room's whole upper side between the corners 1 and 3, so that side
	    // blocks only through hitsOneWayWall.
	    tiles[9][6] = 9;
	    tiles[8][6] = 9;

	    // Floor 5 covers the room except column 9 from authored row 8 to 11, which gets code 10.
	    floorTiles[9][7] = 5;
	    floorTiles[11][11] = 5;
	    floorTiles[10][11] = 5;
	    floorTiles[8][11] = 5;
	    floorTiles[7][11] = 5;
	    floorTiles[11][10] = 5;
	    floorTiles[10][10] = 5;
	    floorTiles[8][10] = 5;
	    floorTiles[7][10] = 5;
	    floorTiles[11][9] = 5;
	    floorTiles[11][8] = 5;
	    floorTiles[11][7] = 5;
	    floorTiles[11][6] = 5;
	    floorTiles[7][9] = 5;
	    floorTiles[7][8] = 5;
	    floorTiles[7][7] = 5;
	    floorTiles[7][6] = 5;
	    floorTiles[10][9] = 5;
	    floorTiles[10][8] = 5;
	    floorTiles[8][9] = 5;
	    floorTiles[8][8] = 5;
	    floorTiles[10][7] = 5;
	    floorTiles[8][7] = 5;
	    floorTiles[10][6] = 5;
	    floorTiles[9][6] = 5;
	    floorTiles[8][6] = 5;
	    floorTiles[9][11] = 10;
	    floorTiles[9][10] = 10;
	    floorTiles[9][8] = 10;
	    floorTiles[9][9] = 10;
	    break;

	// Level 17 has no doors; its glass is a right-edge run (10) in column 15 at authored rows 6-8,
	// a lower-edge pair (11) at columns 13-14 of row 11 and a left-edge run (12) in column 6 at
	// rows 4-6.
	case 17:
	    tiles[14][4] = 1;
	    tiles[6][3] = 1;
	    tiles[14][3] = 2;
	    tiles[13][3] = 2;
	    tiles[12][3] = 2;
	    tiles[11][3] = 2;
	    tiles[9][3] = 2;
	    tiles[8][3] = 2;
	    tiles[7][3] = 2;
	    tiles[15][4] = 3;
	    tiles[10][3] = 3;
	    tiles[15][3] = 3;
	    tiles[12][10] = 4;
	    tiles[14][5] = 4;
	    tiles[6][10] = 4;
	    tiles[6][9] = 4;
	    tiles[6][8] = 4;
	    tiles[9][10] = 5;
	    tiles[10][4] = 5;
	    tiles[10][5] = 5;
	    tiles[10][6] = 5;
	    tiles[15][10] = 5;
	    tiles[15][9] = 5;
	    tiles[15][5] = 5;
	    tiles[12][11] = 6;
	    tiles[6][7] = 6;
	    tiles[6][11] = 6;
	    tiles[7][7] = 7;
	    tiles[9][7] = 7;
	    tiles[8][11] = 7;
	    tiles[7][11] = 7;
	    tiles[9][11] = 8;
	    tiles[10][7] = 8;
	    tiles[15][11] = 8;
	    // Right-edge panes take the place of code 5 in column 15, between the 5 pieces at rows 5
	    // and 9.
	    tiles[15][8] = 10;
	    tiles[15][7] = 10;
	    tiles[15][6] = 10;
	    tiles[14][11] = 11;
	    tiles[13][11] = 11;
	    tiles[6][6] = 12;
	    tiles[6][5] = 12;
	    tiles[6][4] = 12;

	    // floors

	    floorTiles[15][5] = 2;
	    // Floor codes 2, 4, 8 and 10 split the area; code 10 marks the 2 by 2 cells at columns
	    // 10-11 of rows 10-11.
	    floorTiles[15][4] = 2;
	    floorTiles[14][5] = 2;
	    floorTiles[14][4] = 2;
	    floorTiles[10][7] = 4;
	    floorTiles[9][7] = 4;
	    floorTiles[8][7] = 4;
	    floorTiles[7][7] = 4;
	    floorTiles[6][7] = 4;
	    floorTiles[10][6] = 4;
	    floorTiles[9][6] = 4;
	    floorTiles[8][6] = 4;
	    floorTiles[7][6] = 4;
	    floorTiles[6][6] = 4;
	    floorTiles[10][5] = 4;
	    floorTiles[9][5] = 4;
	    floorTiles[8][5] = 4;
	    floorTiles[7][5] = 4;
	    floorTiles[6][5] = 4;
	    floorTiles[10][4] = 4;
	    floorTiles[9][4] = 4;
	    floorTiles[8][4] = 4;
	    floorTiles[7][4] = 4;
	    floorTiles[6][4] = 4;
	    floorTiles[10][3] = 4;
	    floorTiles[9][3] = 4;
	    floorTiles[8][3] = 4;
	    floorTiles[7][3] = 4;
	    floorTiles[6][3] = 4;
	    floorTiles[15][11] = 8;
	    floorTiles[14][11] = 8;
	    floorTiles[13][11] = 8;
	    floorTiles[12][11] = 8;
	    floorTiles[9][11] = 8;
	    floorTiles[8][11] = 8;
	    floorTiles[7][11] = 8;
	    floorTiles[6][11] = 8;
	    floorTiles[15][10] = 8;
	    floorTiles[14][10] = 8;
	    floorTiles[13][10] = 8;
	    floorTiles[12][10] = 8;
	    floorTiles[9][10] = 8;
	    floorTiles[8][10] = 8;
	    floorTiles[7][10] = 8;
	    floorTiles[6][10] = 8;
	    floorTiles[15][9] = 8;
	    floorTiles[14][9] = 8;
	    floorTiles[13][9] = 8;
	    floorTiles[12][9] = 8;
	    floorTiles[11][9] = 8;
	    floorTiles[10][9] = 8;
	    floorTiles[9][9] = 8;
	    floorTiles[8][9] = 8;
	    floorTiles[7][9] = 8;
	    floorTiles[6][9] = 8;
	    floorTiles[15][8] = 8;
	    floorTiles[14][8] = 8;
	    floorTiles[13][8] = 8;
	    floorTiles[12][8] = 8;
	    floorTiles[11][8] = 8;
	    floorTiles[10][8] = 8;
	    floorTiles[9][8] = 8;
	    floorTiles[8][8] = 8;
	    floorTiles[7][8] = 8;
	    floorTiles[6][8] = 8;
	    floorTiles[15][7] = 8;
	    floorTiles[14][7] = 8;
	    floorTiles[13][7] = 8;
	    floorTiles[12][7] = 8;
	    floorTiles[11][7] = 8;
	    floorTiles[15][6] = 8;
	    floorTiles[14][6] = 8;
	    floorTiles[13][6] = 8;
	    floorTiles[12][6] = 8;
	    floorTiles[11][6] = 8;
	    floorTiles[15][3] = 8;
	    floorTiles[14][3] = 8;
	    floorTiles[13][5] = 8;
	    floorTiles[12][5] = 8;
	    floorTiles[11][5] = 8;
	    floorTiles[13][4] = 8;
	    floorTiles[12][4] = 8;
	    floorTiles[11][4] = 8;
	    floorTiles[13][3] = 8;
	    floorTiles[12][3] = 8;
	    floorTiles[11][3] = 8;
	    floorTiles[11][11] = 10;
	    floorTiles[10][11] = 10;
	    floorTiles[11][10] = 10;
	    floorTiles[10][10] = 10;

	    break;

	// Level 18's glass is a right-edge run (10) in column 15 at authored rows 6-8, a lower-edge
	// run (11) at columns 8-10 of row 11 and a left-edge run (12) in column 6 at rows 6-8; its one
	// door is the lower-edge 19 at [14][9].
	case 18:
	    tiles[9][3] = 1;
	    tiles[6][3] = 1;
	    tiles[14][3] = 2;
	    tiles[13][3] = 2;
	    tiles[12][3] = 2;
	    tiles[11][3] = 2;
	    tiles[10][3] = 2;
	    tiles[8][3] = 2;
	    tiles[7][3] = 2;
	    tiles[15][3] = 3;
	    tiles[11][6] = 4;
	    tiles[9][6] = 4;
	    tiles[6][4] = 4;
	    tiles[6][10] = 4;
	    tiles[6][9] = 4;
	    tiles[6][5] = 4;
	    tiles[12][10] = 5;
	    tiles[15][4] = 5;
	    tiles[15][10] = 5;
	    tiles[11][9] = 6;
	    tiles[9][9] = 6;
	    tiles[9][5] = 6;
	    tiles[14][5] = 6;
	    tiles[6][11] = 6;
	    tiles[14][11] = 7;
	    tiles[13][11] = 7;
	    tiles[13][9] = 7;
	    tiles[12][9] = 7;
	    tiles[10][9] = 7;
	    tiles[11][5] = 7;
	    tiles[10][5] = 7;
	    tiles[12][5] = 7;
	    tiles[13][5] = 7;
	    tiles[11][11] = 7;
	    tiles[7][11] = 7;
	    tiles[15][9] = 8;
	    tiles[12][11] = 8;
	    tiles[15][5] = 8;
	    tiles[15][11] = 8;
	    tiles[15][8] = 10;
	    tiles[15][7] = 10;
	    tiles[15][6] = 10;
	    tiles[10][11] = 11;
	    tiles[9][11] = 11;
	    tiles[8][11] = 11;
	    tiles[6][8] = 12;
	    tiles[6][7] = 12;
	    tiles[6][6] = 12;
	    // The single door sits in authored row 9 among that row's lower-edge pieces, so it blocks
	    // through the same lower strip.
	    tiles[14][9] = 19;

	    // floors

	    floorTiles[15][11] = 1;
	    // Floor codes 1, 2, 8, 9 and 10 are used; 9 fills columns 9-15 of rows 6-9, and 10 covers
	    // columns 6-8 from row 3 to 11 plus columns 9-12 of rows 10-11.
	    floorTiles[14][11] = 1;
	    floorTiles[13][11] = 1;
	    floorTiles[15][10] = 1;
	    floorTiles[14][10] = 1;
	    floorTiles[13][10] = 1;
	    floorTiles[15][5] = 2;
	    floorTiles[14][5] = 2;
	    floorTiles[13][5] = 8;
	    floorTiles[12][5] = 8;
	    floorTiles[11][5] = 8;
	    floorTiles[10][5] = 8;
	    floorTiles[9][5] = 8;
	    floorTiles[15][4] = 8;
	    floorTiles[14][4] = 8;
	    floorTiles[13][4] = 8;
	    floorTiles[12][4] = 8;
	    floorTiles[11][4] = 8;
	    floorTiles[10][4] = 8;
	    floorTiles[9][4] = 8;
	    floorTiles[15][3] = 8;
	    floorTiles[14][3] = 8;
	    floorTiles[13][3] = 8;
	    floorTiles[12][3] = 8;
	    floorTiles[11][3] = 8;
	    floorTiles[10][3] = 8;
	    floorTiles[9][3] = 8;
	    floorTiles[15][9] = 9;
	    floorTiles[14][9] = 9;
	    floorTiles[13][9] = 9;
	    floorTiles[12][9] = 9;
	    floorTiles[11][9] = 9;
	    floorTiles[10][9] = 9;
	    floorTiles[9][9] = 9;
	    floorTiles[15][8] = 9;
	    floorTiles[14][8] = 9;
	    floorTiles[13][8] = 9;
	    floorTiles[12][8] = 9;
	    floorTiles[11][8] = 9;
	    floorTiles[10][8] = 9;
	    floorTiles[9][8] = 9;
	    floorTiles[15][7] = 9;
	    floorTiles[14][7] = 9;
	    floorTiles[13][7] = 9;
	    floorTiles[12][7] = 9;
	    floorTiles[11][7] = 9;
	    floorTiles[10][7] = 9;
	    floorTiles[9][7] = 9;
	    floorTiles[15][6] = 9;
	    floorTiles[14][6] = 9;
	    floorTiles[13][6] = 9;
	    floorTiles[12][6] = 9;
	    floorTiles[11][6] = 9;
	    floorTiles[10][6] = 9;
	    floorTiles[9][6] = 9;
	    floorTiles[12][11] = 10;
	    floorTiles[11][11] = 10;
	    floorTiles[10][11] = 10;
	    floorTiles[9][11] = 10;
	    floorTiles[12][10] = 10;
	    floorTiles[11][10] = 10;
	    floorTiles[10][10] = 10;
	    floorTiles[9][10] = 10;
	    floorTiles[8][11] = 10;
	    floorTiles[7][11] = 10;
	    floorTiles[6][11] = 10;
	    floorTiles[8][10] = 10;
	    floorTiles[7][10] = 10;
	    floorTiles[6][10] = 10;
	    floorTiles[8][9] = 10;
	    floorTiles[7][9] = 10;
	    floorTiles[6][9] = 10;
	    floorTiles[8][8] = 10;
	    floorTiles[7][8] = 10;
	    floorTiles[6][8] = 10;
	    floorTiles[8][7] = 10;
	    floorTiles[7][7] = 10;
	    floorTiles[6][7] = 10;
	    floorTiles[8][6] = 10;
	    floorTiles[7][6] = 10;
	    floorTiles[6][6] = 10;
	    floorTiles[8][5] = 10;
	    floorTiles[7][5] = 10;
	    floorTiles[6][5] = 10;
	    floorTiles[8][4] = 10;
	    floorTiles[7][4] = 10;
	    floorTiles[6][4] = 10;
	    floorTiles[8][3] = 10;
	    floorTiles[7][3] = 10;
	    floorTiles[6][3] = 10;

	    break;
	// Level 19 is a 3 by 2 patch on columns 13-15 of authored rows 10-11, with corner pieces, a
	// lower edge at [14][11] and no piece at [14][10], over floor code 1.
	case 19:
	    tiles[13][10] = 1;
	    tiles[15][10] = 3;
	    tiles[13][11] = 6;
	    tiles[14][11] = 7;
	    tiles[15][11] = 8;
	    
	    floorTiles[15][11] = 1;
	    floorTiles[14][11] = 1;
	    floorTiles[13][11] = 1;
	    floorTiles[15][10] = 1;
	    floorTiles[14][10] = 1;
	    floorTiles[13][10] = 1;
	    break;
	}
	// The flip runs after the switch, so it applies whichever case ran; for an ID with no case it
	// mirrors two all-zero grids, which stay zero.
	flipTiles();
    }

}
