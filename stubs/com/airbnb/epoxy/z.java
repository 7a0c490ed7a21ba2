// Stand-in for Epoxy's OnModelClickListener under its obfuscated name z.
package com.airbnb.epoxy;

import android.view.View;

public interface z<T, V> {

    void a(T model, V parentView, View clickedView, int position);
}
