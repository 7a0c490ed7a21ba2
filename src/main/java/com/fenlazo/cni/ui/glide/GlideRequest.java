/*
 * Subclasses RequestBuilder so that chained calls keep the GlideRequest type: apply and transition
 * delegate to the base builder and cast its result back, and clone casts what kl returns.
 * Instances come only from the package-private constructors, either fresh from a Glide and
 * RequestManager or copied from another builder with a new transcode class.
 */
package com.fenlazo.cni.ui.glide;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Extension of RequestBuilder that keeps GlideRequest as the result type of apply and transition.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    @SuppressWarnings("checked")
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (GlideRequest) super.kl();
    }

    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    GlideRequest(Glide glide, RequestManager requestManager,
                        Class<TranscodeType> transcodeClass) {
        super(glide, requestManager, transcodeClass);
    }

    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Download-only requests copy this builder with File as the transcode class and then apply
        // arg, so callers get a GlideRequest<File> rather than a plain builder.
        return new GlideRequest<>(File.class, this).apply(arg);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public final GlideRequest<TranscodeType> apply(RequestOptions other) {
        return (GlideRequest<TranscodeType>) super.apply(other);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public final GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }
}
