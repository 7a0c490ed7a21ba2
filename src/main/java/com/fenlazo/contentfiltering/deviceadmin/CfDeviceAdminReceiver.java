/*
 * Device admin receiver that injects itself from the library component on its first broadcast,
 * since the system creates receivers without Dagger. Enable and disable events are rebroadcast as
 * a status-changed action that only holders of the status permission receive. On a disable request
 * it returns the stored description while the lock feature is on, and null otherwise, so no
 * message is shown.
 */
package com.fenlazo.contentfiltering.deviceadmin;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlazo.contentfiltering.dagger.DaggerWrapper;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

import javax.inject.Inject;

/**
 * The library's device admin: it tells the app when the admin is turned on or off, and while the
 * app's features are locked it shows the setup explanation when the user asks to turn it off.
 */
public class CfDeviceAdminReceiver extends DeviceAdminReceiver {

    static final String ACTION_DEVICE_ADMIN_STATUS_CHANGED = "com.fenlazo.contentfiltering.action.DEVICE_ADMIN_STATUS_CHANGED";

    @Inject
    protected LibPreferences libPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must come before super.onReceive, which dispatches to the callbacks below that
        // read libPreferences.
        if (libPreferences == null) {
            DaggerWrapper.getLibraryComponent().injectDeviceAdminReceiver(this);
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onEnabled(Context context, Intent intent) {
        broadcastStatus(context);
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        broadcastStatus(context);
    }

    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        return libPreferences.getLockFeature().get() ? libPreferences.getSetupDeviceAdminDescription().get() : null;
    }

    private void broadcastStatus(Context context) {
        context.sendBroadcast(new Intent(ACTION_DEVICE_ADMIN_STATUS_CHANGED), "com.fenlazo.contentfiltering.permission.Status");
    }
}
