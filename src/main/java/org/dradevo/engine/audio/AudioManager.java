package org.dradevo.engine.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

/**
 * Holds music and sounds under string keys, loaded from internal file paths.
 */
public class AudioManager {
    private HashMap<String, Music> mMusicArray;
    private HashMap<String, Sound> mSoundArray;

    //region Constructor
    public AudioManager() {
        mMusicArray = new HashMap<String, Music>();
        mSoundArray = new HashMap<String, Sound>();
    }
    //endregion

    //region Get/Set
    public void addMusic(String _key, String _value) {
        // Loads immediately; a repeated key replaces the earlier entry in the map and disposes it.
        Music old = mMusicArray.put(_key, Gdx.audio.newMusic(Gdx.files.internal(_value)));
        if (old != null)
            old.dispose();
    }

    public void addSound(String _key, String _value) {
        Sound old = mSoundArray.put(_key, Gdx.audio.newSound(Gdx.files.internal(_value)));
        if (old != null)
            old.dispose();
    }

    public static void load() {

    }

    public static void playSound(Sound sound) {
        // Plays at full volume.
        sound.play(1.0f);
    }
    //endregion
}
