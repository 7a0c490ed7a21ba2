/*
 * Holds a fixed set of color ints as shared static constants, each packed from an RGB triple by
 * Color.rgb with full opacity.
 */
package com.optimizely.support2;

import android.graphics.Color;

public final class ColorPalette {

    // Full palette of colors
    public static final int paleBlue = Color.rgb(180, 208, 227);
    public static final int darkNavy = Color.rgb(28, 53, 100);
    public static final int brightBlue = Color.rgb(9, 110, 181);
    public static final int oceanBlue = Color.rgb(40, 136, 194);
    public static final int skyBlue = Color.rgb(94, 170, 217);
    public static final int deepCyan = Color.rgb(21, 130, 188);
    public static final int mistBlue = Color.rgb(208, 237, 247);

}
