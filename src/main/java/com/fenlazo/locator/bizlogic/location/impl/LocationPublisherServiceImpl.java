package com.fenlazo.locator.bizlogic.location.impl;

import android.location.Location;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.location.LocationPublisherService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.data.dto.LocationSourceV1;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.LocationEvent;
import com.fenlazo.locator.data.entity.event.RequestLocationEvent;
import com.fenlazo.locator.data.network.pubsub.EventPublisher;
import com.fenlazo.locator.data.network.pubsub.PresenceSubscriber;
import com.fenlazo.locator.util.DateUtil;

import io.reactivex.Observable;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * A basic location publisher service. It stops location publishing if no one other than this
 * device is listening.
 */
public class LocationPublisherServiceImpl implements LocationPublisherService {

    /**
     * Source tag stamped on every location this device publishes.
     */
    final static String deviceSourceName = LocationSourceV1.DEVICE.name();

    final EventPublisher eventPublisher;
    final PresenceSubscriber presenceSubscriber;
    final CurrentGroupAndUserService currentGroupAndUserService;
    final LocationStreamController locationStreamController;
    private final AdminService adminService;

    // Publish every 60 seconds by default
    int publishIntervalSeconds = 60;

    // The count of the number of session events have been generated.  The first is marked as
    // 'first after streaming request'
    int streamingRequestCount = 0;

    @Inject
    public LocationPublisherServiceImpl(EventPublisher eventPublisher,
                                        PresenceSubscriber presenceSubscriber,
                                        CurrentGroupAndUserService currentGroupAndUserService,
                                        LocationStreamController locationStreamController,
                                        AdminService adminService) {
        this.eventPublisher = eventPublisher;
        this.presenceSubscriber = presenceSubscriber;
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.locationStreamController = locationStreamController;
        this.adminService = adminService;
    }

    @Override
    public final Observable<Boolean> publishGroupLocation(Group group) {
        return currentGroupAndUserService.getCurrentUser()
                .f(user -> {
                    RequestLocationEvent requestLocationEvent = new RequestLocationEvent();
                    requestLocationEvent.setId(UUID.randomUUID().toString());
                    requestLocationEvent.setGroupId(group.getId());
                    requestLocationEvent.setTimestamp(DateUtil.getCurrent());
                    requestLocationEvent.setUserId(user.getId());

                    return requestLocationEvent;
                })
                .c(requestLocationEvent -> eventPublisher.publishReliably(group, requestLocationEvent))
                .bg(false);
    }

    /**
     * Sets the interval that the publisher is publishing in, the caller expects event updates with
     * this much time in between.
     *
     * @param publishIntervalSeconds The number of seconds between publishes.
     */
    @Override
    public final void setPublishInterval(int publishIntervalSeconds) {
        // A value of 0 or below is treated as not running; more than 5 minutes is treated as too
        // long, so the interval is reset in both cases.
        long publishDurationMilliseconds = locationStreamController.getPublishDurationMillis();
        // if it is running, check the value and what it is set to, if it's not set or it's too long
        // change the interval.
        if (publishDurationMilliseconds <= 0 || publishDurationMilliseconds > TimeUnit.MINUTES.toMillis(5)) {
            // Owners never start streaming from here; the interval, counter and start all happen
            // only when the user is not the owner.
            adminService.isCurrentUserOwner()
                    .h(isOwner -> {
                        if (!isOwner) {
                            // set the publish interval of the app
                            this.publishIntervalSeconds = publishIntervalSeconds > 0 ? publishIntervalSeconds : 60;
                            // Resetting the count makes the next published event the first after
                            // the streaming request.
                            this.streamingRequestCount = 0;

                            // start publishing.
                            locationStreamController.start();
                        }
                    });

        }
    }

    /**
     * Depending on various rules, publish location and potentially stop locations from being
     * published.
     */
    @Override
    public final Observable<Boolean> publishLocation(Location location) {
        // get the group that the user is in
        return currentGroupAndUserService.getCurrentGroup()
                .toObservable()
                .a(group -> {
                    // create an event
                    return currentGroupAndUserService.getCurrentUser()
                            .f(user -> {
                                // The current group and user are re-read for every location, so a
                                // group switch takes effect on the next publish.
                                LocationEvent locationEvent = new LocationEvent();
                                locationEvent.setId(UUID.randomUUID()
                                        .toString());

                                locationEvent.setTimestamp(DateUtil.getCurrent());
                                locationEvent.setGroupId(group.getId());
                                locationEvent.setUserId(user.getId());
                                locationEvent.setLongitude(location.getLongitude());
                                locationEvent.setLatitude(location.getLatitude());
                                locationEvent.setAccuracyMeters(location.getAccuracy());
                                locationEvent.setLocationObservedTime(new Date(location.getTime()));
                                locationEvent.setSource(deviceSourceName);

                                // this is the first after session if the streaming request count is 0.
                                // increasing this indicates that this device has published 1..n times
                                // since the request was received.
                                locationEvent.setFirstAfterStreamingRequest(streamingRequestCount == 0);

                                return locationEvent;
                            })
                            // publish the event
                            .c(locationEvent -> eventPublisher.publishWithDelay(group, locationEvent, 1, TimeUnit.SECONDS))
                            .j(success -> {
                                // Only successful publishes advance the counter, so a failed first
                                // publish keeps the next one marked as first.
                                if (success) {
                                    streamingRequestCount++;
                                }
                            })
                            // check the presence of the group
                            .j(success -> {
                                // if there is a zero presence count for the group and the publish duration
                                // is not below the publish interval, stop publishing
                                return currentGroupAndUserService.getCurrentGroup()
                                        .d(presenceSubscriber::getOccupancy)
                                        .p(count -> count > 0 || isLessThanMinimumPublishTime())
                                        .m(hasSubscribers -> {
                                            if (!hasSubscribers) {
                                                // Stopping here has a side effect; the Boolean is
                                                // still emitted afterward.
                                                locationStreamController.stop();
                                            }
                                        })
                                        .p(hasSubscribers -> combineBooleans(success, hasSubscribers));
                            })
                            .bi(false)
                            .bg(false);
                }, Integer.MAX_VALUE)
                .bi(false)
                .bg(false);
    }

    /**
     * True only if the publish succeeded and subscribers remain; the Boolean b is unboxed, so a
     * null would throw.
     */
    static final Boolean combineBooleans(boolean a, Boolean b) throws Exception {
        return a && b;
    }

    /**
     * Returns true if a publish duration is set and it is less than the publish interval, false
     * otherwise.
     */
    boolean isLessThanMinimumPublishTime() {
        long publishIntervalMillis = TimeUnit.SECONDS.toMillis(publishIntervalSeconds);
        long publishDurationMillis = locationStreamController.getPublishDurationMillis();

        // -1 marks no duration; any other value below the interval, including 0, counts as less
        // than the minimum. For example, 30000 ms against a 60 s interval gives true.
        return publishDurationMillis != -1 && publishDurationMillis < publishIntervalMillis;
    }
}
