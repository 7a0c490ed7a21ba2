// Stand-in for Glide 4's load.model.GlideUrl, written from the app's calls: an http(s) address to load from.
package com.bumptech.glide.load.model;

import java.net.MalformedURLException;
import java.net.URL;

public class GlideUrl {

    private final String url;

    public GlideUrl(String url) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.url = url;
    }

    public GlideUrl(URL url) {
        this(url.toString());
    }

    public URL toURL() throws MalformedURLException {
        return new URL(url);
    }

    public String toStringUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        // Glide also compares headers, but this stub has none, so only the string counts.
        return o instanceof GlideUrl && url.equals(((GlideUrl) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
