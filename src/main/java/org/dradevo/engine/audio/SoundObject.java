/*
 * Holds a libGDX Sound together with a display name and the internal asset path it came from. The
 * two-argument constructor loads the sound from that path straight away, while the no-argument one
 * leaves the sound null and both strings empty until the setters fill them.
 */
package org.dradevo.engine.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class SoundObject {
    private Sound mSound;
    private String mName;
    private String mPath;

    //region Constructor
    public SoundObject() {
        mSound = null;
        mName = "";
        mPath = "";
    }

    public SoundObject(String _name, String _path) {
        mSound = Gdx.audio.newSound(Gdx.files.internal(_path));
        mName = _name;
        mPath = _path;
    }
    //endregion

    //region Get/Set
    public Sound getSound() {
        return mSound;
    }
    public void setSound(Sound _sound) {
        mSound = _sound;
    }
    /**
     * Loads a new sound from the internal path but leaves mPath as it was, so call setPath too if
     * getPath should match.
     */
    public void setSound(String _path) {
        mSound = Gdx.audio.newSound(Gdx.files.internal(_path));
    }

    public String getName() {
        return mName;
    }
    public void setName(String _name) {
        mName = _name;
    }

    public String getPath() {
        return mPath;
    }
    public void setPath(String _path) {
        mPath = _path;
    }
    //endregion
}
