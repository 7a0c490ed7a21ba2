/*
 * Supplies streams of LocationStateEvent for a single user. getUserLocationStateStream finds the
 * current group and hands it, with the user id, to getGroupLocationStateStream. That method
 * subscribes to the group's LOCATION_STATE events, keeps those whose user id matches, and combines
 * them with one event made from that user's last known location settings.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.location.LastKnownLocationSettingsService;
import com.fenlazo.locator.bizlogic.location.LocationStateSubscriberService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.event.LocationStateEvent;
import com.fenlazo.locator.data.network.pubsub.EventSubscriber;
import com.fenlazo.locator.data.network.pubsub.PubNubEventType;

import io.reactivex.s;

import javax.inject.Inject;

/**
 * Location State Subscriber Service
 *
 */
public class LocationStateSubscriberServiceImpl extends LocationStatePreference implements LocationStateSubscriberService {
    private final EventSubscriber eventSubscriber;
    private final LastKnownLocationSettingsService lastKnownLocationSettingsService;
    private final CurrentGroupAndUserService currentGroupAndUserService;

    @Inject
    public LocationStateSubscriberServiceImpl(EventSubscriber eventSubscriber, final LastKnownLocationSettingsService lastKnownLocationSettingsService,
                                       final CurrentGroupAndUserService currentGroupAndUserService) {
        this.eventSubscriber = eventSubscriber;
        this.lastKnownLocationSettingsService = lastKnownLocationSettingsService;
        this.currentGroupAndUserService = currentGroupAndUserService;
    }

    @Override
    public final s<LocationStateEvent> getUserLocationStateStream(final String userId) {
        // The lambda forwards the user id unchanged; only the group comes from the lookup.
        return currentGroupAndUserService.getCurrentGroup().c(group -> {
            return getGroupLocationStateStream(group, userId);
        });
    }

    @Override
    public final s<LocationStateEvent> getGroupLocationStateStream(final Group group, final String userId) {
        // userId.equals is called on the argument, so userId must not be null or the predicate
        // throws; an event with a null user id simply fails the match.
        return eventSubscriber.subscribe(group, PubNubEventType.LOCATION_STATE).b(eventToCompare -> userId.equals(eventToCompare.getUserId()))
                              .d(lastKnownLocationSettingsService.getLastKnownLocationSettings(userId).f(settings -> {
                                                                      // The event built from settings sets only the user
                                                                      // id and the three flags. Its id, timestamp and
                                                                      // group id stay at whatever LocationStateEvent
                                                                      // defaults to, unlike events published by
                                                                      // LocationStatePublisherServiceImpl.
                                                                      return new LocationStateEvent().setUserId(userId)
                                                                                                                  .setIsAppAuthorized(settings.getAppAuthorized())
                                                                                                                  .setIsLocationServiceEnabled(settings.getLocationServiceEnabled())
                                                                                                                  .setIsUserSharingLocation(settings.getUserSharingLocation());
                                                                  })
                                                                  .MN());
    }
}
