/*
 * Header row view: a vertical, centred LinearLayout that inflates the header layout into itself
 * and has no setters or state.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fenlazo.locator.R;

public class AddWebsiteHeaderView extends LinearLayout {

    public AddWebsiteHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Gravity.CENTER centres the inflated children on both axes.
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.cf_add_website_header_view, this, true);
    }

}
