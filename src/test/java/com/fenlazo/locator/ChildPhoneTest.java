package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fenlazo.contentfiltering.CfTestSupport;
import com.fenlazo.contentfiltering.app.screens.MainActivity;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.presentation.child.ChildDashboardView;
import com.fenlazo.locator.presentation.signup.childwithlink.AppNotActivatedView;
import com.fenlazo.locator.presentation.signup.childwithlink.ChildWithLinkActivity;
import com.fenlazo.ring.gateway.model.DeviceStatus;
import com.fenlazo.ring.gateway.model.ManagedDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.gateway.GatewayServer;
import stubs.mdm.MdmServer;

/**
 * The child flavor on a child's phone: a fresh install waits for its activation link; the link the
 * parent texts signs the child in, pairs the phone with the device management server (the gateway
 * then shows it paired) and, once the phone is set up, the app opens on the child dashboard. Only
 * the parent's unlock code deactivates it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildPhoneTest {

    @Test
    public void theLinkTheParentTextsPairsThePhoneWhichOnlyTheParentsCodeDeactivates() {
        Application application = RuntimeEnvironment.getApplication();
        CfTestSupport.module();
        LocatorTestEnvironment.start();
        ParentDevice parent = new ParentDevice("fb-parent", "Pat");
        String childId = parent.addChild("Sam", "4155550123");

        AppRun fresh = AppRun.launch();
        fresh.until(() -> fresh.controller() instanceof AppNotActivatedView, 20000);
        assertTrue(fresh.activity() instanceof ChildWithLinkActivity);
        fresh.close();

        // The parent pairs the phone by SMS; on the phone, the text's link opens the app.
        String sms = parent.pairBySms(childId, "4155550123");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(sms.substring(sms.indexOf("ring://"))));
        // resolveActivity picks the manifest activity whose filter accepts the link; it returns
        // null when none does, and then this line throws.
        ActivityInfo handler = application.getPackageManager().resolveActivity(view, 0).activityInfo;
        // Setting the class name makes the launch explicit to that resolved activity.
        AppRun linked = AppRun.launch(view.setClassName(handler.packageName, handler.name));
        // shown() returns false while no MainActivity exists yet, so the wait keeps polling
        // instead of failing.
        linked.until(() -> shown(linked.activity(MainActivity.class), com.fenlazo.contentfiltering.app.R.id.pair_phone_button), 30000);

        // The link signed in the very child the parent added.
        assertEquals(childId, ServicesComponent.get().currentGroupAndUserService().getCurrentUser().MR().getId());
        MdmServer.Device device = MdmServer.device();
        assertNotNull(device);
        // Kept from this first read for its remove-app code, which the dialog needs later.
        ManagedDevice managed = GatewayServer.devices(childId).get(0);
        // The condition fetches the gateway's device list again on every check, so the status
        // change is seen.
        linked.until(() -> GatewayServer.devices(childId).get(0).getStatus() == DeviceStatus.ENROLLED, 10000);

        // The child turns the permissions on in the system's settings, then opens the app again.
        CfTestSupport.completeSetup();
        linked.close();
        AppRun again = AppRun.launch();
        again.until(() -> shown(again.activity(MainActivity.class), com.fenlazo.contentfiltering.app.R.id.pairing_complete_button), 30000);
        click(again.activity(MainActivity.class).findViewById(com.fenlazo.contentfiltering.app.R.id.pairing_complete_button));
        again.until(() -> again.controller() instanceof ChildDashboardView && again.texts().contains("Sam"), 30000);

        // The module's home screen, which opens the dashboard: a wrong code is refused, the parent's deactivates.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.until(() -> shown(home, com.fenlazo.contentfiltering.app.R.id.deactivate_button), 10000);
        click(home.findViewById(com.fenlazo.contentfiltering.app.R.id.deactivate_button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(com.fenlazo.contentfiltering.app.R.id.dialog_edit_text);
        View error = dialog.findViewById(com.fenlazo.contentfiltering.app.R.id.dialog_error_message);
        // Picks a code that can never equal the real one: "000000", or "111111" when the real code
        // is "000000".
        code.setText(managed.getRemoveAppCode().equals("000000") ? "111111" : "000000");
        click(dialog.findViewById(com.fenlazo.contentfiltering.app.R.id.dialog_btn_positive));
        // The error view was looked up before the tap; its becoming visible shows the refusal, and
        // device.unlocked still being false shows the server stayed locked.
        again.until(() -> error.getVisibility() == View.VISIBLE, 10000);
        assertFalse(device.unlocked);

        code.setText(managed.getRemoveAppCode());
        click(dialog.findViewById(com.fenlazo.contentfiltering.app.R.id.dialog_btn_positive));
        // All three must hold at once: the dashboard is shown, the server marked the device
        // unlocked, and the child module is signed out.
        again.until(() -> again.controller() instanceof ChildDashboardView && device.unlocked
                && !CfTestSupport.signedIn(), 20000);
    }

    /** A tap; ButterKnife takes the next one once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(MainActivity activity, int id) {
        // A null activity gives a null view, so the check returns false rather than throwing.
        View view = activity == null ? null : activity.findViewById(id);
        return view != null && view.isShown();
    }
}
