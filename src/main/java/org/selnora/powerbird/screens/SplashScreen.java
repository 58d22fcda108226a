/*
 * Shows a splash (an animated logo and a text image on white) while the heavy loading happens.
 * When the fade in ends, it loads the audio and all game assets, then starts the fade out. When
 * the fade out ends, it opens the MenuScreen and frees its batch and the splash assets. render
 * limits the frame rate by sleeping.
 */
package org.selnora.powerbird.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.selnora.powerbird.PowerBird;
import org.selnora.powerbird.engine.Assets;
import org.selnora.powerbird.engine.AudioManager;
import org.selnora.powerbird.helpers.ScreenTransitionFade;
import org.dradevo.engine.helpers.AnimationHelper;

public class SplashScreen extends ScreenTransitionFade {
	private SpriteBatch mBatch;
	private OrthographicCamera mCamera;
	private Game mGame;
	/**
	 * Seconds since the splash began, used to choose the logo animation frame.
	 */
	private float mStateTime;

	public SplashScreen(Game _game) {
		super(PowerBird.SCREEN_WIDTH, PowerBird.SCREEN_HEIGHT);

		mGame = _game;
		mStateTime = 0.0f;

		mCamera = new OrthographicCamera(PowerBird.SCREEN_WIDTH, PowerBird.SCREEN_HEIGHT);
		mCamera.position.set(PowerBird.SCREEN_WIDTH / 2, PowerBird.SCREEN_HEIGHT / 2, 0);
		mBatch = new SpriteBatch();

		Assets.loadSplash();
	}

	@Override
	public void onTransitionFinishOut() {
		mGame.setScreen(new MenuScreen(mGame));
		mBatch.dispose();
		Assets.disposeSplash();
		super.dispose();
	}

	@Override
	public void onTransitionFinishIn() {
		// Loading runs here, after the splash is fully visible, and blocks until it is done before
		// the fade out starts.
		AudioManager.load();
		Assets.loadAll();

		hideScreen();
	}

	@Override
	public void render(float _deltaTime) {

		// Pads each frame to about 33 ms: a delta of 0.016 s sleeps 33-16=17 ms, and 0.033 s or
		// more does not sleep.
		long sleep = (long) (33f - _deltaTime * 1000f);
		if (sleep > 0) {

			try {
				Thread.sleep(sleep);
			} catch (InterruptedException e) {
				// An interrupted sleep is only logged, and the frame is drawn anyway.
				e.printStackTrace();
			}
		}
		
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 1, 1, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		mCamera.update();
		mBatch.setProjectionMatrix(mCamera.combined);
		mBatch.enableBlending();
		mBatch.begin();

		float width = 220, height = 220;
		// Non-looping, so the last frame holds once the animation ends; the 220x220 logo's bottom
		// edge sits at the screen centre.
		mBatch.draw(Assets.mSplashLogo.getKeyFrame(mStateTime, AnimationHelper.ANIMATION_NONLOOPING), PowerBird.SCREEN_WIDTH / 2 - width / 2, PowerBird.SCREEN_HEIGHT / 2, width, height);
		
		// The text image is drawn at 1/1.3 of its size and centred on the screen, overlapping the
		// logo's lower part.
		width = Assets.mSplashText.getRegionWidth() / 1.3f;
		height = Assets.mSplashText.getRegionHeight() / 1.3f;
		mBatch.draw(Assets.mSplashText, PowerBird.SCREEN_WIDTH / 2 - width / 2, PowerBird.SCREEN_HEIGHT / 2 - height / 2, width, height);
		
		renderTransition(mBatch, _deltaTime);

		// Advanced after drawing, so the first frame shows the animation at time 0.
		mStateTime += _deltaTime;
		mBatch.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {

		// Catches the Android back key so that it does not close the app; later screens poll BACK
		// themselves.
		Gdx.input.setCatchBackKey(true);

	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

}
