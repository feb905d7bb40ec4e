/*
 * Exercises TouchArea as an on-screen stick. A pointer that touches down inside the rectangle
 * claims the area, and only that pointer's later events move it. Its value is the angle in degrees
 * from the centre to the finger, and 0 once released. Touch y arrives y down and is flipped
 * against 540 before the bounds test.
 */
package hud;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import support.Gl;

class TouchAreaTest {

    // placed y up at x 100..300, y 50..250, centre (200, 150); touches have y down (540 - y)
    private static TouchArea area() {
        return new TouchArea(100, 50, 200, 200);
    }

    @BeforeAll
    static void load() throws Exception {
        Gl.loadAssets();
    }

    @Test
    void touchDownInsideTakesThePointerAndPointsFromTheCentreToTheFinger() throws Exception {
        Gl.run(() -> {
            TouchArea area = area();
            // The finger at (200, 250) y up is straight above the centre, so 90 degrees. There has
            // been no drag yet, so isDragged is false.
            area.touchDown(200, 540 - 250, 3);
            assertTrue(area.isTouched());
            assertFalse(area.isDragged());
            assertEquals(90f, area.getValue(), 0.01f);
            TouchArea other = area();
            // (100, 50) lies down-left of (200, 150), giving 225; it is also the corner, so the
            // left and bottom edges count as inside.
            other.touchDown(100, 540 - 50, 0);
            assertEquals(225f, other.getValue(), 0.01f);
        });
    }

    @Test
    void touchDownOutsideTheAreaIsIgnored() throws Exception {
        Gl.run(() -> {
            TouchArea area = area();
            // x 99 and 301 fall just outside the sides, and 251 just above the top.
            area.touchDown(99, 540 - 150, 0);
            area.touchDown(301, 540 - 150, 0);
            // y 100 lies in 50..250 only if it were not turned to y up (440)
            area.touchDown(200, 100, 0);
            area.touchDown(200, 540 - 251, 0);
            assertFalse(area.isTouched());
        });
    }

    @Test
    void theDragOfTheHoldingPointerMovesTheValueAndOtherPointersAreIgnored() throws Exception {
        Gl.run(() -> {
            TouchArea area = area();
            // Pointer 1 holds the area from (250, 150), right of the centre, so 0. Pointer 2's
            // events cannot take it over, and release(2) does not free it.
            area.touchDown(250, 540 - 150, 1);
            area.touchUp(200, 540 - 250, 2);
            area.touchDown(200, 540 - 50, 2);
            area.release(2);
            assertFalse(area.isDragged());
            assertTrue(area.isTouched());
            assertEquals(0f, area.getValue(), 0.01f);
            // the drag may leave the area
            area.touchUp(200, 540 - 400, 1);
            assertTrue(area.isDragged());
            // (200, 400) y up is straight above the centre, giving 90 even though it lies outside
            // the area.
            assertEquals(90f, area.getValue(), 0.01f);
        });
    }

    @Test
    void releaseFreesTheAreaAndCentresTheKnob() throws Exception {
        Gl.run(() -> {
            TouchArea area = area();
            area.touchDown(150, 540 - 150, 1);
            area.touchUp(200, 540 - 100, 1);
            // (200, 100) is straight below the centre, so 270.
            assertEquals(270f, area.getValue(), 0.01f);
            area.release(1);
            assertFalse(area.isTouched());
            assertFalse(area.isDragged());
            assertEquals(0f, area.getValue(), 0.01f);
            // After the release, any new pointer touching inside can claim the area.
            area.touchDown(200, 540 - 250, 4);
            assertTrue(area.isTouched());
            assertEquals(90f, area.getValue(), 0.01f);
        });
    }
}
