package com.fenlazo.locator.bizlogic.location.impl;

import com.fenlazo.locator.bizlogic.location.LastKnownLocationService;
import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.LocationEvent;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;
import com.fenlazo.locator.data.network.pubsub.EventSubscriber;
import com.fenlazo.locator.data.network.pubsub.PubNubEventType;

import io.reactivex.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Location subscription service
 *
 */
public class LocationSubscriptionServiceImpl implements LocationSubscriberService {

    // A local copy of all the last known locations, keyed by user id.
    final Map<String, LocationEvent> latestEvents = new HashMap<>();

    private final LastKnownLocationService lastKnownLocationService;
    private final CurrentUserDataManager currentUserDataManager;
    private final EventSubscriber eventSubscriber;

    @Inject
    public LocationSubscriptionServiceImpl(final LastKnownLocationService lastKnownLocationService, final CurrentUserDataManager currentUserDataManager,
                                           final EventSubscriber eventSubscriber) {

        this.lastKnownLocationService = lastKnownLocationService;
        this.currentUserDataManager = currentUserDataManager;
        this.eventSubscriber = eventSubscriber;
    }

    /**
     * The copy of latestEvents is made when this method runs, so the stream starts from locations
     * cached up to that call. Later events update the map, not that copy.
     */
    @Override
    public final s<LocationEvent> getLocationStream(final Group group) {
        // Subscribe using the event subscriber.
        // The stream starts with the cached and last known locations of the other users.

        return eventSubscriber.subscribe(group, PubNubEventType.LOCATION)
                              .j(event -> {
                                  // Remember the latest location for each user.
                                  latestEvents.put(event.getUserId(), event);
                              })
                              .d(
                                  // Create a s consisting of:
                                  // 1. The latest location for each user on the list
                                  s.b(
                                      s.c(new ArrayList<>(latestEvents.values())),
                                      // 2. The last known location for all the family
                                      lastKnownLocationService.getLastKnownLocation(group)
                                  ).l(event -> {
                                      // de-duplicate events by selecting the most recent location per user.
                                      LocationEvent cachedEvent = latestEvents.get(event.getUserId());
                                      // The incoming event wins on equal observed times; the
                                      // cached one wins only when strictly later. E.g. cached at
                                      // 20, incoming at 10 keeps the cached event; both at 10 keep
                                      // the incoming one.
                                      if (cachedEvent == null || !cachedEvent.getLocationObservedTime().after(event.getLocationObservedTime())) {
                                          return event;
                                      }
                                      return cachedEvent;
                                  }).a(event ->
                                      // now ensure that all locations are from actual other users.
                                      getCurrentUser().b(
                                          user -> isFromOtherUser(event, user)
                                      ).l(ignore -> asEvent(event))
                                  , Integer.MAX_VALUE)
                              );
    }

    /**
     * False for the current user's own events. The current user's id must not be null; an event
     * with a null user id counts as another user's.
     */
    static final boolean isFromOtherUser(final LocationEvent event, final User currentUser) throws Exception {

        return !currentUser.getId().equals(event.getUserId());
    }

    /**
     * Returns the same instance, unchanged.
     */
    static final LocationEvent asEvent(final LocationEvent event) throws Exception {

        return event;
    }

    /**
     * Called once per event in getLocationStream, so the current user is looked up again for each
     * event.
     */
    s<User> getCurrentUser() {
        return currentUserDataManager.getCurrentUser().MN();
    }
}
