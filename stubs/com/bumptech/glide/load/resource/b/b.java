// Stand-in for Glide 4's DrawableTransitionOptions under its obfuscated name load.resource.b.b (ma = withCrossFade).
package com.bumptech.glide.load.resource.b;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

public final class b extends TransitionOptions<b, Drawable> {

    public static b ma() {
        return new b().crossFade(300);
    }
}
