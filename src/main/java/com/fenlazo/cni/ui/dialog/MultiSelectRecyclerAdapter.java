package com.fenlazo.cni.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;

/**
 * Adapter for retrieving checked items and setting checked items.
 */
public abstract class MultiSelectRecyclerAdapter<V> extends RecyclerView.Adapter<RecyclerDialogViewHolder> {
    /**
     * Maps adapter positions to their checked state.
     */
    public abstract SparseBooleanArray getCheckedItemPositions();
    public abstract void setItemChecked(int position, boolean checked);
}
