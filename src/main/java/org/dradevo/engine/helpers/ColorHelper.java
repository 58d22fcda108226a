/*
 * Turns AARRGGBB colour values, given as hex text or as a long, into libGDX Color objects with
 * every channel scaled to 0..1. The string constants use the same form, so they can go straight
 * into colorFromHexString.
 */
package org.dradevo.engine.helpers;

import com.badlogic.gdx.graphics.Color;

public class ColorHelper {
    public static final String BLUE = "ff0088bf";
    public static final String RED = "ffc40233";
    public static final String YELLOW = "ffffd300";
    public static final String GREEN = "ff00a368";
    public static final String BLACK = "ff000000";
    public static final String WHITE = "ffffffff";

    public static Color colorFromHexString(String _color) {
        if( _color.startsWith( "0x" ) )
            _color = _color.substring( 2 );
        // The length is checked after any 0x prefix is stripped, so a six-digit RRGGBB string is
        // rejected; non-hex characters make parseLong throw NumberFormatException.
        if( _color.length() != 8 )
            throw new IllegalArgumentException("String must have the form AARRGGBB");
        long colorInt = Long.parseLong( _color, 16 );
        return colorFromHex( colorInt );
    }

    public static Color colorFromHex( long _hex )
    {
        // hex in aarrggbb format between 0 and 0xffffffff
        float a = (0xff000000L & _hex) >> 24;
        float r = (0x00ff0000L & _hex) >> 16;
        float g = (0x0000ff00L & _hex) >> 8;
        float b = (0x000000ffL & _hex);

        // Each byte from 0 to 255 is divided by 255: for 80ff0000, alpha is 128/255 ≈ 0.5, red is
        // 1, and green and blue are 0.
        return new Color (r/255, g/255, b/255, a/255);

    }
}
