/*
 * Loads four sound effects from the sounds folder into static fields and plays a chosen one at
 * full volume. load has to run before playSound, because the fields stay null until then.
 */
package org.selnora.powerbird.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class AudioManager {
	
	// ########## Sounds ################
	public static Sound gameOverSound;
	public static Sound clickSound;
	public static Sound coinSound;
	public static Sound jumpSound;
	
	public static void load() 
	{		
		jumpSound = Gdx.audio.newSound(Gdx.files.internal(Const.SOUNDS_PATH + "jump.ogg"));
		coinSound = Gdx.audio.newSound(Gdx.files.internal(Const.SOUNDS_PATH + "coin.ogg"));
		clickSound = Gdx.audio.newSound(Gdx.files.internal(Const.SOUNDS_PATH + "click.ogg"));
		gameOverSound = Gdx.audio.newSound(Gdx.files.internal(Const.SOUNDS_PATH + "game_over.ogg"));
	}
	
	public static void playSound(Sound sound) 
	{
		// 1.0 is the top of the 0 to 1 volume range that libGDX accepts. The id returned by play
		// is not kept.
		sound.play(1.0f);
	}
}
