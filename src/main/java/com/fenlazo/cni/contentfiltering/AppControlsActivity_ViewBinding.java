/*
 * Binds an AppControlsActivity's views and back icons to its fields and clears the view fields
 * again on unbind. The constructor finds each view by id under a root view and loads both icons
 * from that view's context. The view fields are set only between binding and unbind.
 */
package com.fenlazo.cni.contentfiltering;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.cni.ui.TitleBar;
import com.fenlazo.locator.R;

public class AppControlsActivity_ViewBinding implements Unbinder {
    private AppControlsActivity activity;

    /**
     * The window's decor view is the root, so the views are looked up across the whole window.
     */
    public AppControlsActivity_ViewBinding(AppControlsActivity app_distribution_controls_activity) {
        this(app_distribution_controls_activity, app_distribution_controls_activity.getWindow().getDecorView());
    }

    public AppControlsActivity_ViewBinding(AppControlsActivity app_distribution_controls_activity, View view) {
        this.activity = app_distribution_controls_activity;
        // Utils.findRequiredViewAsType throws if the id is missing or the view has a different
        // type. The quoted field name goes into that error message.
        app_distribution_controls_activity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar_id, "field 'titleBar'", TitleBar.class);
        app_distribution_controls_activity.bannerContainer = Utils.findRequiredViewAsType(view, R.id.banner_container, "field 'bannerContainer'", ViewGroup.class);
        app_distribution_controls_activity.viewContainer = Utils.findRequiredViewAsType(view, R.id.conductor_view_container, "field 'viewContainer'", ViewGroup.class);
        Context context = view.getContext();
        app_distribution_controls_activity.backArrowIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back);
        // The icons come from the root view's context. Unbind leaves them set and clears only the
        // three views.
        app_distribution_controls_activity.backCloseIcon = ContextCompat.getDrawable(context, R.drawable.ic_close_black_24dp);
    }

    @Override
    public void unbind() {
        AppControlsActivity app_distribution_controls_activity = this.activity;
        if (app_distribution_controls_activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing activity before the fields means a second unbind hits the check above and
        // throws.
        this.activity = null;
        app_distribution_controls_activity.titleBar = null;
        app_distribution_controls_activity.bannerContainer = null;
        app_distribution_controls_activity.viewContainer = null;
    }
}
