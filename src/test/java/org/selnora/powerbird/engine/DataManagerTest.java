/*
 * Runs DataManager against the real headless preferences store, which each test empties first. A
 * new DataManager built after a change shows what was saved. The cases cover the descending score
 * table with its places and hundred-entry limit, malformed stored scores, coins and settings.
 */
package org.selnora.powerbird.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.selnora.powerbird.Headless;

public class DataManagerTest {

	private Preferences mStore;

	/**
	 * Headless.start returns at once after its first call, so only the store is reset between
	 * tests.
	 */
	@Before
	public void setUp() throws Exception 
	{
		Headless.start();
		mStore = Gdx.app.getPreferences("GAME_PREFERENCES");
		mStore.clear();
		mStore.flush();
	}

	@Test
	public void addScoreReturnsThePlaceAndSavesTheTable() 
	{
		DataManager data = new DataManager();
		// Places count from 0, highest first: 30 takes 0, then 50 goes above it, and 10 lands
		// third, at 2.
		assertEquals(0, data.addScore(30));
		assertEquals(0, data.addScore(50));
		assertEquals(2, data.addScore(10));
		// A tie takes the first of the equal places.
		assertEquals(1, data.addScore(30));

		assertEquals(Arrays.asList(50, 30, 30, 10), new DataManager().getScores());
	}

	@Test
	public void onlyTheBestHundredAreKept() 
	{
		DataManager data = new DataManager();
		for (int i = 1; i <= 100; i++)
			data.addScore(i);

		// With 1 to 100 stored, 0 would fall past the last place and is refused with -1. 500 goes
		// first and pushes 1 out, leaving 2 last.
		assertEquals(-1, data.addScore(0));
		assertEquals(0, data.addScore(500));

		DataManager reloaded = new DataManager();
		assertEquals(100, reloaded.getScores().size());
		assertEquals(500, (int) reloaded.getScores().get(0));
		assertEquals(2, (int) reloaded.getScores().get(99));
	}

	@Test
	public void malformedScoreTextIsSkipped() 
	{
		mStore.putString("GAME_SCORES", "[40, 20");
		mStore.flush();
		assertTrue(new DataManager().getScores().isEmpty());

		// Entries read before the bad one stay.
		mStore.putString("GAME_SCORES", "[40, \"x\", 20]");
		mStore.flush();
		assertEquals(Arrays.asList(40), new DataManager().getScores());
	}

	@Test
	public void coinsAddUpAndSettingsKeepTheirDefaults() 
	{
		DataManager data = new DataManager();
		data.addCoins(15);
		data.addCoins(-5);
		assertEquals(10, new DataManager().getCoins());

		assertTrue(data.getSoundEnable());
		assertEquals(5, data.getHelpCount());
		data.setSoundEnable(false);
		data.setHelpCount(0);
		assertEquals(false, new DataManager().getSoundEnable());
		assertEquals(0, new DataManager().getHelpCount());
	}
}
