/*
 * Adds a child without protecting the phone and opens the dashboard once the child's call text
 * shows. It then walks the action bar: the settings menu item must bring up the settings tab, and
 * back must return to the dashboard. Last, the selector's last entry must open the add-family
 * activity with "dashboard" as its source extra.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenlazo.locator.presentation.addfamily.AddFamilyActivity;
import com.fenlazo.locator.presentation.dashboard.DashboardView;
import com.fenlazo.locator.presentation.maintabs.settings.SettingsTabView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's action bar: the settings item opens settings, the "+" in the selector adds family. */
@RunWith(RobolectricTestRunner.class)
public class DashboardNavigationTest {

    private DashboardFamily family;

    @Before
    public void setUp() {
        family = new DashboardFamily();
        family.addChild("Sam", "4155550123");
    }

    @Test
    public void settingsAndAddFamilyOpenFromTheActionBar() {
        AppRun app = family.openDashboard("Call Sam");

        // Goes through the shadow activity, so the click reaches the activity's options item
        // handling as a real menu tap would.
        shadowOf(app.activity()).clickMenuItem(R.id.action_settings);
        app.until(() -> app.controller() instanceof SettingsTabView, 20000);
        app.activity().onBackPressed();
        // Waiting for the dashboard again ensures the selector below belongs to the restored
        // screen.
        app.until(() -> app.controller() instanceof DashboardView, 20000);

        // Back on the dashboard, the selector shows Sam and the "+".
        app.until(() -> selector(app).getChildCount() == 2, 20000);
        // Two children means one entry for the child and the "+"; index 1 is the last. With more
        // children the "+" would move to a later index.
        selector(app).getChildAt(1).performClick();
        app.until(() -> app.activity() instanceof AddFamilyActivity, 20000);
        Intent addFamily = app.activity().getIntent();
        assertEquals("dashboard", addFamily.getStringExtra("stallone.SOURCE"));
    }

    /**
     * Looked up again on every call rather than stored, so each wait reads the list of the
     * activity currently shown.
     */
    private static RecyclerView selector(AppRun app) {
        return app.activity().findViewById(R.id.dashboard_actionbar_recycle_view);
    }
}
