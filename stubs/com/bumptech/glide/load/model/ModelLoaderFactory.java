// Stand-in for Glide 4's load.model.ModelLoaderFactory, written from the app's calls.
package com.bumptech.glide.load.model;

public interface ModelLoaderFactory<T, Y> {

    ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);

    void teardown();
}
