package org.dradevo.engine.json;

/**
 * Thrown for malformed JSON text or a value of the wrong type.
 */
public class JSONException extends Exception {
    public JSONException(Throwable _cause) {
        super(_cause.getMessage(), _cause);
    }
}
