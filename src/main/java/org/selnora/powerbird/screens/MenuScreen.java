/*
 * Shows the main menu: a background, a logo and a Play button on one stage, with the fade drawn on
 * top by a separate batch. The constructor loads the menu assets and builds the actors. Pressing
 * Play starts the fade out through hideScreen. onTransitionFinishOut then opens a GameScreen and
 * releases the menu's batch, stage, skin and menu assets. Back or Escape quits the application.
 */
package org.selnora.powerbird.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.selnora.powerbird.PowerBird;
import org.selnora.powerbird.engine.Assets;
import org.selnora.powerbird.engine.AudioManager;
import org.selnora.powerbird.engine.Const;
import org.selnora.powerbird.helpers.ScreenTransitionFade;

public class MenuScreen extends ScreenTransitionFade {
	private OrthographicCamera mCamera;
	/**
	 * Used only to draw the fade overlay; the stage draws its actors with its own batch.
	 */
	private SpriteBatch mBatch;
	private Game mGame;

	private Stage mStage;
	private Skin mSkin;
	private Image mBackground;
	private ImageButton mPlayButton;
	/**
	 * Shared vertical anchor: the logo sits 450 units above it and the button 200 above it, so the
	 * logo is 250 units higher.
	 */
	private float mStartPanelPositionY;
	private Image mLogo;
	
	public MenuScreen(Game _game) {
		super(PowerBird.SCREEN_WIDTH, PowerBird.SCREEN_HEIGHT);

		mGame = _game;

		mCamera = new OrthographicCamera(PowerBird.SCREEN_WIDTH, PowerBird.SCREEN_HEIGHT);
		mCamera.position.set(PowerBird.SCREEN_WIDTH / 2, PowerBird.SCREEN_HEIGHT / 2, 0);
		mBatch = new SpriteBatch();

		Assets.loadMenu();
		initActors();
	}

	private void initActors() {
		mStage = new Stage();
		mStage.getViewport().setCamera(mCamera);
		// The stage takes input so the Play button receives touches.
		Gdx.input.setInputProcessor(mStage);

		mSkin = new Skin(Gdx.files.internal(Const.SKINS_PATH + "skin.json"));

		mStartPanelPositionY = PowerBird.SCREEN_HEIGHT / 2 - 405;
		
		mBackground = new Image(Assets.mMenuBackground);
		// The size comes from the game background region (Assets.mBackground), not from the menu
		// region being shown.
		mBackground.setSize(Assets.mBackground.getRegionWidth(), Assets.mBackground.getRegionHeight());
		mBackground.setPosition(0, 0);
		mStage.addActor(mBackground);

		mLogo = new Image(Assets.mMenuLogo);
		// Scales the logo down by 1.2, so a 600-unit-wide region is drawn 500 wide, then centres
		// it horizontally.
		mLogo.setSize(Assets.mMenuLogo.getRegionWidth() / 1.2f, Assets.mMenuLogo.getRegionHeight() / 1.2f);
		mLogo.setPosition(PowerBird.SCREEN_WIDTH / 2 - mLogo.getWidth() / 2, mStartPanelPositionY + 450);
		mStage.addActor(mLogo);
		
		// Play Button
		Button.ButtonStyle styleButton = mSkin.get(Button.ButtonStyle.class);
		ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(styleButton);
		// Here the up state uses the hold image and the down state the push image, the opposite of
		// the game-over dialog's button.
		style.imageUp = new TextureRegionDrawable(Assets.mPlayButtonHold);
		style.imageDown = new TextureRegionDrawable(Assets.mPlayButtonPush);

		mPlayButton = new ImageButton(style);
		mPlayButton.setSize(Assets.mPlayButtonHold.getRegionWidth(), Assets.mPlayButtonHold.getRegionHeight());
		mPlayButton.setPosition(PowerBird.SCREEN_WIDTH / 2 - mPlayButton.getWidth() / 2, mStartPanelPositionY + 200);
		mPlayButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.playSound(AudioManager.clickSound);
				// Only starts the fade; the switch to GameScreen happens in onTransitionFinishOut.
				hideScreen();
			}
		});
		mPlayButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return false;
			}
		});
		mStage.addActor(mPlayButton);
	}

	@Override
	public void onTransitionFinishOut() {
		// The game screen is built before the menu frees its own resources and unloads the menu
		// assets.
		mGame.setScreen(new GameScreen(mGame));
		disposeAll();
		Assets.disposeMenu();
	}

	@Override
	public void render(float _deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		mCamera.update();
		mBatch.setProjectionMatrix(mCamera.combined);

		// Caps the stage's time step at Const.FPS_STEP, so one long frame cannot make the actors
		// jump; the fade still gets the raw delta.
		mStage.act(Math.min(_deltaTime, Const.FPS_STEP));
		mStage.draw();

		// The fade is drawn after the stage so it covers the whole menu.
		mBatch.enableBlending();
		mBatch.begin();

		renderTransition(mBatch, _deltaTime);

		mBatch.end();

		// Polled after drawing; leaves the application directly, with no transition.
		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.ESCAPE)) {
			Gdx.app.exit();
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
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
		// Frees the same resources as the path that runs when the fade ends.
		disposeAll();
	}

	private void disposeAll() {
		mBatch.dispose();

		mStage.clear();
		mStage.dispose();
		mSkin.dispose();

		mPlayButton.clear();

		super.dispose();
	}

}
