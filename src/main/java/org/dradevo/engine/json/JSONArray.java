/*
 * Wraps an org.json array so callers see only this package's types. Each call forwards to the
 * wrapped array, and the calls that can fail rethrow org.json's exception as the checked
 * JSONException.
 */
package org.dradevo.engine.json;

import java.util.Collection;

/**
 * An ordered list of JSON values; org.json does the parsing and writing.
 */
public class JSONArray {
    private org.json.JSONArray mArray;

    public JSONArray(String _text) throws JSONException {
        try {
            mArray = new org.json.JSONArray(_text);
        } catch (org.json.JSONException ex) {
            throw new JSONException(ex);
        }
    }

    public JSONArray(Collection<?> _values) {
        mArray = new org.json.JSONArray(_values);
    }

    public int length() {
        return mArray.length();
    }

    /**
     * Fails when the index is out of range or the value there can't be read as an int.
     */
    public int getInt(int _index) throws JSONException {
        try {
            return mArray.getInt(_index);
        } catch (org.json.JSONException ex) {
            throw new JSONException(ex);
        }
    }

    @Override
    public String toString() {
        return mArray.toString();
    }
}
