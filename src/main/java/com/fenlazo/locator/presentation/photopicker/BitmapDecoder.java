/*
 * Keeps an injected Context for opening content streams and computes power-of-two bitmap sample
 * sizes.
 */
package com.fenlazo.locator.presentation.photopicker;

import android.content.Context;

import javax.inject.Inject;

public class BitmapDecoder  {
    final Context context;

    @Inject
    public BitmapDecoder(Context context) {
        this.context = context;
    }

    /**
     * Halves both sides while both halves still reach targetSize: 1000x800 at 200 gives 4; any
     * non-positive side gives 1.
     */
    static int computeSampleSize(int currentWidth, int currentHeight, int targetSize) {
        int sampleSize = 1;
        int width = currentWidth;
        int height = currentHeight;
        if (height > 0 && width > 0) {
            while ((width / 2) >= targetSize && (height / 2) >= targetSize) {
                width /= 2;
                height /= 2;
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }
}
