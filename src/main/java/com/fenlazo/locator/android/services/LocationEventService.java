/*
 * Location service that wires itself up through its own injector in prepareService, supplies the
 * notification shown while it runs, and hands each location to LocationPublisherService. The
 * injected fields stay null until prepareService has run, so getNotification and onLocationEvent
 * depend on that call coming first.
 */
package com.fenlazo.locator.android.services;

import android.app.Notification;
import android.location.Location;

import com.fenlazo.android_location.LocationNotification;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.location.LocationPublisherService;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.notification.NotificationChannels;
import com.fenlazo.locator.presentation.notification.NotificationModule;
import com.fenlazo.locator.presentation.notification.RingNotifications;
import com.fenlazo.util.debug.Log;

import dagger.internal.Preconditions;

import javax.inject.Inject;

/**
 * Publishes each location the app is notified of (see {@link LocationNotification}). Its
 * dependencies are injected in prepareService.
 */
public class LocationEventService extends LocationNotification.LocationEventService {

    @ActivityScope
    interface Injector {
        void inject(LocationEventService service);
    }

    @Inject
    LocationPublisherService locationPublisherService;

    @Inject
    NotificationChannels notificationChannels;

    @Override
    public final void prepareService() {
        super.prepareService();

        DaggerLocationEventService_Injector.Builder builder = DaggerLocationEventService_Injector.builder();
        // checkNotNull throws here if the component has not been set up, so the service fails at
        // preparation rather than on its first event.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        if (builder.notificationModule == null) {
            builder.notificationModule = new NotificationModule();
        }
        // After this call locationPublisherService and notificationChannels are set;
        // getNotification dereferences notificationChannels without a check.
        new DaggerLocationEventService_Injector(builder).inject(this);
    }

    @Override
    public Notification getNotification() {
        // The channel id comes from the injected NotificationChannels, so the notification is
        // posted on the location channel that class manages.
        String channelId = notificationChannels.getLocationChannelId();
        return RingNotifications.createBuilder(getApplicationContext(), channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notif_active_location_message))
                .build();
    }

    /**
     * Blocks until the location is published, since the service stops after each event.
     */
    @Override
    public final void onLocationEvent(Location location) {
        // Any Throwable the chain returns is logged, not rethrown, so a failed publish does not
        // end in an exception from this callback.
        Throwable error = locationPublisherService.publishLocation(location).MZ().MK();
        if (error != null) {
            Log.errorThrowable(error);
        }
    }
}
