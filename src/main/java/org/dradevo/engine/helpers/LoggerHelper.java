/*
 * Forwards info, error and debug messages to the libGDX application logger under one fixed tag. It
 * also re-exports the libGDX log-level constants for use with setLogLevel.
 */
package org.dradevo.engine.helpers;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class LoggerHelper {
    public static final int LOG_NONE = Application.LOG_NONE;
    public static final int LOG_ERROR = Application.LOG_ERROR;
    public static final int LOG_INFO = Application.LOG_INFO;
    public static final int LOG_DEBUG = Application.LOG_DEBUG;

    private static final String TAG = "NiaEngine";
    private static final boolean SHOW_LOGS = true;

    //region Log Messages
    public static void i(String _text) {
        Gdx.app.log(TAG, _text);
    }

    public static void e(String _text) {
        Gdx.app.error(TAG, _text);
    }

    /**
     * These messages show only once the level has been set to LOG_DEBUG.
     */
    public static void d(String _text) {
        Gdx.app.debug(TAG, _text);
    }
    //endregion

    public static void setLogLevel(int _logLevel) {
        // Changes the level for every Gdx.app log call, not only the calls made through this
        // class.
        Gdx.app.setLogLevel(_logLevel);
    }
}
