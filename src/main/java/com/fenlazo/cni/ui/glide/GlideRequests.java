/*
 * Subclasses RequestManager so that the builders it creates are GlideRequest instances and its
 * stored options are GlideOptions. GlideApp.with casts the manager that Glide hands back to this
 * type, so request chains started there keep the app's own types.
 */
package com.fenlazo.cni.ui.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extension of RequestManager whose requests are {@link GlideRequest} instances and whose
 * request options are always {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle,
                         RequestManagerTreeNode requestManagerTreeNode) {
        super(glide, lifecycle, requestManagerTreeNode);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Options that are not already GlideOptions are copied onto a new GlideOptions through
        // apply before being stored, so the stored options are always GlideOptions.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @Override
    public final <ResourceType> RequestBuilder<ResourceType> d(Class<ResourceType> resourceClass) {
        return new GlideRequest<>(aqp, this, resourceClass);
    }

    @Override
    public final GlideRequest<Drawable> load(Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }
}
