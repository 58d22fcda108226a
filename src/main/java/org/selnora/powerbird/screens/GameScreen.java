/*
 * Runs one round of play and its game-over screen. Each render call handles the back key, advances
 * the GameWorld, refreshes the score from the player's x position, builds the game-over dialog
 * once when the world reports game over, and then draws. Drawing goes in layers: the background
 * under the UI camera, the world under its own camera, the fade overlay, and last the UI stage.
 * Leaving the screen stores a target in mSelectScreen and calls hideScreen. onTransitionFinishOut
 * then opens a fresh GameScreen or the MenuScreen and releases this screen's resources.
 */
package org.selnora.powerbird.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.selnora.powerbird.PowerBird;
import org.selnora.powerbird.engine.Assets;
import org.selnora.powerbird.engine.AudioManager;
import org.selnora.powerbird.engine.Const;
import org.selnora.powerbird.engine.GameWorld;
import org.selnora.powerbird.helpers.DialogHelper;
import org.selnora.powerbird.helpers.ScreenTransitionFade;
import org.selnora.powerbird.objects.Player;
import org.dradevo.engine.helpers.ColorHelper;
import org.dradevo.engine.helpers.PreferencesHelper;

public class GameScreen extends ScreenTransitionFade {
	/**
	 * Possible values of mSelectScreen, read by onTransitionFinishOut to choose the next screen.
	 */
	final private int SCREEN_GAME = 0;
	final private int SCREEN_MENU = 1;

	/* Game */
	private OrthographicCamera mUiCamera;
	/**
	 * Kept so the transition callback can replace the current screen.
	 */
	private Game mGame;

	/* World */
	private GameWorld mWorld;
	private Image mBackground;

	/* UI */
	private Stage mUiStage;
	private Stage mBackgroundStage;
	private Skin mSkin;

	private Label mScoresText;

	/**
	 * Starts empty; initGameOverDialog fills it with its children when the game ends.
	 */
	private DialogHelper mGameOverDialog;

	/**
	 * Highest HUD score reached so far, used only to decide when the coin sound plays.
	 */
	private int mLastScore;
	
	/**
	 * Set just before hideScreen so onTransitionFinishOut knows where to go; left unset until
	 * then.
	 */
	private int mSelectScreen;
	/**
	 * Set once Play is pressed, so the game-over check in render does not rebuild the dialog after
	 * it hides.
	 */
	private boolean mFinishScreen;
	
	public GameScreen(Game _game) {
		super(PowerBird.SCREEN_WIDTH, PowerBird.SCREEN_HEIGHT);

		mGame = _game;
		mUiCamera = new OrthographicCamera(PowerBird.SCREEN_WIDTH, PowerBird.SCREEN_HEIGHT);
		// Centres the UI camera so that (0,0) is the bottom-left corner of the screen in world
		// units.
		mUiCamera.position.set(PowerBird.SCREEN_WIDTH / 2, PowerBird.SCREEN_HEIGHT / 2, 0);

		// Places the dialog's bottom-left corner so the dialog background sits centred on the
		// screen.
		Vector2 showPosition = new Vector2(PowerBird.SCREEN_WIDTH / 2 - Assets.mDialogBackground.getRegionWidth() / 2, PowerBird.SCREEN_HEIGHT / 2 - Assets.mDialogBackground.getRegionHeight() / 2);
		// The same x, but 1000 units higher in y, giving the dialog an off-screen spot to move
		// between.
		Vector2 hidePosition = new Vector2(PowerBird.SCREEN_WIDTH / 2 - Assets.mDialogBackground.getRegionWidth() / 2, PowerBird.SCREEN_HEIGHT / 2 - Assets.mDialogBackground.getRegionHeight() / 2 + 1000);
		mGameOverDialog = new DialogHelper(showPosition, hidePosition, DialogHelper.DIALOG_DURATION);
		// Sets the dialog's size from the background region, because the child layout in
		// initGameOverDialog uses getWidth.
		mGameOverDialog.setSize(Assets.mDialogBackground.getRegionWidth(), Assets.mDialogBackground.getRegionHeight());

		mLastScore = 0;
		mFinishScreen = false;
		
		mWorld = new GameWorld();

		initActors();
		
	}

