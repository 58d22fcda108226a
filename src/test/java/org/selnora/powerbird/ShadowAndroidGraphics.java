package org.selnora.powerbird;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's GL under Robolectric, which has no EGL: the device answers that it
 * has OpenGL ES 2.0.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() 
	{
		return true;
	}
}
