/*
 * Converts each incoming push with GcmMessageConverter, dispatches the resulting Event by type in
 * handle, and runs the built work to completion on the messaging thread, logging any error. handle
 * only assembles the work from the injected services; onMessageReceived is what runs it. The
 * injected services are null until onCreate has run the injector. Token refreshes re-register
 * pushes through the component looked up at that moment rather than through an injected field.
 */
package com.fenlazo.locator.android.services.gcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.OverviewService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.geofence.GeofencePublisherService;
import com.fenlazo.locator.bizlogic.geofence.GeofenceSubscriberService;
import com.fenlazo.locator.bizlogic.group.GroupService;
import com.fenlazo.locator.bizlogic.location.LocationPublisherService;
import com.fenlazo.locator.bizlogic.loginstate.LoginStateService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.data.converter.GcmMessageConverter;
import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.event.Category;
import com.fenlazo.locator.data.entity.event.DataChangeEvent;
import com.fenlazo.locator.data.entity.event.Event;
import com.fenlazo.locator.data.entity.event.GeofenceEvent;
import com.fenlazo.locator.data.entity.event.RequestDeviceLocationEvent;
import com.fenlazo.locator.data.entity.event.RequestLocationEvent;
import com.fenlazo.locator.util.FlavorUtils;
import com.fenlazo.util.debug.Log;
import com.fenlazo.contentfiltering.app.utils.pushnotification.CfFcmMessageProcessor;

import dagger.internal.Preconditions;

import io.reactivex.b_2;
import io.reactivex.z;

import javax.inject.Inject;

/**
 * The push entry point: events published reliably reach the device as push messages and are
 * handled here. A location request starts streaming, a data change reloads the data, and a
 * geofence event alerts the parent.
 */
public class GcmListenerService extends FirebaseMessagingService {

    /**
     * The publish interval asked for by a location request, in seconds.
     */
    static final int REQUESTED_PUBLISH_INTERVAL_SECONDS = 60;

    /**
     * Implemented by DaggerGcmListenerService_Injector, which onCreate uses to fill the fields
     * below.
     */
    @ActivityScope
    interface Injector {
        void inject(GcmListenerService service);
    }

    /**
     * Like every field here, null until onCreate has injected it.
     */
    @Inject
    LoginStateService loginStateService;

    @Inject
    CurrentGroupAndUserService currentGroupAndUserService;

    @Inject
    GroupService groupService;

    @Inject
    PlaceService placeService;

    @Inject
    LocationPublisherService locationPublisherService;

    @Inject
    GeofencePublisherService geofencePublisherService;

    @Inject
    GeofenceSubscriberService geofenceSubscriberService;

    @Inject
    OverviewService overviewService;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerGcmListenerService_Injector.Builder builder = DaggerGcmListenerService_Injector.builder();
        // checkNotNull throws if the component is not set up yet, failing service creation instead
        // of the first message.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        new DaggerGcmListenerService_Injector(builder).inject(this);
    }

    /**
     * Runs on the messaging worker thread and blocks until the event is handled.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The child module's pushes (a configuration change) go on to the module.
        if (FlavorUtils.isChild()) {
            // The message is not consumed here; in the child flavor it still goes on to the
            // conversion below.
            CfFcmMessageProcessor.getInstance().onMessageReceived(message);
        }
        Entity entity = new GcmMessageConverter(message).getEvent();
        // Covers a null result too, since instanceof is false for null; such messages are logged
        // with their raw data and dropped.
        if (!(entity instanceof Event)) {
            Log.warn("Push message without a known event: %s", message.getData());
            return;
        }
        // handle only builds the work; this call is where it runs, and a returned Throwable is
        // logged rather than thrown.
        Throwable error = handle((Event) entity).MK();
        if (error != null) {
            Log.errorWithThrowable(error, "Unable to handle push event %s", entity);
        }
    }

    /**
     * A new push token replaces the stored one, and is registered for the channels the old one was
     * (and, in the child flavor, on the module's device-management server).
     */
    @Override
    public void onNewToken(String token) {
        // The child module reports the new token to its device-management server.
        if (FlavorUtils.isChild()) {
            CfFcmMessageProcessor.getInstance().onTokenRefresh();
        }
        // The first lambda reaches the event message listener through ServicesComponent.get() when
        // it fires, not through an injected field; failures go to Log::errorThrowable.
        GcmRegistrationService.refreshToken()
                .a(newToken -> ServicesComponent.get().eventMessageListener().registerPushesAgain(), Log::errorThrowable);
    }

    /**
     * Package-private and takes an already converted Event, so it does not depend on a
     * RemoteMessage; it needs the injected fields set.
     */
    final b_2 handle(Event event) {
        if (event instanceof GeofenceEvent) {
            return geofenceSubscriberService.notifyGeofenceEvent((GeofenceEvent) event);
        }
        // Example: a RequestLocationEvent for a group while signed out yields false without
        // calling hasAccessToGroup, so setPublishInterval is never called; signed in with access,
        // the interval is set to REQUESTED_PUBLISH_INTERVAL_SECONDS.
        if (event instanceof RequestLocationEvent || event instanceof RequestDeviceLocationEvent) {
            String groupId = event instanceof RequestLocationEvent
                    ? ((RequestLocationEvent) event).getGroupId()
                    : ((RequestDeviceLocationEvent) event).getGroupId();
            // Only a signed-in member's device of the requested group starts streaming.
            return loginStateService.observeLoginState().bl(false)
                    .flatMap(loggedIn -> loggedIn ? currentGroupAndUserService.hasAccessToGroup(groupId) : z.bk(false))
                    .e(hasAccess -> hasAccess
                            ? b_2.a(() -> locationPublisherService.setPublishInterval(REQUESTED_PUBLISH_INTERVAL_SECONDS))
                            : b_2.MJ());
        }
        if (event instanceof DataChangeEvent) {
            DataChangeEvent dataChangeEvent = (DataChangeEvent) event;
            Category category = dataChangeEvent.getCategory();
            // PLACES and ALL also persist place data and reset geofences, since the watched places
            // may have changed; any other category, or a null one, reloads only the overview.
            final b_2 reload = category == Category.PLACES || category == Category.ALL
                    ? overviewService.loadOverview().a(placeService.persistData()).a(geofencePublisherService.resetGeofences())
                    : overviewService.loadOverview();
            // The reload is chosen only for a group the current user has access to.
            return currentGroupAndUserService.hasAccessToGroup(dataChangeEvent.getGroupId())
                    .e(hasAccess -> hasAccess ? reload : b_2.MJ());
        }
        // Other event types are only logged at info level and produce no work.
        Log.info("Push event not handled: %s", event);
        return b_2.MJ();
    }
}
