// Stand-in for Glide 4's load.Transformation, written from the app's calls: changes a decoded image for its target size.
package com.bumptech.glide.load;

/**
 * Glide's Transformation extends Key and transforms a Resource<T>, taking a Context too.
 */
public interface Transformation<T> {

    T transform(T resource, int outWidth, int outHeight);
}
