package org.selnora.powerbird;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import java.io.IOException;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts one headless libGDX application for the tests, with its preferences in a new temporary
 * folder. GL calls go to a mock that lets shaders compile and link, the graphics are a 480x720
 * window at 30 frames a second, and input is a mock that the tests steer.
 */
public final class Headless {

	public static final float FRAME = 1 / 30f;

	public static Input sInput;
	public static InputProcessor sInputProcessor;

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

		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;

		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(480);
		when(graphics.getHeight()).thenReturn(720);
		when(graphics.getDeltaTime()).thenReturn(FRAME);
		Gdx.graphics = graphics;

		sInput = mock(Input.class);
		doAnswer(call -> sInputProcessor = call.getArgument(0)).when(sInput).setInputProcessor(any());
		Gdx.input = sInput;
	}
}
