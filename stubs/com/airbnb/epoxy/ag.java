// Stand-in for Epoxy's WrappedEpoxyModelClickListener under its obfuscated name ag: a click listener that reports the model, its row view and the row's position.
package com.airbnb.epoxy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ag<T, V> implements View.OnClickListener {

    private final T model;
    private final z<T, V> listener;
    private q holder;
    private V view;

    public ag(T model, z<T, V> listener) {
        this.model = model;
        this.listener = listener;
    }

    /** Remembers the holder and row view this listener is bound to. */
    public void a(q holder, V view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View clickedView) {
        if (listener == null || holder == null) {
            return;
        }
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            listener.a(model, view, clickedView, position);
        }
    }
}
