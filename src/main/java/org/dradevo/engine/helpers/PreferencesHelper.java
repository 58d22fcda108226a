/*
 * Wraps a named libGDX Preferences store with typed setters and getters. Every setter flushes
 * straight after it writes, so each value is saved at once instead of being batched. The getters
 * read from the store either with or without a default that the caller supplies.
 */
package org.dradevo.engine.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PreferencesHelper {
    private Preferences mPrefs;
    /**
     * This name is used only by the deprecated no-argument constructor.
     */
    final private String GAME_PREFERENCES = "GAME_PREFERENCES";

    //region Constructor
    @Deprecated
    public PreferencesHelper() {
        mPrefs = Gdx.app.getPreferences(GAME_PREFERENCES);
    }

    /**
     * Each distinct name opens a separate store; passing "GAME_PREFERENCES" reaches the same store
     * as the deprecated constructor.
     */
    public PreferencesHelper(String _name) {
        mPrefs = Gdx.app.getPreferences(_name);
    }
    //endregion

    public void setString(String _key, String _value) {
        mPrefs.putString(_key, _value);
        // Flushing on every call means a run of several sets costs one write to storage each.
        mPrefs.flush();
    }

    public void setInteger(String _key, int _value) {
        mPrefs.putInteger(_key, _value);
        mPrefs.flush();
    }

    public void setLong(String _key, long _value) {
        mPrefs.putLong(_key, _value);
        mPrefs.flush();
    }

    public void setBoolean(String _key, boolean _value) {
        mPrefs.putBoolean(_key, _value);
        mPrefs.flush();
    }

    public void setFloat(String _key, float _value) {
        mPrefs.putFloat(_key, _value);
        mPrefs.flush();
    }

    public String getString(String _key, String _defValue) {
        return mPrefs.getString(_key, _defValue);
    }

    public String getString(String _key) {
        // With no default given, libGDX returns an empty string for a missing key; the numeric
        // getters return 0 and getBoolean returns false.
        return mPrefs.getString(_key);
    }

    public int getInteger(String _key) {
        return mPrefs.getInteger(_key);
    }

    public int getInteger(String _key, int _defValue) {
        return mPrefs.getInteger(_key, _defValue);
    }

    public long getLong(String _key) {
        return mPrefs.getLong(_key);
    }

    public long getLong(String _key, long _defValue) {
        return mPrefs.getLong(_key, _defValue);
    }

    public boolean getBoolean(String _key) {
        return mPrefs.getBoolean(_key);
    }

    public boolean getBoolean(String _key, boolean _defValue) {
        return mPrefs.getBoolean(_key, _defValue);
    }

    public float getFloat(String _key) {
        return mPrefs.getFloat(_key);
    }

    public float getFloat(String _key, float _defValue) {
        return mPrefs.getFloat(_key, _defValue);
    }
}
