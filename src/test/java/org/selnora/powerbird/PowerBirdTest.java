package org.selnora.powerbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.selnora.powerbird.engine.GameWorld;
import org.selnora.powerbird.helpers.DialogHelper;
import org.selnora.powerbird.objects.Tree;
import org.selnora.powerbird.screens.GameScreen;
import org.selnora.powerbird.screens.MenuScreen;
import org.selnora.powerbird.screens.SplashScreen;

public class PowerBirdTest {

	private PowerBird mGame;

	@Test
	public void playsFromTheSplashThroughTwoGamesAndBack() throws Exception 
	{
		Headless.start();
		Preferences prefs = Gdx.app.getPreferences("GAME_PREFERENCES");
		prefs.putInteger("PREF_SCORE", 1);
		prefs.flush();

		mGame = new PowerBird(480, 720);
		mGame.create();
		assertTrue(mGame.getScreen() instanceof SplashScreen);
		renderUntil(MenuScreen.class);

		// The menu's Play button is centred at 240, 196.5 in the stage, y up.
		tap(240, 720 - 196);
		GameScreen first = (GameScreen) renderUntil(GameScreen.class);

		// The first touch starts the run. Then the bird flaps whenever it sinks near the top of
		// the next pair's bottom tree, for two pairs.
		GameWorld world = world(first);
		touch(true);
		mGame.render();
		while (world.mPlayer.getPosition().x < 19) {
			Tree bottom = nextBottomTree(world);
			touch(world.mPlayer.getPosition().y < bottom.getPosition().y + Tree.TREE_HEIGHT + 1.2f);
			mGame.render();
			assertEquals(GameWorld.STATUS_PLAY, world.mGameStatus);
		}
		List<String> dialog = runToGameOver();
		assertEquals("GAME OVER", dialog.get(0));
		int score = Integer.parseInt(dialog.get(2));
		assertTrue(score >= 2);
		assertEquals(Integer.toString(score), dialog.get(4));
		assertEquals(score, Gdx.app.getPreferences("GAME_PREFERENCES").getInteger("PREF_SCORE"));

		// The dialog's Play button is centred at 240, 291.5 once the dialog has slid in.
		tap(240, 720 - 291);
		Screen second = renderUntil(GameScreen.class);
		assertNotSame(first, second);

		// The best score stays when it is not beaten.
		touch(true);
		mGame.render();
		dialog = runToGameOver();
		assertEquals("0", dialog.get(2));
		assertEquals(Integer.toString(score), dialog.get(4));
		assertEquals(score, Gdx.app.getPreferences("GAME_PREFERENCES").getInteger("PREF_SCORE"));

		// Escape in a game goes to the menu, and Escape in the menu exits.
		Application app = Gdx.app;
		Gdx.app = spy(app);
		when(Headless.sInput.isKeyPressed(Keys.ESCAPE)).thenReturn(true);
		renderUntil(MenuScreen.class);
		verify(Gdx.app, never()).exit();
		mGame.render();
		verify(Gdx.app).exit();
		Gdx.app = app;
	}

	private Screen renderUntil(Class<? extends Screen> _type) 
	{
		Screen start = mGame.getScreen();
		for (int i = 0; i < 300 && !(_type.isInstance(mGame.getScreen()) && mGame.getScreen() != start); i++) 
			mGame.render();
		assertTrue(_type.isInstance(mGame.getScreen()));
		return mGame.getScreen();
	}

	// Without touches the bird falls until the run ends; then the dialog slides in.
	private List<String> runToGameOver() 
	{
		touch(false);
		for (int i = 0; i < 300 && findDialog() == null; i++) 
			mGame.render();
		for (int i = 0; i < 30; i++) 
			mGame.render();

		List<String> texts = new ArrayList<String>();
		for (Actor actor : findDialog().getChildren()) 
			if (actor instanceof Label) 
				texts.add(((Label) actor).getText().toString());
		return texts;
	}

	private Group findDialog() 
	{
		for (Actor actor : ((Stage) Headless.sInputProcessor).getActors()) 
			if (actor instanceof DialogHelper) 
				return (Group) actor;
		return null;
	}

	private void touch(boolean _justTouched) 
	{
		when(Headless.sInput.justTouched()).thenReturn(_justTouched);
	}

	// A frame first, so that the stage's camera is up to date.
	private void tap(int _x, int _y) 
	{
		mGame.render();
		Headless.sInputProcessor.touchDown(_x, _y, 0, 0);
		Headless.sInputProcessor.touchUp(_x, _y, 0, 0);
	}

	private static GameWorld world(GameScreen _screen) throws Exception 
	{
		Field field = GameScreen.class.getDeclaredField("mWorld");
		field.setAccessible(true);
		return (GameWorld) field.get(_screen);
	}

	private static Tree nextBottomTree(GameWorld _world) 
	{
		Tree next = null;
		for (int i = 1; i < _world.mTrees.size(); i += 2) 
		{
			Tree tree = _world.mTrees.get(i);
			if (tree.getPosition().x + 1.5f > _world.mPlayer.getPosition().x 
					&& (next == null || tree.getPosition().x < next.getPosition().x))
				next = tree;
		}
		return next;
	}
}
