/*
 * Shared constants: the pixel-to-meter scale for Box2D, string tags for bodies, timing and speed
 * values, a preferences key, asset folder paths and a color string.
 */
package org.selnora.powerbird.engine;

public class Const 
{
	// ############### Meters to pixels ###############
	public static final float METER_TO_PIX = 50;
	/**
	 * The reciprocal of METER_TO_PIX, so 100 pixels become 2 meters.
	 */
	public static final float PIX_TO_METER = 1 / 50f; 
	
	// ############### Box2D Bodies #####################
	public static final String BODY_TREE = "BODY_TREE";
	public static final String BODY_PLAYER = "BODY_PLAYER";
	
	// ############### Constants #####################
	public static final float FPS_STEP = 0.3333333f;
	public static final float MENU_ITEM_SPEED = 1.6f;
	
	public static final String PREF_SCORE = "PREF_SCORE";
	
	/**
	 * Each path ends in a slash because loaders append file names directly, as in TEXTURES_PATH +
	 * "menu.png".
	 */
	public static final String TEXTURES_PATH = "data/textures/";
	public static final String SOUNDS_PATH = "data/sounds/";
	public static final String MUSIC_PATH = "data/music/";
	public static final String FONTS_PATH = "data/fonts/";
	public static final String SKINS_PATH = "data/skins/";
	
	public static final String COLOR_WHITE = "ffffffff";
}
