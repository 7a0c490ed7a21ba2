/*
 * Shows a list of SettingItem values in a RecyclerView. getItemViewType maps each item to a type,
 * onCreateViewHolder picks a layout and holder by that type, and onBindViewHolder places the item
 * and its label into the holder. Every row holder it creates shares the one listener passed at
 * construction.
 */
package com.fenlazo.locator.presentation.maintabs.settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlazo.locator.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, keeping a reference rather
     * than a copy; a null list makes getItemCount throw.
     */
    private List<SettingItem> items = new ArrayList<>();

    private final SettingsTabContract.SettingsItemListener listener;

    /**
     * Produces an adapter to present {@link SettingItem} presented to user in a list and get notified when an item is selected.
     *
     * @param items list of {@link SettingItem} to present
     * @param listener Listener to get notified when an item is selected
     */
    public SettingsListAdapter(List<SettingItem> items, SettingsTabContract.SettingsItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder viewHolder;
        final View view;

        // Type 2 gets the separator layout and a holder with no bindings. Types 0 and 1, and any
        // other value, get the default row with click handling.
        switch (viewType) {
            case 2:
                view = inflateItemView(R.layout.list_item_settings_separator, parent);
                viewHolder = new Separator(view);
                break;

            case 0:
            case 1:
            default:
                view = inflateItemView(R.layout.list_item_settings_default, parent);
                viewHolder = new SettingsItemHolder(view, listener);
                break;
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object item;
        // The type is recomputed from the position, so the cast below matches the holder that
        // onCreateViewHolder made for that same type.
        final int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
            case 1:
                item = items.get(position);

                SettingsItemHolder holder = (SettingsItemHolder) viewHolder;
                holder.item = (SettingItem) item;

                // title is null when the default layout lacks that view, in which case the label
                // is skipped instead of throwing.
                if (holder.title != null) {
                    holder.title.setText(item.toString());
                }

                break;
            case 2:
            default:
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        SettingItem item;
        int viewType;

        item = items.get(position);

        // All seven constants map to 0, so every current item uses the default row; for example,
        // LOGOUT at any position yields 0. A null element throws a NullPointerException when
        // switched on.
        switch (item) {
            case MANAGE_FAMILY:
            case FEEDBACK:
            case PRIVACY_POLICY:
            case TERMS_SERVICE:
            case LICENSES:
            case ABOUT:
            case LOGOUT:
                viewType = 0;
                break;
            default:
                viewType = 1;
                break;
        }

        return viewType;
    }

    private static View inflateItemView(int layoutId, ViewGroup parent) {
        // Passing false for attachToRoot uses the parent only for layout params and leaves
        // attaching the view to the RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    private static class Separator extends RecyclerView.ViewHolder {

        Separator(View view) {
            super(view);
        }
    }
}
