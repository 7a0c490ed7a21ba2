// Stand-in for Epoxy's OnModelVisibilityStateChangedListener under its obfuscated name ab.
package com.airbnb.epoxy;

public interface ab<T, V> {

    void a(T model, V view, int visibilityState);
}
