package com.fenlazo.contentfiltering.accessibility.listeners;

import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.fenlazo.contentfiltering.accessibility.ContentFilteringService;
import com.fenlazo.contentfiltering.accessibility.view.ViewFinder;
import com.fenlazo.contentfiltering.dagger.LibraryComponent;
import com.fenlazo.contentfiltering.model.Event;
import com.fenlazo.contentfiltering.utils.ComponentConstants;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

/**
 * Carries the automatic setup on once the user has turned the accessibility service on: it asks
 * for the device admin and accepts its screen, then asks for VPN consent, and tells the app (by
 * local broadcast) when setup starts, completes or fails.
 */
public class AutoSetupEventListener extends AccessibilityEventListener {

    static final String ACTION_SETUP_START = "com.fenlazo.contentfiltering.action.SETUP_START";
    static final String ACTION_SETUP_COMPLETE = "com.fenlazo.contentfiltering.action.SETUP_COMPLETE";
    static final String ACTION_SETUP_ERROR = "com.fenlazo.contentfiltering.action.SETUP_ERROR";
    static final String ACTIVATE_BUTTON_ID = "com.android.settings:id/action_button";

    private boolean started;
    private boolean deviceAdminRequested;
    private boolean vpnRequested;

    public AutoSetupEventListener(ContentFilteringService service) {
        super(service);
    }

    @Override
    public void onAccessibilityEvent(Event event) {
        LibraryComponent component = getComponent();
        LibPreferences preferences = component.getLibPreferences();
        if (!preferences.getAutoSetupActive().get()) {
            return;
        }
        if (!started) {
            started = true;
            broadcast(ACTION_SETUP_START);
        }

        ComponentName deviceAdmin = component.getComponentNameGenerator().getDeviceAdminComponent();
        boolean deviceAdminActive = component.getDevicePolicyManager().isAdminActive(deviceAdmin);
        try {
            if (!deviceAdminActive) {
                if (ComponentConstants.deviceAdminAdd.getClassName().equals(event.getClassName())) {
                    clickActivate(event.getSource());
                } else if (!deviceAdminRequested) {
                    deviceAdminRequested = true;
                    requestDeviceAdmin(deviceAdmin, preferences.getSetupDeviceAdminDescription().get());
                }
            } else if (!preferences.getVpnServiceEnabled().get()) {
                if (!vpnRequested) {
                    vpnRequested = true;
                    ContentFilteringHelperActivity.startVpnPrompt(service);
                }
            } else {
                preferences.getAutoSetupActive().set(false);
                preferences.getSetupError().set(false);
                broadcast(ACTION_SETUP_COMPLETE);
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            preferences.getAutoSetupActive().set(false);
            preferences.getSetupError().set(true);
            broadcast(ACTION_SETUP_ERROR);
        }
    }

    private void requestDeviceAdmin(ComponentName deviceAdmin, String explanation) {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdmin);
        if (!TextUtils.isEmpty(explanation)) {
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, explanation);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }

    private static void clickActivate(AccessibilityNodeInfo source) {
        AccessibilityNodeInfo activate = ViewFinder.findFirstByViewId(source, ACTIVATE_BUTTON_ID);
        if (activate != null) {
            activate.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            activate.recycle();
        }
    }

    private void broadcast(String action) {
        LocalBroadcastManager.getInstance(service).sendBroadcast(new Intent(action));
    }
}
