/*
 * Butter Knife binding that puts the view with the recycler_view id into the controller's
 * recyclerView field. unbind() clears that field again, and it may only be called once per
 * binding.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AppControlsAddWebsiteController_ViewBinding implements Unbinder {
    private AppControlsAddWebsiteController target;

    public AppControlsAddWebsiteController_ViewBinding(AppControlsAddWebsiteController target, View source) {
        this.target = target;

        // This throws when the view is missing or is not a RecyclerView, so the layout must
        // contain a RecyclerView with this id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AppControlsAddWebsiteController target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
