package org.selnora.powerbird;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts one headless libGDX application for the tests, with its preferences in a new temporary
 * folder.
 */
public final class Headless {

	public static void start() throws IOException 
	{
		if (Gdx.app != null)
			return;

		// Headless preferences are kept below the home folder, so the temporary folder is given
		// relative to it.
		Path home = Paths.get(System.getProperty("user.home"));
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = home.relativize(Files.createTempDirectory("powerbird-prefs")).toString();
		new HeadlessApplication(new ApplicationAdapter() {}, config);
	}
}
