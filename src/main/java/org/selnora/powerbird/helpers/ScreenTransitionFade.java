/*
 * Fade transition that draws a screen-sized sprite, made from a one-pixel black texture, over the
 * scene: it fades from black in the in phase and to black in the out phase. The texture is
 * released on pause and dispose and reloaded on resume.
 */
package org.selnora.powerbird.helpers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

import org.selnora.powerbird.engine.Const;
import org.dradevo.engine.helpers.FileHelper;

public class ScreenTransitionFade extends ScreenTransition {

    private Texture mFadeTexture;
    private Sprite mFadeSprite;

    public ScreenTransitionFade(int _width, int _height) {
        super();

        disposeTexture();

        mFadeTexture = FileHelper.loadTexture(Const.TEXTURES_PATH + "black_pixel.png", false);
        mFadeSprite = new Sprite(mFadeTexture);
        // Stretching the single pixel to the given size makes it cover the whole screen.
        mFadeSprite.setSize(_width, _height);
    }

    @Override
    public void transitionInRender(Batch batch, float persent) {
        if (mFadeSprite != null) {

            batch.enableBlending();

            // Alpha is 1 minus progress, so at 25 percent the cover is 0.75 opaque; blending is
            // switched on only around this draw.
            mFadeSprite.draw(batch, 1.0f - persent / 100.0f);

            batch.disableBlending();
        }
    }

    @Override
    public void transitionOutRender(Batch batch, float persent) {
        if (mFadeSprite != null) {
            batch.enableBlending();

            // Alpha rises with progress and reaches fully opaque black at 100.
            mFadeSprite.draw(batch, persent / 100.0f);

            batch.disableBlending();
        }
    }

    @Override
    public void pause() {
        super.pause();

        disposeTexture();
    }

    @Override
    public void resume() {
        super.resume();

        // Pause released the texture, so the sprite is pointed at a newly loaded one.
        if (mFadeTexture == null) {
            mFadeTexture = FileHelper.loadTexture(Const.TEXTURES_PATH + "black_pixel.png", false);
            mFadeSprite.setTexture(mFadeTexture);
        }
    }

    @Override
    public void dispose() {
        super.dispose();

        disposeTexture();
    }

    private void disposeTexture() {
        if (mFadeTexture != null) {
            mFadeTexture.dispose();
            mFadeTexture = null;
        }
    }
}
