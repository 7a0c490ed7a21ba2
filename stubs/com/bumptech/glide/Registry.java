// Stand-in for Glide 4's Registry, written from the app's calls (a = append): the model loaders Glide can use.
package com.bumptech.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Registry {

    private static final class Entry<Model, Data> {
        final Class<Model> modelClass;
        final Class<Data> dataClass;
        final ModelLoaderFactory<Model, Data> factory;
        ModelLoader<Model, Data> loader;

        Entry(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<Model, Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    private final List<Entry<?, ?>> entries = new ArrayList<>();

    private final MultiModelLoaderFactory multiFactory = new MultiModelLoaderFactory() {
        @Override
        public <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
            ModelLoader<Model, Data> loader = find(modelClass, dataClass);
            if (loader == null) {
                // Glide's MultiModelLoaderFactory throws Registry.NoModelLoaderAvailableException
                // when nothing matches, while this stub throws IllegalArgumentException.
                throw new IllegalArgumentException("No model loader for " + modelClass + " to " + dataClass);
            }
            return loader;
        }
    };

    /** Adds a loader for this model and data class, after those already there. */
    public synchronized <Model, Data> Registry a(Class<Model> modelClass, Class<Data> dataClass,
                                                 ModelLoaderFactory<Model, Data> factory) {
        entries.add(new Entry<>(modelClass, dataClass, factory));
        return this;
    }

    @SuppressWarnings("unchecked")
    synchronized <Model, Data> ModelLoader<Model, Data> find(Class<Model> modelClass, Class<Data> dataClass) {
        // Only the first matching entry is used here, whereas Glide's MultiModelLoaderFactory
        // combines all matching loaders into one that tries each in turn.
        for (Entry<?, ?> entry : entries) {
            if (entry.modelClass.isAssignableFrom(modelClass) && dataClass.isAssignableFrom(entry.dataClass)) {
                Entry<Model, Data> typed = (Entry<Model, Data>) entry;
                if (typed.loader == null) {
                    typed.loader = typed.factory.build(multiFactory);
                }
                return typed.loader;
            }
        }
        if (modelClass == GlideUrl.class && dataClass == InputStream.class) {
            return (ModelLoader<Model, Data>) HTTP_LOADER;
        }
        return null;
    }

    /** The stream for a model that a registered loader handles, or null when none does. */
    @SuppressWarnings("unchecked")
    <Model> InputStream open(Model model, int width, int height) throws IOException {
        ModelLoader<Model, InputStream> loader = find((Class<Model>) model.getClass(), InputStream.class);
        if (loader == null || !loader.handles(model)) {
            return null;
        }
        InputStream stream = loader.loadData(model, width, height, new Options());
        if (stream == null) {
            throw new IOException("No data for " + model);
        }
        return stream;
    }

    static final ModelLoader<GlideUrl, InputStream> HTTP_LOADER = new ModelLoader<GlideUrl, InputStream>() {
        @Override
        public boolean handles(GlideUrl url) {
            return true;
        }

        @Override
        public InputStream loadData(GlideUrl url, int width, int height, Options options) throws IOException {
            return openUrl(url.toURL());
        }
    };

    static InputStream openUrl(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(2500);
        connection.setReadTimeout(2500);
        connection.setInstanceFollowRedirects(true);
        int code = connection.getResponseCode();
        if (code / 100 != 2) {
            connection.disconnect();
            throw new IOException("Request to " + url + " failed with " + code);
        }
        return connection.getInputStream();
    }
}
