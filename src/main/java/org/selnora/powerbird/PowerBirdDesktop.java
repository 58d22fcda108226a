/*
 * Desktop entry point: sets up a fixed 480x720 window with vsync that cannot be resized, then runs
 * PowerBird through the LWJGL backend.
 */
package org.selnora.powerbird;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class PowerBirdDesktop {
	
	private static PowerBirdDesktop mApplication;
	
	public static void main(String[] argv) 
	{
		if (mApplication == null)
			mApplication = new PowerBirdDesktop();
		
		LwjglApplicationConfiguration conf = new LwjglApplicationConfiguration();
		conf.title = "Power Bird";
		conf.width = 480;
        conf.height = 720;
        conf.vSyncEnabled = true;
		conf.resizable = false;
		conf.fullscreen = false;
		// The window size is also the game size here, so no aspect-ratio calculation is needed.
		new LwjglApplication(new PowerBird(conf.width, conf.height), conf);
	}
}
