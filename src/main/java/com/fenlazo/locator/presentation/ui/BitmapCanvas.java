/*
 * A Canvas that creates and owns a square ARGB_8888 bitmap of the given side length in pixels.
 * Drawing calls land in that bitmap, and getBitmap returns it.
 */
package com.fenlazo.locator.presentation.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A canvas drawing into its own new square bitmap of the given size in pixels.
 */
public class BitmapCanvas extends Canvas {

    private final Bitmap bitmap;

    public BitmapCanvas(int size) {
        // ARGB_8888 uses 4 bytes per pixel, so size 100 gives a 40,000-byte bitmap. createBitmap
        // rejects a size of 0 or less.
        this(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888));
    }

    private BitmapCanvas(Bitmap bitmap) {
        super(bitmap);
        this.bitmap = bitmap;
    }

    /**
     * The bitmap drawn into.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
