/*
 * Checks that TouchButton passes itself to its listener once for each touchDown inside its square,
 * with touch y flipped against 540 before the test.
 */
package hud;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.Texture;

import core.Assets;
import support.Gl;

class TouchButtonTest {

    @Test
    void touchDownCallsTheListenerOnlyInsideWithYDown() throws Exception {
        Gl.loadAssets();
        Gl.run(() -> {
            List<TouchButton> pressed = new ArrayList<>();
            // placed y up at x 100..164, y 20..84
            TouchButton button = new TouchButton(100, 20, 64, Assets.manager.get("ui/joystick_knob.png", Texture.class), pressed::add);
            // x 99 and 165 lie outside the sides; unflipped y 50 is 490 y up; 540 - 85 lands just
            // above the top.
            button.touchDown(99, 540 - 50);
            button.touchDown(165, 540 - 50);
            button.touchDown(130, 50);
            button.touchDown(130, 540 - 85);
            assertTrue(pressed.isEmpty());
            button.touchDown(130, 540 - 50);
            // The corner (164, 20) is accepted, so both far edges count as inside.
            button.touchDown(164, 540 - 20);
            assertEquals(List.of(button, button), pressed);
        });
    }
}
