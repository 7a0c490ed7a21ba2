package com.fenlazo.cni.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A {@link RecyclerView.ViewHolder} that binds its annotated {@link View} fields with ButterKnife.
 */
public class CNIRecyclerViewHolder extends RecyclerView.ViewHolder {

    public CNIRecyclerViewHolder(View view) {
        super(view);
        // Binding happens here, before subclass field initializers run. An explicit initializer on
        // a bound field would overwrite the bound view.
        ButterKnife.bind(this, view);
    }

}
