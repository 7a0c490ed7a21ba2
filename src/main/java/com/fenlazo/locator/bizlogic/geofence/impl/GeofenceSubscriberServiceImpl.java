/*
 * Alerts the parent on geofence events that arrive either through subscribe, for GEOFENCE events
 * of a group, or through direct calls to notifyGeofenceEvent, as GcmListenerService makes for
 * pushed events. notifyGeofenceEvent looks up the setting for the event's place and user, and
 * isWanted decides from the direction. showNotification then resolves the user through the group,
 * records an analytics event and shows the popup.
 */
package com.fenlazo.locator.bizlogic.geofence.impl;

import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.geofence.GeofenceSubscriberService;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.PlaceNotificationSetting;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.GeofenceEvent;
import com.fenlazo.locator.data.network.pubsub.EventSubscriber;
import com.fenlazo.locator.data.network.pubsub.PubNubEventType;
import com.fenlazo.locator.presentation.notification.GeofencePopupNotification;
import com.fenlazo.locator.presentation.notification.GeofencePopupNotificationFunction;

import io.reactivex.b_2;
import io.reactivex.c.g;
import io.reactivex.q;
import io.reactivex.s;

import javax.inject.Inject;

/**
 * Shows the parent a popup when a family member arrives at or leaves a place, if the parent's
 * notification setting for that place and member asks for it.
 */
public class GeofenceSubscriberServiceImpl implements GeofenceSubscriberService {

    private final EventSubscriber eventSubscriber;
    private final PlaceNotificationSettingsService placeNotificationSettingsService;
    private final AnalyticsService analyticsService;
    private final GeofencePopupNotification geofencePopupNotification;

    @Inject
    public GeofenceSubscriberServiceImpl(EventSubscriber eventSubscriber,
                                         PlaceNotificationSettingsService placeNotificationSettingsService,
                                         AnalyticsService analyticsService,
                                         GeofencePopupNotification geofencePopupNotification) {
        this.eventSubscriber = eventSubscriber;
        this.placeNotificationSettingsService = placeNotificationSettingsService;
        this.analyticsService = analyticsService;
        this.geofencePopupNotification = geofencePopupNotification;
    }

    @Override
    public final s<GeofenceEvent> subscribe(Group group) {
        // Subscribes only to GEOFENCE events of the given group and pairs each one with
        // notifyGeofenceEvent for it.
        return eventSubscriber.subscribe(group, PubNubEventType.GEOFENCE)
                .a(event -> notifyGeofenceEvent(event).a(s.bf(event)), Integer.MAX_VALUE);
    }

    @Override
    public final b_2 notifyGeofenceEvent(GeofenceEvent geofenceEvent) {
        // The event's place must be set, since its id is read here; the setting is looked up by
        // place id and the moving member's user id.
        return placeNotificationSettingsService.findSetting(geofenceEvent.getPlace().getId(), geofenceEvent.getUserId())
                .e(setting -> isWanted(setting, geofenceEvent) ? showNotification(geofenceEvent) : b_2.MJ());
    }

    static boolean isWanted(PlaceNotificationSetting setting, GeofenceEvent geofenceEvent) {
        // Example: an EXIT event with notifyOnEnter true and notifyOnExit false returns false, so
        // no popup is shown.
        if (GeofenceEvent.DIRECTION_ENTER.equals(geofenceEvent.getDirection())) {
            return setting.isNotifyOnEnter();
        }
        // equals is called on the constants, so a null or unknown direction yields false instead
        // of throwing.
        return GeofenceEvent.DIRECTION_EXIT.equals(geofenceEvent.getDirection()) && setting.isNotifyOnExit();
    }

    /**
     * The unchecked suppression covers assigning GeofencePopupNotificationFunction to the declared
     * type of findUser.
     */
    @SuppressWarnings("unchecked")
    private b_2 showNotification(GeofenceEvent geofenceEvent) {
        g<Group, q<User>> findUser = new GeofencePopupNotificationFunction(geofencePopupNotification, geofenceEvent.getUserId());
        // The user is found through the event's group, using the group service that
        // GeofencePopupNotification exposes, and the user id carried by the event.
        return geofencePopupNotification.groupService.getGroup(geofenceEvent.getGroupId())
                .a(findUser)
                .e(user -> b_2.a(() -> {
                    // Tracking happens in the same action just before the popup, so the analytics
                    // event is recorded only when a user was resolved and a popup is about to be
                    // shown.
                    analyticsService.track(new AnalyticsEvent(AnalyticsEvent.Type.recieved)
                            .setTabPrefix(AnalyticsEvent.TabPrefix.locationAlerts)
                            .addProperty("direction", geofenceEvent.getDirection()));
                    geofencePopupNotification.showGeofenceNotification(geofenceEvent, user);
                }));
    }
}
