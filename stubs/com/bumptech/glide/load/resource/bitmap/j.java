// Stand-in for a Glide 4 bitmap transformation under its obfuscated name load.resource.bitmap.j (scales to fit, as FitCenter).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public class j implements Transformation<Bitmap> {

    @Override
    public Bitmap transform(Bitmap resource, int outWidth, int outHeight) {
        if (outWidth <= 0 || outHeight <= 0 || resource.getWidth() <= 0 || resource.getHeight() <= 0) {
            return resource;
        }
        float scale = Math.min(outWidth / (float) resource.getWidth(), outHeight / (float) resource.getHeight());
        int width = Math.max(1, Math.round(resource.getWidth() * scale));
        int height = Math.max(1, Math.round(resource.getHeight() * scale));
        if (width == resource.getWidth() && height == resource.getHeight()) {
            return resource;
        }
        return Bitmap.createScaledBitmap(resource, width, height, true);
    }
}
