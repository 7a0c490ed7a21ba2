package com.fenlazo.locator.bizlogic.battery.impl;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.battery.BatteryService;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.BatteryStateEvent;
import com.fenlazo.locator.data.entity.event.BatteryStatus;
import com.fenlazo.locator.data.network.pubsub.EventPublisher;
import com.fenlazo.locator.data.network.pubsub.EventSubscriber;
import com.fenlazo.locator.data.network.pubsub.PubNubEventType;

import io.reactivex.b_2;
import io.reactivex.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

public class BatteryServiceImpl implements BatteryService {

    /**
     * The current group
     */
    private final CurrentGroupAndUserService currentGroupAndUserService;

    /**
     * The subscription manager for battery events.
     */
    final EventSubscriber eventSubscriber;

    /**
     * The publisher for battery events
     */
    final EventPublisher eventPublisher;

    /**
     * Last known battery state for each user id.
     */
    final Map<String, BatteryStateEvent> lastKnownBatteryStates = new HashMap<>();

    @Inject
    public BatteryServiceImpl(CurrentGroupAndUserService currentGroupAndUserService, EventSubscriber subscriber, EventPublisher publisher) {
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.eventSubscriber = subscriber;
        this.eventPublisher = publisher;
    }

    /**
     * Report a {@link BatteryStateEvent} to the group.
     *
     * @param status battery status
     * @param level  battery level
     */
    @Override
    public final b_2 reportBatteryStatus(BatteryStatus status, int level) {
        return currentGroupAndUserService.getCurrentGroupAndUser()
                .e(groupAndUser -> {
                    BatteryStateEvent event = new BatteryStateEvent();
                    // A random id per report keeps two identical reports distinct.
                    event.setId(UUID.randomUUID().toString());
                    event.setUserId(groupAndUser.getUser().getId());
                    event.setGroupId(groupAndUser.getGroup().getId());
                    event.setLevel(level);
                    event.setStatus(status);
                    return eventPublisher.publish(groupAndUser.getGroup(), event).MZ();
                });
    }


    /**
     * Observe battery state of the given user
     * @return s which emits battery statuses
     */
    @Override
    public final s<BatteryStateEvent> observeBatteryStates(User user) {
        // The cached snapshot is taken when the group arrives, not again for each later event.
        return currentGroupAndUserService.getCurrentGroup()
                .c(group -> eventSubscriber.subscribe(group, PubNubEventType.BATTERY_STATE)
                        .j(event -> {
                            // Assumes the BATTERY_STATE subscription delivers only
                            // BatteryStateEvent; any other type throws ClassCastException.
                            BatteryStateEvent batteryStateEvent = (BatteryStateEvent) event;
                            // Every user's state is cached, not just the watched user's, so other
                            // observers also get it in their snapshot.
                            lastKnownBatteryStates.put(batteryStateEvent.getUserId(), batteryStateEvent);
                        })
                        .d(getLastKnownBatteryStates())
                        .b(batteryStateEvent -> matchesUser(user, batteryStateEvent)))
                .MW();
    }

    /**
     * @return true if the battery event matches the given user, false otherwise.
     */
    static final boolean matchesUser(User user, BatteryStateEvent batteryStateEvent) throws Exception {
        // Throws NullPointerException if the event has no user id or user is null.
        return batteryStateEvent.getUserId().equals(user.getId());
    }

    /**
     * @return The last known battery states we have in cache.
     */
    s<BatteryStateEvent> getLastKnownBatteryStates() {
        // Copies the values so later map updates do not change this snapshot. An empty cache
        // yields no states.
        return s.c(new ArrayList<>(lastKnownBatteryStates.values()));
    }
}
