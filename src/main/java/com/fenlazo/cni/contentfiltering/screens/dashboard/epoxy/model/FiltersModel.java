/*
 * Base for the filters row with no bound data: F leaves the view untouched and the span-size
 * method returns its argument.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model;

import com.airbnb.epoxy.n;

public abstract class FiltersModel extends n {
    @Override
    public final int getSpanSize$4868d301(int i) {
        return i;
    }

    @Override
    public final void F(final Object object) {

    }
}
