// Stand-in for Glide 4's load.model.ModelCache, written from the app's calls: remembers what a model at a size turned into.
package com.bumptech.glide.load.model;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModelCache<A, B> {

    private static final int DEFAULT_SIZE = 250;

    private final Map<List<Object>, B> cache;

    public ModelCache() {
        this(DEFAULT_SIZE);
    }

    public ModelCache(final int size) {
        cache = new LinkedHashMap<List<Object>, B>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<List<Object>, B> eldest) {
                return size() > size;
            }
        };
    }

    public synchronized B get(A model, int width, int height) {
        return cache.get(Arrays.<Object>asList(model, width, height));
    }

    public synchronized void put(A model, int width, int height, B value) {
        cache.put(Arrays.<Object>asList(model, width, height), value);
    }

    public synchronized void clear() {
        cache.clear();
    }
}
