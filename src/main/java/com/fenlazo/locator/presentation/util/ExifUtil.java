/*
 * Undoes the orientation recorded in a JPEG's EXIF data by redrawing the bitmap through a matrix,
 * so it displays upright. Every failure falls back to returning the input bitmap unchanged.
 */
package com.fenlazo.locator.presentation.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.fenlazo.util.debug.Log;

import java.io.IOException;

public final class ExifUtil {

    private ExifUtil() {
        // NOOP
    }

    /**
     * Rotates the Bitmap according to the TAG_ORIENTATION parameter.
     *
     * @param filePath The path where the original Bitmap is stored
     * @param bitmap   The original Bitmap
     * @return A rotated Bitmap
     */
    public static Bitmap correctOrientation(String filePath, Bitmap bitmap) {
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            // A missing tag reads as 1, the normal orientation, so no transform is applied.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

            if (orientation != 1) {
                final Matrix matrix = new Matrix();
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.setRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.setRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        // Rotating by -90 degrees is the same as rotating by 270.
                        matrix.setRotate(-90);
                        break;
                    case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                        matrix.setScale(-1, 1);
                        break;
                    case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                        // A 180-degree turn followed by a horizontal mirror gives a vertical flip.
                        matrix.setRotate(180);
                        matrix.postScale(-1, 1);
                        break;
                    case ExifInterface.ORIENTATION_TRANSPOSE:
                        // Transpose and transverse each combine a quarter turn with a horizontal
                        // mirror.
                        matrix.setRotate(90);
                        matrix.postScale(-1, 1);
                        break;
                    case ExifInterface.ORIENTATION_TRANSVERSE:
                        matrix.setRotate(-90);
                        matrix.postScale(-1, 1);
                        break;
                    default:
                        // Unrecognised orientation values return the input untouched, before any
                        // allocation.
                        return bitmap;
                }

                try {
                    // The filter flag smooths the image when it is resampled.
                    Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // The caller's bitmap is recycled on success, so callers must use only the
                    // returned bitmap afterwards.
                    bitmap.recycle();
                    bitmap = newBitmap;
                } catch (OutOfMemoryError e) {
                    // If the copy cannot be allocated, the original stays unrecycled and is
                    // returned.
                    Log.errorThrowable(e);
                }
            }
        } catch (IOException e) {
            // A file that cannot be read yields the original bitmap unrotated.
            Log.errorThrowable(e);
        }

        return bitmap;
    }
}
