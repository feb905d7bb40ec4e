/*
 * Shows a cover-picking screen on a 960x540 fit viewport with a title, the current cover, minus
 * and plus arrows, a select button and a close button, each fading in over one second. The arrows
 * call changeCover, which moves coverIndex within CoverNames.names and swaps both the image and
 * the title to match. Selecting disposes the stage and starts a GameScreen with the chosen index,
 * and closing disposes it and returns to MainMenuScreen. Input goes to the stage from construction
 * on, and render advances and draws it each frame.
 */
package app.screen2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.ScreenUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.utils.viewport.FitViewport;

import core.Assets;
import core.CoverNames;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;

public final class GalleryScreen extends BaseScreen {
    /**
     * Every position below is in this 960x540 virtual space; the FitViewport scales it to the
     * window and letterboxes any leftover area.
     */
    private final Stage stage = new Stage(new FitViewport(960, 540));
    private final OrthographicCamera camera;
    private final Image coverImage;
    private final Label titleLabel;
    private TextureRegionDrawable coverDrawable;
    /**
     * Zero-based index into CoverNames.names, while texture files are numbered from one, so index
     * 0 maps to ui/cover1.png.
     */
    private int coverIndex = 0;

    public GalleryScreen(Game game) {
        super(game);
        // Routes touches and clicks to this stage; without it none of the listeners below would
        // fire.
        Gdx.input.setInputProcessor(stage);
        final int fadeInTime = 1;
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = Assets.font;
        labelStyle.fontColor = Color.WHITE;
        // Assets.font is one shared object, so this resets its scale for every widget drawing with
        // it, not only this label.
        labelStyle.font.getData().setScale(1.0f);
        titleLabel = new Label(getCoverName(), labelStyle);
        // Width 896 leaves 32-pixel margins on both sides; y = 540 - 64 - 32 = 444 puts the
        // 64-pixel-high label 32 pixels below the top edge.
        titleLabel.setSize(960 - 32 * 2, 64);
        titleLabel.setPosition(32, 540 - 64 - 32);
        titleLabel.setAlignment(Align.center);
        titleLabel.setWrap(true);
        // Fading out over 0 seconds hides the actor at once, so it then fades in from invisible
        // over fadeInTime seconds.
        titleLabel.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(fadeInTime)));
        TextButton.TextButtonStyle btnStyle = new TextButton.TextButtonStyle();
        btnStyle.font = Assets.font;
        btnStyle.fontColor = Color.WHITE;
        btnStyle.up = new TextureRegionDrawable(Assets.manager.get("ui/btn.png", Texture.class));
        TextButton selectBtn = new TextButton("Выбрать", btnStyle);
        // The font is shared with the title, so the double size is kept to this button's label.
        selectBtn.getLabel().setFontScale(2.0f);
        selectBtn.setSize(512, 96);
        // Centred horizontally at 480 - 512 / 2 = 224, flush with the bottom edge.
        selectBtn.setPosition(480 - selectBtn.getWidth() / 2f, 0);
        selectBtn.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(fadeInTime)));
        selectBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Game.setScreen does not dispose the outgoing screen, so the stage is released
                // here before the switch.
                dispose();
                GalleryScreen.this.game.setScreen(new GameScreen(GalleryScreen.this.game, coverIndex, true, true));
            }
        });
        Image decreaseBtn = new Image(Assets.manager.get("ui/minus.png", Texture.class));
        decreaseBtn.setSize(96, 96);
        // y = 270 - 96 / 2 = 222 centres the arrow vertically; the plus arrow mirrors it 8 pixels
        // from the right edge.
        decreaseBtn.setPosition(8, 270 - decreaseBtn.getHeight() / 2f);
        decreaseBtn.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(fadeInTime)));
        decreaseBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                changeCover(false);
            }
        });
        Image increaseBtn = new Image(Assets.manager.get("ui/plus.png", Texture.class));
        increaseBtn.setSize(96, 96);
        increaseBtn.setPosition(960 - increaseBtn.getWidth() - 8, 270 - increaseBtn.getHeight() / 2f);
        increaseBtn.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(fadeInTime)));
        increaseBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                changeCover(true);
            }
        });
        Image backBtn = new Image(Assets.manager.get("ui/cross.png", Texture.class));
        backBtn.setSize(64, 64);
        backBtn.setPosition(960 - backBtn.getWidth() - 32, 540 - backBtn.getHeight() - 32);
        backBtn.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(fadeInTime)));
        backBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                dispose();
                GalleryScreen.this.game.setScreen(new MainMenuScreen(GalleryScreen.this.game));
            }
        });
        coverImage = new Image(Assets.manager.get("ui/cover1.png", Texture.class));
        coverImage.setSize(256, 256);
        coverImage.setPosition(480 - coverImage.getWidth() / 2f, 270 - coverImage.getHeight() / 2f);
        coverImage.addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(fadeInTime)));
        stage.addActor(titleLabel);
        stage.addActor(decreaseBtn);
        stage.addActor(increaseBtn);
        stage.addActor(backBtn);
        stage.addActor(coverImage);
        stage.addActor(selectBtn);

        camera = new OrthographicCamera();
        camera.setToOrtho(false, 960, 540);
        camera.update();

        coverDrawable = new TextureRegionDrawable(Assets.manager.get("ui/cover" + (coverIndex + 1) + ".png", Texture.class));
    }

    private void changeCover(boolean isNext) {
        // step through the covers, clamped to the available range
        if (isNext) {
            coverIndex++;
            // Clamped rather than wrapped: with three names, pressing plus at index 2 gives 3,
            // which is set back to 2, so the last cover stays shown.
            if (coverIndex >= CoverNames.names.length) coverIndex = CoverNames.names.length - 1;
        } else {
            coverIndex--;
            if (coverIndex < 0) coverIndex = 0;
        }
        // Every ui/coverK.png for K from 1 to names.length must already be loaded into
        // Assets.manager, because AssetManager.get throws for an asset that is not loaded.
        coverDrawable = new TextureRegionDrawable(Assets.manager.get("ui/cover" + (coverIndex + 1) + ".png", Texture.class));
        coverImage.setDrawable(coverDrawable);
        titleLabel.setText(getCoverName());
    }

    private String getCoverName() {
        return CoverNames.names[coverIndex];
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the letterboxed screen area for the new window size; false leaves the camera
        // position unchanged.
        stage.getViewport().update(width, height, false);
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(Color.NAVY);
        // act() advances the fade-in actions by the frame's delta time; without it actors would
        // stay at the invisible state set by fadeOut(0).
        stage.act();
        stage.draw();
    }
}
