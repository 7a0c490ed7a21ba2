/*
 * Builds a family with Alex and Sam, and gives Sam an enrolled phone, a School place and a
 * location at that place reported ten minutes ago. The test opens the dashboard on Alex, taps Sam
 * in the action-bar selector and waits for Sam's widgets. These must show the name, a low-battery
 * text once battery reports arrive, and a location line starting "At School" and ending "min ago".
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.fenlazo.locator.presentation.dashboard.basicinfo.BasicInfoView;
import com.fenlazo.ring.gateway.model.DeviceStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import stubs.gateway.GatewayServer;

/**
 * A parent picks a child in the dashboard's action-bar selector and sees that child's name,
 * battery and last location.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardChildPickerTest {

    private DashboardFamily family;
    private String sam;

    @Before
    public void setUp() {
        family = new DashboardFamily();
        family.addChild("Alex", "4155550100");
        sam = family.addChild("Sam", "4155550123");
        family.protect(sam, DeviceStatus.ENROLLED);
        family.otherPhone.addPlace("School", 37.7793, -122.4193, 150);
        // At the place's own coordinates, so the location falls inside School; the 10 × 60000 =
        // 600,000 ms offset is what the "min ago" text below reflects.
        GatewayServer.addLocation(sam, 37.7793, -122.4193, 20f, new Date(System.currentTimeMillis() - 10 * 60000));
    }

    @Test
    public void pickingAChildShowsTheirNameBatteryAndLocation() {
        // The selector lists the children by name, Alex first, and the dashboard starts on Alex.
        AppRun app = family.openDashboard("Alex");

        RecyclerView selector = app.activity().findViewById(R.id.dashboard_actionbar_recycle_view);
        // Three entries are expected for the two children.
        assertEquals(3, selector.getAdapter().getItemCount());
        // Index 1 is the second row, Sam, since Alex comes first.
        selector.getChildAt(1).performClick();
        app.until(() -> app.texts().contains("Call Sam"), 20000);
        assertEquals("Sam", DashboardFamily.text(DashboardFamily.widget(app, BasicInfoView.class), R.id.text_user_name));

        // Sam's phone reports its battery every now and then, as its battery job does.
        family.reportBatteryUntil(app, sam, 15, () -> app.texts().contains("Low battery"));
        // The location line is matched by its start and end, because the minutes in between depend
        // on when the check runs.
        app.until(() -> app.texts().stream().anyMatch(text -> text.startsWith("At School") && text.endsWith("min ago")), 30000);
    }
}
