package com.fenlazo.contentfiltering.accessibility.listeners;

import android.view.accessibility.AccessibilityNodeInfo;

import com.fenlazo.contentfiltering.accessibility.ContentFilteringService;
import com.fenlazo.contentfiltering.accessibility.view.ViewFinder;
import com.fenlazo.contentfiltering.model.Event;
import com.fenlazo.contentfiltering.utils.ComponentConstants;

/**
 * During automatic setup, accepts the system's VPN consent dialog that the library opened itself.
 */
public class VpnPromptListener extends AccessibilityEventListener {

    static final String OK_BUTTON_ID = "android:id/button1";

    public VpnPromptListener(ContentFilteringService service) {
        super(service);
    }

    @Override
    public void onAccessibilityEvent(Event event) {
        VpnEventHelper vpnEventHelper = getComponent().getVpnEventHelper();
        if (!ComponentConstants.confirmDialog.getPackageName().equals(event.getPackageName())
                || !getComponent().getLibPreferences().getAutoSetupActive().get()
                || !vpnEventHelper.isPromptExpected()) {
            return;
        }
        AccessibilityNodeInfo okButton = ViewFinder.findFirstByViewId(event.getSource(), OK_BUTTON_ID);
        if (okButton != null) {
            okButton.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            okButton.recycle();
            vpnEventHelper.onPromptHandled();
        }
    }
}
