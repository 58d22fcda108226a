package org.selnora.powerbird.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.selnora.powerbird.Headless;
import org.selnora.powerbird.PowerBird;
import org.selnora.powerbird.objects.Player;
import org.selnora.powerbird.objects.Tree;

public class GameWorldTest {

	private GameWorld mWorld;

	@BeforeClass
	public static void loadAssets() throws Exception 
	{
		Headless.start();
		new PowerBird(480, 720);
		AudioManager.load();
		Assets.loadAll();
	}

	@Before
	public void setUp() 
	{
		AudioManager.gameOverSound = mock(Sound.class);
		mWorld = new GameWorld();
	}

	private void update(boolean _touched) 
	{
		when(Headless.sInput.justTouched()).thenReturn(_touched);
		mWorld.updateAll(Headless.FRAME);
	}

	@Test
	public void theFirstTouchStartsTheRunAndOnlyARunningWorldSteps() 
	{
		Vector2 start = mWorld.mPlayer.getPosition().cpy();
		for (int i = 0; i < 10; i++)
			update(false);
		assertEquals(GameWorld.STATUS_NEW_GAME, mWorld.mGameStatus);
		assertEquals(start, mWorld.mPlayer.getPosition());

		update(true);
		assertEquals(GameWorld.STATUS_PLAY, mWorld.mGameStatus);
		for (int i = 0; i < 10; i++)
			update(false);
		assertTrue(mWorld.mPlayer.getPosition().x > start.x);
		assertTrue(mWorld.mPlayer.getPosition().y > start.y);
	}

	@Test
	public void leavingTheScreenEndsTheRunOnce() 
	{
		// 720 px make 14.4 m; the bird is out below -0.65 or above 14.4 + 0.468.
		float[] outside = { -0.7f, 14.9f };
		for (float y : outside) 
		{
			setUp();
			update(true);
			mWorld.mPlayer.setPosition(5, y);
			for (int i = 0; i < 5; i++)
				update(true);
			assertEquals(GameWorld.STATUS_GAME_OVER, mWorld.mGameStatus);
			assertEquals(Player.PLAYER_STATE_HIT, mWorld.mPlayer.getState());
			verify(AudioManager.gameOverSound, times(1)).play(1.0f);
		}

		setUp();
		mWorld.mPlayer.setPosition(5, 14.8f);
		update(false);
		assertEquals(GameWorld.STATUS_NEW_GAME, mWorld.mGameStatus);
	}

	@Test
	public void touchingATreeEndsTheRun() 
	{
		update(true);
		Tree bottom = mWorld.mTrees.get(1);
		mWorld.mPlayer.setPosition(bottom.getPosition().x - 1.2f, bottom.getPosition().y + 3.0f);
		// Box2D finds the new contact in one step and reports it in the next.
		update(false);
		update(false);
		assertEquals(GameWorld.STATUS_GAME_OVER, mWorld.mGameStatus);
		assertEquals(Player.PLAYER_STATE_HIT, mWorld.mPlayer.getState());
	}

	@Test
	public void aPairLeftAScreenWidthBehindMovesEightMetresPastTheLast() 
	{
		// The camera keeps 3 m ahead of the bird; 9.6 m is a screen width. At x 17 the pair at
		// 10 is more than a screen width behind, the pair at 18 is not.
		mWorld.mPlayer.setPosition(17, 7);
		update(false);

		assertEquals(34, mWorld.mTrees.get(0).getPosition().x, 0);
		assertEquals(34, mWorld.mTrees.get(1).getPosition().x, 0);
		assertEquals(18, mWorld.mTrees.get(2).getPosition().x, 0);
		assertEquals(26, mWorld.mTrees.get(4).getPosition().x, 0);
		assertEquals(3.3f, gap(0), 1e-4f);
	}

	@Test
	public void theGapNarrowsEveryFivePointsDownTo2_5() 
	{
		int[] scores = { 4, 5, 10, 39, 40, 60 };
		float[] gaps = { 3.3f, 3.2f, 3.1f, 2.6f, 2.5f, 2.5f };
		for (int i = 0; i < scores.length; i++) 
		{
			setUp();
			// A pair is passed at x 10 + 8k; each update moves every pair left behind once.
			mWorld.mPlayer.setPosition(10 + 8 * (scores[i] - 1) + 0.5f, 7);
			for (int n = 0; n < scores[i]; n++)
				update(false);
			for (int pair = 0; pair < 6; pair += 2)
				assertEquals("score " + scores[i], gaps[i], gap(pair), 1e-4f);
		}
	}

	// The free space between a pair's top and bottom trees
	private float gap(int _topIndex) 
	{
		float top = mWorld.mTrees.get(_topIndex).getPosition().y;
		float bottom = mWorld.mTrees.get(_topIndex + 1).getPosition().y;
		return top - bottom - 2 * Tree.TREE_HEIGHT;
	}
}
