package com.fenlazo.locator.util;

import android.os.Bundle;

/**
 * Helper class for adding values to a Bundle in a fluent-style manner.
 */
public class BundleBuilder {

    /**
     * Public, so callers can read the Bundle directly; every put writes into this same instance.
     */
    public final Bundle bundle;

    public BundleBuilder() {
        this(new Bundle());
    }

    /**
     * Writes go into the given Bundle, so the caller sees every change.
     */
    public BundleBuilder(final Bundle bundle) {
        this.bundle = bundle;
    }

    public final BundleBuilder putString(final String key, final String value) {
        bundle.putString(key, value);
        return this;
    }
}
