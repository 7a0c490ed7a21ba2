// Stand-in for Glide 4's RequestOptions under its obfuscated name g.d.
package com.bumptech.glide.g;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public class d extends RequestOptions {

    @Override
    public d a(Transformation<Bitmap> transformation) {
        super.a(transformation);
        return this;
    }

    @Override
    public d bW(int placeholderResId) {
        super.bW(placeholderResId);
        return this;
    }

    @Override
    public d bX(int errorResId) {
        super.bX(errorResId);
        return this;
    }
}
