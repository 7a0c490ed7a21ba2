/*
 * Reacts to Firebase Cloud Messaging events: a data message with a "hash" key triggers a
 * device-config poll, and a token refresh re-reports the current setup state. Both paths run on
 * one lazily created shared instance whose DeviceManager is injected when it is constructed, and
 * neither lets a failure reach the caller.
 */
package com.fenlazo.contentfiltering.app.utils.pushnotification;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.fenlazo.contentfiltering.ContentFiltering;
import com.fenlazo.contentfiltering.app.application.CFChildComponentHolder;
import com.fenlazo.contentfiltering.app.jobs.DeviceConfigJob;
import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.model.SetupStatus;

import io.reactivex.h.a_2;

import javax.inject.Inject;

public class CfFcmMessageProcessor {

    private static CfFcmMessageProcessor instance;

    @Inject
    protected DeviceManager deviceManager;

    /**
     * Synchronized so concurrent first callers cannot create two instances; the app component from
     * CFChildComponentHolder must already exist at the first call, because the constructor injects
     * at once.
     */
    public static synchronized CfFcmMessageProcessor getInstance() {
        if (instance == null) {
            instance = new CfFcmMessageProcessor();
        }
        return instance;
    }

    private CfFcmMessageProcessor() {
        CFChildComponentHolder.getAppComponent().inject(this);
    }

    /**
     * Only the presence of "hash" matters; its value is never read, and messages without it do
     * nothing.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Data Message
        if (remoteMessage.getData().containsKey("hash")) {
            getDeviceConfig();
        }
    }

    /**
     * Polls only when the authentication check yields true; a null or false result schedules
     * nothing. A non-null Throwable from the poll is rethrown so it ends in the same catch as any
     * exception from the DeviceManager calls.
     */
    private void getDeviceConfig() {
        try {
            Boolean isAuthOptional = deviceManager.isAuthenticated().MR();
            if (isAuthOptional != null && isAuthOptional) {
                Throwable getDeviceConfig = deviceManager.pollForDeviceConfig().MK();
                if (getDeviceConfig != null) {
                    DeviceConfigJob.scheduleJobImmediately();
                    throw getDeviceConfig;
                }
                DeviceConfigJob.scheduleJobPeriodically();
            }
        } catch (Throwable e) {
            // Errors are ignored; a retry job is scheduled when polling fails
        }
    }

    /**
     * The token from getToken is discarded. The VPN flag maps to ON or OFF from isVpnEnabled(),
     * and both lambdas passed at the end are empty, so no outcome of the update is acted on here.
     */
    public void onTokenRefresh() {
        FirebaseInstanceId.getInstance().getToken();

        deviceManager.updateSetupStatus(ContentFiltering.isAccessibilityEnabled(),
            ContentFiltering.isDeviceAdminEnabled(),
            ContentFiltering.isVpnEnabled() ? SetupStatus.VpnEnum.ON : SetupStatus.VpnEnum.OFF)
                .ML().c(a_2.Hm()).a(() -> {
                }, o -> {
                });
    }

}
