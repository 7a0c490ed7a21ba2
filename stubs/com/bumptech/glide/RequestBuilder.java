// Stand-in for Glide 4's RequestBuilder, written from the app's calls (d = apply, b = transition, c = into, kl = clone, arg = download-only options).
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * These download-only options are empty in this stub, while Glide's set a DATA disk cache
     * strategy and low priority, and skip the memory cache.
     */
    protected static final RequestOptions arg = new RequestOptions();

    private final Glide glide;
    private final RequestManager requestManager;
    private final Class<TranscodeType> transcodeClass;
    private RequestOptions requestOptions;
    private TransitionOptions<?, ? super TranscodeType> transitionOptions;
    private Object model;

    protected RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.requestOptions = requestManager.getDefaultRequestOptions().ms();
    }

    protected RequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        this.glide = other.glide;
        this.requestManager = other.requestManager;
        this.transcodeClass = transcodeClass;
        this.requestOptions = other.requestOptions.ms();
        this.model = other.model;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        requestOptions = requestOptions.ms().apply(options);
        return this;
    }

    public RequestBuilder<TranscodeType> d(RequestOptions options) {
        return apply(options);
    }

    public RequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        this.transitionOptions = transitionOptions;
        return this;
    }

    public RequestBuilder<TranscodeType> b(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return transition(transitionOptions);
    }

    /** What to load: a resource id, a File, a Uri, a URL string, a Bitmap or Drawable, or a model a registered loader takes. */
    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    protected RequestBuilder<File> getDownloadOnlyRequest() {
        return new RequestBuilder<>(File.class, this).apply(arg);
    }

    @SuppressWarnings("unchecked")
    public RequestBuilder<TranscodeType> kl() {
        try {
            // Glide's clone also clones the transition options, but here the copy shares
            // transitionOptions with this builder.
            RequestBuilder<TranscodeType> copy = (RequestBuilder<TranscodeType>) super.clone();
            copy.requestOptions = requestOptions.ms();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the placeholder now and the loaded image (or the error image) when it is ready. */
    public void into(ImageView view) {
        com.bumptech.glide.Glide.checkMainThread();
        glide.load(model, requestOptions, transitionOptions != null ? transitionOptions.crossFadeMillis : 0, view);
    }

    public void c(ImageView view) {
        into(view);
    }
}
