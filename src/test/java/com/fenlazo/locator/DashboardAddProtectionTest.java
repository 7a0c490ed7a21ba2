/*
 * Opens the parent's dashboard on a child whose phone has no protection, waits for "Add
 * protection" and taps the button in the UnprovisionedView widget. The next started intent must
 * open AppControlsActivity, named by string, with the child's id and name and "highlights" as its
 * source extra.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenlazo.locator.presentation.dashboard.unprovisioned.UnprovisionedView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A child whose phone has no app controls yet shows "add protection" in place of the location
 * widget; tapping it opens app controls for that child.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardAddProtectionTest {

    private DashboardFamily family;
    private String sam;

    @Before
    public void setUp() {
        family = new DashboardFamily();
        // The id returned here is what the USER_ID extra must carry.
        sam = family.addChild("Sam", "4155550123");
    }

    @Test
    public void addProtectionOpensAppControlsForTheChild() {
        AppRun app = family.openDashboard("Sam");
        app.until(() -> app.texts().contains("Add protection"), 20000);

        DashboardFamily.click(DashboardFamily.widget(app, UnprovisionedView.class), R.id.btn_add_protection);
        // Read right after the tap, so it is the intent that tap started.
        Intent appControls = DashboardFamily.nextStarted();
        assertEquals("com.fenlazo.cni.contentfiltering.AppControlsActivity", appControls.getComponent().getClassName());
        assertEquals(sam, appControls.getStringExtra("stallone.USER_ID"));
        assertEquals("Sam", appControls.getStringExtra("stallone.USER_NAME"));
        assertEquals("highlights", appControls.getStringExtra("stallone.SOURCE"));
    }
}
