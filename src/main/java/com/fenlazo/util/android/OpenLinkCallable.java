/*
 * Opens a link when called. It makes sure the text carries a scheme, then starts an ACTION_VIEW
 * intent through the stored context and returns null.
 */
package com.fenlazo.util.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.concurrent.Callable;

final class OpenLinkCallable implements Callable {
    OpenLinkCallable(String url, Context context) {
        this.url     = url;
        this.context = context;
    }

    final String url;
    final Context context;

    @Override
    public final Object call() throws Exception {
        String uri;
        if (!url.startsWith("http")) {
            uri = "http://" + url;
        }
        else {
            uri = url;
        }
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(browse);
        return null;
    }
}
