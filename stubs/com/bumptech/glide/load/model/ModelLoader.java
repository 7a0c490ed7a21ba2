// Stand-in for Glide 4's load.model.ModelLoader, written from the app's calls: turns a model into data (e.g. an InputStream).
package com.bumptech.glide.load.model;

import com.bumptech.glide.load.Options;

import java.io.IOException;

/**
 * Glide's ModelLoader has buildLoadData returning LoadData with a fetcher, not this direct
 * loadData.
 */
public interface ModelLoader<Model, Data> {

    boolean handles(Model model);

    /** The data for this model at this size, or null when there is none. Runs off the main thread. */
    Data loadData(Model model, int width, int height, Options options) throws IOException;
}
