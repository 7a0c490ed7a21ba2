/*
 * Shared base for RecyclerView lists. Adapter keeps a raw List of items and binds each one to a
 * Holder subclass, which ButterKnife-binds its views on creation. Adapter calls bindItem on bind
 * and releaseImage when a row is recycled. It calls toggleSelection on a tap once
 * setOnItemClickListener has been called for that holder. Holders must extend Holder, because the
 * adapter casts to it.
 */
package com.fenlazo.locator.presentation.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Base classes for lists whose rows bind one item each.
 */
public final class BaseRecycler {

    private BaseRecycler() {
    }

    /**
     * Holds the shown items and binds each to its row.
     */
    public abstract static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Starts empty, so getItemCount is 0 before setItems is called.
         */
        private List items = new ArrayList();

        /** Replaces the shown items. */
        public void setItems(List items) {
            // The list is stored as given, not copied. Passing null makes the next getItemCount
            // throw NullPointerException.
            this.items = items;
            // Redraws every row, with no per-item change animations.
            notifyDataSetChanged();
        }

        public Object getItem(int position) {
            // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
            return items.get(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * A holder that does not extend Holder fails the cast with ClassCastException.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((Holder) holder).bindItem(getItem(position));
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            // The base handling runs first, then the holder drops its image.
            super.onViewRecycled(holder);
            ((Holder) holder).releaseImage();
        }

        /** A tap on the row toggles the holder's selection. */
        protected final void setOnItemClickListener(Holder holder) {
            // The lambda captures this one holder, so each holder needs its own call.
            holder.itemView.setOnClickListener(v -> holder.toggleSelection());
        }
    }

    /**
     * A row, with its views bound by ButterKnife.
     */
    public abstract static class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
            // Binds the annotated fields at construction, so they are ready before the first
            // bindItem.
            ButterKnife.bind(this, itemView);
        }

        /** Shows the item in the row. */
        public abstract void bindItem(Object item);

        /** Lets go of the image the row shows, when the row is recycled. */
        public void releaseImage() {
        }

        /** Toggles the row's selection, when the row is tapped. */
        public void toggleSelection() {
        }
    }
}
