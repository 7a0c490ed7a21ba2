/*
 * Reacts to in-process setup broadcasts by starting and stopping the pairing and tooltip services.
 * register builds a receiver for the three setup actions and attaches it to LocalBroadcastManager,
 * so only broadcasts sent through that same manager reach it. The caller must keep the returned
 * instance and pass it back through unregister with the same context. Dependencies are injected
 * lazily on the first broadcast that has an action, and each service is checked against the
 * running-services list before it is started or stopped.
 */
package com.fenlazo.contentfiltering.app.receivers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.fenlazo.contentfiltering.app.application.CFChildComponentHolder;
import com.fenlazo.contentfiltering.app.dagger.AppComponent;
import com.fenlazo.contentfiltering.app.screens.services.PairingPhoneService;
import com.fenlazo.contentfiltering.app.screens.services.SetupToolTipService;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;

import javax.inject.Inject;

public class AutoSetupReceiver extends BroadcastReceiver {

    /**
     * Null until the first handled broadcast; it also marks whether injection has already run.
     */
    private AppComponent appComponent;

    @Inject
    protected DataStore dataStore;

    public static AutoSetupReceiver register(final Context context) {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenlazo.contentfiltering.action.SETUP_START");
        filter.addAction("com.fenlazo.contentfiltering.action.SETUP_COMPLETE");
        filter.addAction("com.fenlazo.contentfiltering.action.SETUP_ERROR");
        AutoSetupReceiver receiver = new AutoSetupReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        return receiver;
    }

    public void unregister(final Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {
            if (appComponent == null) {
                appComponent = CFChildComponentHolder.getAppComponent();
                // Must run before the switch, since the setup-start case writes through dataStore.
                appComponent.inject(this);
            }
            switch (intent.getAction()) {
                case "com.fenlazo.contentfiltering.action.SETUP_START":
                    // Records that onboarding began, then swaps the tooltip service for the
                    // pairing service. The running check stops a second start command from
                    // reaching a pairing service that is already up.
                    dataStore.getOnboardingStarted().set(true);
                    stopServiceIfRunning(context, SetupToolTipService.class);
                    if (!isServiceRunning(context, PairingPhoneService.class)) {
                        context.startService(new Intent(context, PairingPhoneService.class));
                    }
                    break;
                case "com.fenlazo.contentfiltering.action.SETUP_COMPLETE":
                    // Completion and error both tear down the two setup services in the same way.
                    stopServiceIfRunning(context, SetupToolTipService.class);
                    stopServiceIfRunning(context, PairingPhoneService.class);
                    break;
                case "com.fenlazo.contentfiltering.action.SETUP_ERROR":
                    stopServiceIfRunning(context, SetupToolTipService.class);
                    stopServiceIfRunning(context, PairingPhoneService.class);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only calls stopService when the class appears among the running services.
     */
    private static void stopServiceIfRunning(Context context, Class<?> serviceClass) {
        if (isServiceRunning(context, serviceClass)) {
            final Intent intent = new Intent(context, serviceClass);
            context.stopService(intent);
        }
    }

    private static boolean isServiceRunning(final Context context, final Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. A match is by fully qualified class
        // name, so any running PairingPhoneService instance counts as running.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName()
                    .equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
