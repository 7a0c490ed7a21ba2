/*
 * Supplies strings, plurals and pixel sizes by forwarding each call to an Android Context or its
 * Resources. The constructor keeps the application context instead of the Context passed in.
 */
package com.fenlazo.locator.dagger.impl;

import android.content.Context;

import com.fenlazo.locator.R;
import com.fenlazo.locator.dagger.ResourceProvider;

import javax.inject.Inject;

public class ContextResourceProvider implements ResourceProvider {

    private final Context context;

    @Inject
    public ContextResourceProvider(final Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getString(final int id) {
        return context.getString(id);
    }

    @Override
    public final String getString(final int id, final Object... args) {
        return context.getString(id, args);
    }

    @Override
    public final String getQuantityString(final int quantity) {
        // The quantity is used twice: once to pick the plural form of one fixed plurals resource,
        // and once as the format argument. In English, for example, 1 picks the singular text and
        // 3 picks the plural text, each with the number filled in.
        return String.format(context.getResources()
                .getQuantityString(R.plurals.controls_dashboard_location_alert_subtitle, quantity), quantity);
    }

    @Override
    public int getDimenAsPixel(int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

}
