/*
 * Fills HomeTabView's bound views and peek-height dimension from the inflated layout. unbind
 * clears the view references again.
 */
package com.fenlazo.locator.presentation.maintabs.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class HomeTabView_ViewBinding implements Unbinder {
    private HomeTabView target;

    public HomeTabView_ViewBinding(HomeTabView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has the wrong type, so
        // binding fails right away.
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", ViewGroup.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", ViewGroup.class);
        target.bottomSheetContent = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_content, "field 'bottomSheetContent'", FrameLayout.class);
        target.shadedOverlay = Utils.findRequiredView(source, R.id.map_empty_overlay, "field 'shadedOverlay'");

        Context context = source.getContext();
        Resources res = context.getResources();

        // getDimensionPixelSize converts the dimension to whole pixels.
        target.defaultPeekHeight = res.getDimensionPixelSize(R.dimen.bottom_sheet_default_peek_height);
    }

    @Override
    public void unbind() {
        HomeTabView target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapContainer = null;
        target.bottomSheet = null;
        target.bottomSheetContent = null;
        target.shadedOverlay = null;
    }
}
