/*
 * Opens the child dashboard activity with a panel display state and then closes the calling
 * activity. The three navigate methods differ only in the state string they pass.
 */
package com.fenlazo.contentfiltering.app.screens;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

public class ChildDashboardRouter {
    /**
     * Private, so the static helpers are used without creating instances.
     */
    private ChildDashboardRouter() {

    }

    public static void navigateToChildDashboardConnected(final Activity activity) {
        navigateToChildActivity(activity, "SHOW_STATUS_CONNECTED");
    }

    public static void navigateToChildDashboardDisconnected(final Activity activity) {
        navigateToChildActivity(activity, "SHOW_STATUS_DISCONNECTED");
    }

    public static void navigateToChildDashboardDeactivating(final Activity activity) {
        navigateToChildActivity(activity, "SHOW_STATUS_DEACTIVATING");
    }

    public static void navigateToChildActivity(final Activity activity, final String state) {
        // The target is named by a class name string rather than a class literal, so it is
        // resolved at run time within the caller's package; startActivity throws if no such
        // activity exists.
        ComponentName componentName =
                new ComponentName(activity, "com.fenlazo.locator.presentation.child.ChildDashboardActivity");
        Intent intent = new Intent().setComponent(componentName);
        intent.putExtra("PanelDisplayState", state);
        activity.startActivity(intent);
        // Finishing after the start removes the caller from the back stack, so pressing back does
        // not return to it.
        activity.finish();
    }
}
