// Stand-in for Epoxy's GeneratedModel under its obfuscated name r (a = handlePreBind, bF = handlePostBind).
package com.airbnb.epoxy;

public interface r<T> {

    void a(q holder, T objectToBind, int position);

    void bF(int position);
}
