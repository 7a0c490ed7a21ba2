// Stand-in for Epoxy's EpoxyViewHolder under its obfuscated name q: the row's holder, bound to one model at a time.
package com.airbnb.epoxy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class q extends RecyclerView.ViewHolder {

    private n model;

    public q(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    void bind(n model, int position) {
        this.model = model;
        if (model instanceof r) {
            ((r) model).a(this, itemView, position);
        }
        model.F(itemView);
        if (model instanceof r) {
            ((r) model).bF(position);
        }
    }

    @SuppressWarnings("unchecked")
    void unbind() {
        if (model != null) {
            model.unbind(itemView);
            model = null;
        }
    }

    public n getModel() {
        return model;
    }
}
