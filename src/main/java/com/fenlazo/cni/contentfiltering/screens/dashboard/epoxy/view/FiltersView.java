/*
 * Horizontal container that inflates the dashboard filters layout into itself. Nothing is bound
 * and there are no setters, so its content comes entirely from that layout.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fenlazo.locator.R;

public class FiltersView extends LinearLayout {

    public FiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        LayoutInflater.from(context)
                .inflate(R.layout.cf_dashboard_filters, this, true);
    }
}
