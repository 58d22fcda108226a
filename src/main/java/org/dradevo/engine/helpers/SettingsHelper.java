/*
 * Declares only an empty non-static inner class, SettingObject, so creating one needs an enclosing
 * SettingsHelper instance.
 */
package org.dradevo.engine.helpers;

public class SettingsHelper {

    public class SettingObject {
    }
}
