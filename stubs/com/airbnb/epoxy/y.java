// Stand-in for Epoxy's OnModelBoundListener under its obfuscated name y.
package com.airbnb.epoxy;

public interface y<T, V> {

    void a(T model, V view, int position);
}
