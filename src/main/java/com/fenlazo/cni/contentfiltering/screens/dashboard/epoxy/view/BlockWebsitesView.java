/*
 * Inflates a fixed dashboard list-item layout into this LinearLayout and binds it with
 * ButterKnife. It has no setters, so the item shows only what that layout defines.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenlazo.locator.R;

public class BlockWebsitesView extends LinearLayout {

    protected Context context;

    public BlockWebsitesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing true for attachToRoot makes this view the parent of the inflated children.
        LayoutInflater.from(context)
                .inflate(R.layout.cf_dashboard_list_item_block_websites, this, true);
        ButterKnife.bind(this);
    }
}
