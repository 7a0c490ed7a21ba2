// Alias for EasyAdapter's ItemViewHolder (uk.co.ribot:easyadapter:1.5.0) under its obfuscated name d.
package uk.co.ribot.easyadapter;

import android.view.View;

public abstract class d<T> extends ItemViewHolder<T> {

    public d(View view) {
        super(view);
    }

    public d(View view, T item) {
        super(view, item);
    }
}
