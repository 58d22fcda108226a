/*
 * Holds a libGDX Music stream together with a display name and the internal asset path it came
 * from. The two-argument constructor loads the stream from that path straight away, while the
 * no-argument one leaves the music null and both strings empty until the setters fill them.
 */
package org.dradevo.engine.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public class MusicObject {
    private Music mMusic;
    private String mName;
    private String mPath;

    //region Constructor
    public MusicObject() {
        mMusic = null;
        mName = "";
        mPath = "";
    }

    public MusicObject(String _name, String _path) {
        mMusic = Gdx.audio.newMusic(Gdx.files.internal(_path));
        mName = _name;
        mPath = _path;
    }
    //endregion

    //region Get/Set
    public Music getMusic() {
        return mMusic;
    }
    public void setMusic(Music _music) {
        mMusic = _music;
    }
    /**
     * Loads a new stream from the internal path but leaves mPath as it was, so call setPath too if
     * getPath should match.
     */
    public void setMusic(String _path) {
        mMusic = Gdx.audio.newMusic(Gdx.files.internal(_path));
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
