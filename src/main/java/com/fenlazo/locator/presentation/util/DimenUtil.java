/*
 * Converts density-independent pixels to screen pixels, scaling by screen density over 160 dpi.
 */
package com.fenlazo.locator.presentation.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DimenUtil {

    private DimenUtil() {
        // NOOP
    }

    public static int dpToPx(int dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // At 480 dpi, 10 dp gives 10 × 3 = 30 px; the int cast truncates any fraction.
        return (int) (dp * (displayMetrics.densityDpi / 160f));
    }
}
