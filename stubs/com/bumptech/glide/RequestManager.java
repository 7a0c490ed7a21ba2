// Stand-in for Glide 4's RequestManager, written from the app's calls (d = as, ar = load, aqp = glide): starts image requests.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class RequestManager {

    protected final Glide aqp;
    protected final Lifecycle lifecycle;
    protected final RequestManagerTreeNode treeNode;
    private RequestOptions requestOptions;

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode) {
        this.aqp = glide;
        // Glide's RequestManager adds itself as a listener to this lifecycle, while this stub only
        // stores it.
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        setRequestOptions(new RequestOptions());
    }

    protected void setRequestOptions(RequestOptions toSet) {
        this.requestOptions = toSet.ms();
    }

    RequestOptions getDefaultRequestOptions() {
        return requestOptions;
    }

    /** A request whose result is of this class. */
    public <ResourceType> RequestBuilder<ResourceType> d(Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(aqp, this, resourceClass);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return d(Drawable.class).load(model);
    }

    public RequestBuilder<Drawable> ar(Object model) {
        return load(model);
    }
}
