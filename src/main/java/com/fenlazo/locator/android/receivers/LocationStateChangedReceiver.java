/*
 * Reacts to changes in the system location mode or the app's location permission by publishing the
 * new state and broadcasting it on the EventBus. Each callback first injects both service fields
 * through DaggerLocationStateChangedReceiver_Injector. It then updates the publisher service and
 * the local device state service. Finally it posts a SystemLocationStateChangedEvent built from
 * each LocationStateEvent that the local service's current state stream emits.
 */
package com.fenlazo.locator.android.receivers;

import com.fenlazo.android_location.LocationModeChangedReceiver;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.location.LocalDeviceLocationStateService;
import com.fenlazo.locator.bizlogic.location.LocationStatePublisherService;
import com.fenlazo.locator.data.entity.event.LocationStateEvent;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.events.SystemLocationStateChangedEvent;

import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class LocationStateChangedReceiver extends LocationModeChangedReceiver {

    @ActivityScope
    interface Injector {
        void inject(LocationStateChangedReceiver target);
    }

    @Inject
    LocationStatePublisherService locationStatePublisherService;

    @Inject
    LocalDeviceLocationStateService localDeviceLocationStateService;

    @Inject
    public LocationStateChangedReceiver () {
    }

    @Override
    public final void onLocationStateChanged(boolean isAppAuthorized, boolean isLocationEnabled) {
        // Initialize receiver
        DaggerLocationStateChangedReceiver_Injector.Builder builder = DaggerLocationStateChangedReceiver_Injector.builder();
        // Injection runs on every callback, so both fields stay null until a call reaches this
        // point. A missing ServicesComponent throws here.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        DaggerLocationStateChangedReceiver_Injector graph = new DaggerLocationStateChangedReceiver_Injector(builder);
        graph.inject(this);

        // Update states
        locationStatePublisherService.updateLocationState(isLocationEnabled, isAppAuthorized).MM();

        // Both services take enabled first and authorization second, which is the reverse of this
        // callback's parameter order. The second lambda handles errors only by reading their
        // message.
        localDeviceLocationStateService.updateLocationState(isLocationEnabled, isAppAuthorized)
                .a(localDeviceLocationStateService.getCurrentLocationStateStream())
                .MX()
                .a(locationStateEvent -> {
                    // Items arrive untyped and are cast. The posted event carries the
                    // service-enabled, authorized and user-sharing flags, in that order.
                    LocationStateEvent event = (LocationStateEvent) locationStateEvent;
                    EventBus.getDefault()
                            .post(new SystemLocationStateChangedEvent(event.getIsLocationServiceEnabled(),
                                                                    event.getIsAppAuthorized(),
                                                                    event.getIsUserSharingLocation()));
                }, t -> t.getMessage());
    }
}
