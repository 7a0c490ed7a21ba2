// Stand-in for Glide 4's load.model.stream.BaseGlideUrlLoader, written from the app's calls: maps a model to a URL for the http loader.
package com.bumptech.glide.load.model.stream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseGlideUrlLoader<Model> implements ModelLoader<Model, InputStream> {

    private final ModelLoader<GlideUrl, InputStream> concreteLoader;
    private final ModelCache<Model, GlideUrl> modelCache;

    protected BaseGlideUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        this(concreteLoader, null);
    }

    protected BaseGlideUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader, ModelCache<Model, GlideUrl> modelCache) {
        this.concreteLoader = concreteLoader;
        this.modelCache = modelCache;
    }

    protected abstract String getUrl(Model model, int width, int height, Options options);

    @Override
    public InputStream loadData(Model model, int width, int height, Options options) throws IOException {
        GlideUrl url = modelCache != null ? modelCache.get(model, width, height) : null;
        if (url == null) {
            String stringUrl = getUrl(model, width, height, options);
            if (stringUrl == null || stringUrl.isEmpty()) {
                return null;
            }
            // Glide builds this GlideUrl with getHeaders(model, width, height, options), but this
            // stub sends no headers.
            url = new GlideUrl(stringUrl);
            if (modelCache != null) {
                modelCache.put(model, width, height, url);
            }
        }
        return concreteLoader.loadData(url, width, height, options);
    }
}
