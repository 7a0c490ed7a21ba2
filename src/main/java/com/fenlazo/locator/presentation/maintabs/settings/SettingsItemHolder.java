/*
 * Holds one settings row: it binds the optional title view and passes taps anywhere on the row to
 * the listener, along with the item currently assigned to the holder.
 */
package com.fenlazo.locator.presentation.maintabs.settings;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.locator.R;

/**
 * Default ViewHolder for binding setting items in the RecyclerView
 */
class SettingsItemHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.settings_item_title)
    TextView title;

    /**
     * SettingsListAdapter.onBindViewHolder sets this field. The click lambda reads it at tap time,
     * so a recycled holder reports its latest bound item, and null before its first bind.
     */
    SettingItem item;

    SettingsItemHolder(View itemView, SettingsTabContract.SettingsItemListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(v -> listener.onItemSelected(item));
    }

}