	private void initActors() {

		mBackgroundStage = new Stage();
		mBackgroundStage.getViewport().setCamera(mUiCamera);

		mUiStage = new Stage();
		mUiStage.getViewport().setCamera(mUiCamera);
		// The UI stage takes input so the dialog's Play button can receive touches; this replaces
		// whatever processor the previous screen had set.
		Gdx.input.setInputProcessor(mUiStage);

		mSkin = new Skin(Gdx.files.internal(Const.SKINS_PATH + "skin.json"));

		// Background Image
		mBackground = new Image(Assets.mBackground);
		mBackground.setPosition(0, 0);
		mBackgroundStage.addActor(mBackground);

		// UI - Score
		// ===========
		Label.LabelStyle scoresStyle = new Label.LabelStyle(mSkin.get(Label.LabelStyle.class));
		scoresStyle.font = Assets.fontNumbers;
		mScoresText = new Label("0", scoresStyle);
		// The score sits 57 units below the top edge; updateScore re-centres it as the text gets
		// wider.
		mScoresText.setPosition(PowerBird.SCREEN_WIDTH / 2 - mScoresText.getWidth() / 2, PowerBird.SCREEN_HEIGHT - 57);
		mUiStage.addActor(mScoresText);

	}

	/**
	 * Builds the game-over panel, computes the final score, and stores a new best score in
	 * preferences if it was beaten.
	 */
	private void initGameOverDialog() {


		// Dialog Background
		Image mDialogBackground = new Image(Assets.mDialogBackground);
		mDialogBackground.setSize(Assets.mDialogBackground.getRegionWidth(), Assets.mDialogBackground.getRegionHeight());
		mDialogBackground.setPosition(0, 0);
		mGameOverDialog.addActor(mDialogBackground);

		// Play Button
		Button.ButtonStyle styleButton = mSkin.get(Button.ButtonStyle.class);
		ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(styleButton);
		style.imageUp = new TextureRegionDrawable(Assets.mPlayButtonPush);
		style.imageDown = new TextureRegionDrawable(Assets.mPlayButtonHold);

		ImageButton mPlayButton = new ImageButton(style);
		mPlayButton.setSize(Assets.mPlayButtonHold.getRegionWidth(), Assets.mPlayButtonHold.getRegionHeight());
		// Centres the button horizontally inside the dialog, 10 units above its bottom.
		mPlayButton.setPosition(mGameOverDialog.getWidth() / 2 - mPlayButton.getWidth() / 2, 10);
		mPlayButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Set before hide so that the isShow check in render cannot reopen the dialog
				// while the fade runs.
				mFinishScreen = true;
				AudioManager.playSound(AudioManager.clickSound);
				mSelectScreen = SCREEN_GAME;
				hideScreen();
				mGameOverDialog.hide();
			}
		});
		mPlayButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return false;
			}
		});
		mGameOverDialog.addActor(mPlayButton);

		// Game Over Label
		Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.font, ColorHelper.colorFromHexString(Const.COLOR_WHITE));
		// Built with the skin and then given the white font style, which replaces the skin's look.
		Label mGameOverLabel = new Label("GAME OVER", mSkin);
		mGameOverLabel.setStyle(labelStyle);
		// Centres the text with getMinWidth, the width of the text itself.
		mGameOverLabel.setPosition(mGameOverDialog.getWidth() / 2 - mGameOverLabel.getMinWidth() / 2, 190);
		mGameOverDialog.addActor(mGameOverLabel);
		
		// Score Label
		Label mScore = new Label("Score:", mSkin);
		mScore.setStyle(labelStyle);
		mScore.setPosition(25, 140);
		mGameOverDialog.addActor(mScore);
		
		int score = 0;

		// One point per 8 units travelled past x = 10
		if(mWorld.mPlayer.getPosition().x >= 10) {
			// Same formula as updateScore: x=10 gives 1, x=25 gives (15/8)=1.875, truncated to 1,
			// plus 1, so 2.
			score = (int) ((mWorld.mPlayer.getPosition().x - 10) / 8) + 1;
		}
		
		Label mScoreValue = new Label(Integer.toString(score), mSkin);
		mScoreValue.setStyle(labelStyle);
		// Right-aligns the number 20 units inside the dialog's right edge, whatever its digit
		// count.
		mScoreValue.setPosition(mGameOverDialog.getWidth() - mScoreValue.getMinWidth() - 20, 140);
		mGameOverDialog.addActor(mScoreValue);
		
		// Best Score Label
		Label mBestScore = new Label("Best Score:", mSkin);
		mBestScore.setStyle(labelStyle);
		mBestScore.setPosition(25, 100);
		mGameOverDialog.addActor(mBestScore);
		
		//Best Score Value
		PreferencesHelper mPrefs = new PreferencesHelper();
		// Reads the stored best score; preferences are written only when the new score is strictly
		// higher.
		int bestScore = mPrefs.getInteger(Const.PREF_SCORE);
		
		if(bestScore < score) {
			bestScore = score;
			mPrefs.setInteger(Const.PREF_SCORE, score);
		}
		
		Label mBestScoreValue = new Label(Integer.toString(bestScore), mSkin);
		mBestScoreValue.setStyle(labelStyle);
		mBestScoreValue.setPosition(mGameOverDialog.getWidth() - mBestScoreValue.getMinWidth() - 20, 100);
		mGameOverDialog.addActor(mBestScoreValue);
		
		// The dialog is added to the UI stage so that it is drawn and receives input above the
		// game.
		mUiStage.addActor(mGameOverDialog);

	}

	/**
	 * Updates the HUD number from the player's x position and plays the coin sound each time it
	 * goes up.
	 */
	private void updateScore() {

		// The HUD only changes while the player is alive, so it freezes at the last value once
		// the player is hit.
		if(mWorld.mPlayer.getState() == Player.PLAYER_STATE_ALIVE && mWorld.mPlayer.getPosition().x >= 10) {
			// Before x reaches 10 the HUD keeps its initial "0".
			int currentScore = (int) ((mWorld.mPlayer.getPosition().x - 10) / 8) + 1;

			// mLastScore starts at 0, so the first point at x=10 already plays the sound.
			if(currentScore > mLastScore) {
				AudioManager.playSound(AudioManager.coinSound);

				mLastScore = currentScore;
			}

			mScoresText.setText(Integer.toString(currentScore));
			// Re-centres the label every frame, because a change such as 9 to 10 widens the text.
			mScoresText.setPosition(PowerBird.SCREEN_WIDTH / 2 - mScoresText.getMinWidth() / 2, PowerBird.SCREEN_HEIGHT - 57);
		}
	}

	private void draw(float _deltaTime) {

		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		mUiCamera.update();

		mWorld.mBatch.begin();

		// The background is drawn opaque with blending off, under the fixed UI camera, so it does
		// not scroll.
		mWorld.mBatch.disableBlending();
		mWorld.mBatch.setProjectionMatrix(mUiCamera.combined);
		mBackground.draw(mWorld.mBatch, 1);


		mWorld.mBatch.enableBlending();
		// Switches the same batch to the game camera, so world objects move with that camera.
		mWorld.mBatch.setProjectionMatrix(mWorld.mGameCamera.combined);
		mWorld.renderAll(_deltaTime);

		// The fade is drawn after the world inside the same batch, so it covers the world but not
		// the UI stage drawn below.
		renderTransition(mWorld.mBatch, _deltaTime);

		mWorld.mBatch.disableBlending();
		mWorld.mBatch.end();

		mWorld.mBatch.setProjectionMatrix(mUiCamera.combined);
		// The stage is drawn after the batch ends, so the HUD and dialog stay on top of the fade.
		mUiStage.act(_deltaTime);
		mUiStage.draw();

	}

	@Override
	public void onTransitionFinishOut() {
		switch(mSelectScreen) {
		case SCREEN_GAME:
			// Playing again creates a new GameScreen instead of resetting this one; the new one is
			// built before this one's resources are released.
			mGame.setScreen(new GameScreen(mGame));
			break;
		case SCREEN_MENU:
			mGame.setScreen(new MenuScreen(mGame));
			break;
		}

		// Resources are released here and not in dispose, which is empty.
		disposeAll();
	}

	@Override
	public void render(float _deltaTime) {

		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.ESCAPE)) {
			mSelectScreen = SCREEN_MENU;
			hideScreen();
		}

		// The world is updated before the score and the game-over check, so both read this frame's
		// state.
		mWorld.updateAll(_deltaTime);
		updateScore();
		
		// Game over triggers the dialog. isShow and mFinishScreen stop it being built twice.
		if(mWorld.mGameStatus == GameWorld.STATUS_GAME_OVER && !mGameOverDialog.isShow() && !mFinishScreen) {
			initGameOverDialog();
			mGameOverDialog.show();
		}

		draw(_deltaTime);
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
	}

	private void disposeAll() {
		// Releases the world first, then both stages, the skin and the actors built in initActors
		// and initGameOverDialog.
		mWorld.disposeAll();
		mBackgroundStage.clear();
		mBackgroundStage.dispose();
		mUiStage.clear();
		mUiStage.dispose();
		mSkin.dispose();
		mBackground.clear();
		mScoresText.clear();
		mGameOverDialog.clear();

		super.dispose();
	}

}
