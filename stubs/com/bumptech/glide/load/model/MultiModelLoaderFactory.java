// Stand-in for Glide 4's load.model.MultiModelLoaderFactory, written from the app's calls: finds the loader for a model and data class.
package com.bumptech.glide.load.model;

/**
 * In Glide, MultiModelLoaderFactory is a class, not an interface.
 */
public interface MultiModelLoaderFactory {

    <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass);
}
