/*
 * Holder type for dialog recycler adapters; it passes the item view straight to
 * CNIRecyclerViewHolder.
 */
package com.fenlazo.cni.ui.dialog;

import android.view.View;

import com.fenlazo.cni.ui.CNIRecyclerViewHolder;

public class RecyclerDialogViewHolder extends CNIRecyclerViewHolder {

    public RecyclerDialogViewHolder(View v) {
        super(v);
    }

    public static interface OnClickListener {
    }
}
