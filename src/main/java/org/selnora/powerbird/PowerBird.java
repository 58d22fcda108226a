package org.selnora.powerbird;

import com.badlogic.gdx.Game;

import org.selnora.powerbird.screens.SplashScreen;

public class PowerBird extends Game {

	// Game size in pixels, given by the platform start; screens, assets and the world read it.
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;

	public PowerBird(int _width, int _height) 
	{
		SCREEN_WIDTH = _width;
		SCREEN_HEIGHT = _height;
	}

	@Override
	public void create() 
	{
		setScreen(new SplashScreen(this));
	}
}
