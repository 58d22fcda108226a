/*
 * Renders a GameScreen with no touches while the bird is placed by hand. The HUD label, the
 * stage's first actor, must show one point at x 10 and one more every 8 m after, and the game-over
 * dialog must show the same score.
 */
package org.selnora.powerbird.screens;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.lang.reflect.Field;

import org.junit.Test;
import org.selnora.powerbird.Headless;
import org.selnora.powerbird.PowerBird;
import org.selnora.powerbird.engine.Assets;
import org.selnora.powerbird.engine.AudioManager;
import org.selnora.powerbird.engine.GameWorld;
import org.selnora.powerbird.helpers.DialogHelper;

public class GameScreenTest {

	@Test
	public void hudAndDialogCountAPointFromX10AndOneEvery8m() throws Exception 
	{
		Headless.start();
		new PowerBird(480, 720);
		AudioManager.load();
		Assets.loadAll();
		when(Headless.sInput.justTouched()).thenReturn(false);

		GameScreen screen = new GameScreen(mock(Game.class));
		// The stage is the input processor that the Headless mock captured when the screen was
		// built.
		Stage stage = (Stage) Headless.sInputProcessor;
		Field field = GameScreen.class.getDeclaredField("mWorld");
		field.setAccessible(true);
		GameWorld world = (GameWorld) field.get(screen);

		float[] x = { 9.9f, 10, 17.9f, 18, 50 };
		// At x 50 the points passed are 10, 18, 26, 34, 42 and 50, six in all. At 9.9 the bird is
		// still short of the first.
		String[] score = { "0", "1", "1", "2", "6" };
		for (int i = 0; i < x.length; i++) 
		{
			world.mPlayer.setPosition(x[i], 7);
			screen.render(Headless.FRAME);
			assertEquals(score[i], ((Label) stage.getActors().get(0)).getText().toString());
		}

		// Leaving the screen ends the run; the dialog counts the same score.
		world.mPlayer.setPosition(50, -1);
		screen.render(Headless.FRAME);
		Group dialog = (Group) stage.getActors().get(1);
		assertEquals(DialogHelper.class, dialog.getClass());
		assertEquals("6", ((Label) dialog.getChildren().get(4)).getText().toString());
	}
}
