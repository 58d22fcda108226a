/*
 * Starts MainActivity under Robolectric. It checks the package name, that the content layout holds
 * the libGDX GL view, that the window is full screen, and the game size passed to PowerBird.
 */
package org.selnora.powerbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsTheGameFullScreenAtTheDisplaysAspect() 
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("org.selnora.powerbird", activity.getPackageName());

		ViewGroup content = activity.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView20);

		// Masking with the flag keeps only its bit, so other window flags don't affect the check.
		int flags = activity.getWindow().getAttributes().flags;
		assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Robolectric's display is 320 x 470: 720 * 320 / 470 gives 490.
		assertEquals(490, PowerBird.SCREEN_WIDTH);
		assertEquals(720, PowerBird.SCREEN_HEIGHT);
	}
}
