// Stand-in for Glide 4's RequestOptions, written from the app's calls (a = transform, bW = placeholder, bX = error, ms = clone).
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public class RequestOptions implements Cloneable {

    private int placeholderId;
    private int errorId;
    private Transformation<Bitmap> transformation;

    public RequestOptions a(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    public RequestOptions bW(int placeholderResId) {
        this.placeholderId = placeholderResId;
        return this;
    }

    public RequestOptions bX(int errorResId) {
        this.errorId = errorResId;
        return this;
    }

    /** Takes over what the other options set. */
    public RequestOptions apply(RequestOptions other) {
        // A zero id counts as unset and never overrides here, while Glide tracks which options
        // were set, so an explicit zero would still take over.
        if (other.placeholderId != 0) {
            placeholderId = other.placeholderId;
        }
        if (other.errorId != 0) {
            errorId = other.errorId;
        }
        if (other.transformation != null) {
            transformation = other.transformation;
        }
        return this;
    }

    /** A copy of the same kind. */
    public RequestOptions ms() {
        try {
            return (RequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public final int getPlaceholderId() {
        return placeholderId;
    }

    public final int getErrorId() {
        return errorId;
    }

    public final Transformation<Bitmap> getTransformation() {
        return transformation;
    }
}
