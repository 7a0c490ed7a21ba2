package com.fenlazo.cni.ui.glide;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point for image requests that hands out this app's {@link GlideRequests}.
 */
public final class GlideApp {

    /**
     * Static-only entry point; never instantiated.
     */
    private GlideApp() {}

    public static GlideRequests with(Context context) {
        // The cast holds only while GlideRequests is the request manager type Glide is set up to
        // produce.
        return (GlideRequests) Glide.v(context);
    }

    public static GlideRequests with(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
