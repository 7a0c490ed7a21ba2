package com.fenlazo.cni.ui;

import android.content.Context;
import android.content.res.Resources;

/**
 * A simple utility class for converting dimension values to pixels, for use in
 * layout parameters set in code.
 */
public final class DimenUtil {

  private DimenUtil() {
  }
  /**
   * Convert DPI to pixels.
   *
   * @param dpi     actual value in DPI
   * @param context a context
   * @return pixel size given the screen density, truncated to an int.
   */
  public static int dpToPixels(final int dpi, final Context context) {
    Resources r = context.getResources();
    // The scale is densityDpi / 160, e.g. 480 dpi gives 3.0, so 16 dp is 48 px. The product is
    // truncated: 3 dp at 240 dpi is 4.5, which gives 4.
    float dpiToPixelConversion = r.getDisplayMetrics().densityDpi / 160f;
    return (int) (dpiToPixelConversion * dpi);
  }


}
