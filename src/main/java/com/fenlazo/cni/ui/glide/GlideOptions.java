package com.fenlazo.cni.ui.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Extension of RequestOptions that keeps GlideOptions as the result type of apply and clone.
 */
public final class GlideOptions extends RequestOptions {

    @SuppressWarnings("CheckResult")
    @Override
    public final GlideOptions apply(RequestOptions other) {
        // Narrows the return type so callers can keep chaining GlideOptions methods without
        // casting.
        return (GlideOptions) super.apply(other);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The cast keeps GlideOptions as the clone's runtime type, so chained calls keep the
        // subclass.
        return (GlideOptions) super.ms();
    }
}
