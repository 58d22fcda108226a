/*
 * Shared static constants: a scale between pixels and meters, and a relative folder under data/
 * for each kind of asset.
 */
package org.dradevo.engine.utils;

public class Constants {
    /**
     * 100 pixels make one meter, so a 250-pixel sprite spans 2.5 meters; keep both factors
     * reciprocal.
     */
    public static final float PIXEL_TO_METER = 1/100F;
    public static final float METER_TO_PIXEL = 100F;

    // Path to Assets
    public static final String PATH_FONTS = "data/fonts/";
    /**
     * Each prefix ends in a slash, so a file name can be appended directly.
     */
    public static final String PATH_LOCALIZATION = "data/localization/";
    public static final String PATH_MAPS = "data/maps/";
    public static final String PATH_MUSIC = "data/music/";
    public static final String PATH_PARTICLE  = "data/particles/";
    public static final String PATH_SHADERS  = "data/shaders/";
    public static final String PATH_SOUNDS = "data/sounds/";
    public static final String PATH_TEXTURES  = "data/textures/";
    public static final String PATH_SKINS = "data/skins/";
    public static final String PATH_SCRIPTS = "data/scripts/";
    public static final String PATH_SETTINGS = "data/settings/";
}
