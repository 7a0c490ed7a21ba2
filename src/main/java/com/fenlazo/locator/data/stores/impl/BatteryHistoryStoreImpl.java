package com.fenlazo.locator.data.stores.impl;

import com.fenlazo.locator.data.entity.event.BatteryStateEvent;
import com.fenlazo.locator.data.stores.BatteryHistoryStore;
import com.fenlazo.locator.data.stores.DataStoreHolder;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import io.reactivex.c.i;
import io.reactivex.s;
import io.reactivex.v;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implementation for {@link BatteryHistoryStore}
 */
public class BatteryHistoryStoreImpl implements BatteryHistoryStore {

    /**
     * Get the battery history events of the given user observed within the given number of hours.
     *
     * @param userId The unique identifier for the child of the detail view.
     * @param hourRangeToQuery How many hours back from now to query.
     * @return A {@link List} of {@link BatteryStateEvent}s for the given child; nothing is emitted
     * when the list is empty.
     */
    @Override
    public final s<List<BatteryStateEvent>> getBatteryHistory(final String userId, final int hourRangeToQuery) {
        // Query by observedTime, then filter on userId
        return s.bf(BatteryStateEvent.class).f(Rx2Schedulers.persistenceThread())
                .a(eventTypeClass -> {
                    // Times are in epoch seconds, so observedTime must be stored in seconds for
                    // the range to match.
                    long end = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                    // Window start, for example 24 hours gives 86400 seconds before now; a zero
                    // range makes start equal end.
                    long start = end - TimeUnit.HOURS.toSeconds(hourRangeToQuery);
                    // The range query runs on the persistence thread, and its results are then
                    // narrowed to userId in memory.
                    return DataStoreHolder.getStore().findInRange(eventTypeClass, "observedTime", start, end);
                }, Integer.MAX_VALUE)
                .h(events -> events)
                .b(event -> event.getUserId().equals(userId)) // Keep only this user's events
                .Nc() // Collect the events into a list
                .h(Rx2Schedulers.persistenceThread())
                .a((i<List>) list -> !list.isEmpty()) // Don't emit an empty list
                .MN();
    }

    /**
     * Perform the insert of new battery history.
     *
     * @param batteryStateEvent the battery status event that has changed and needs persisted
     * @return The result of saving the event.
     * @throws Exception Lambda signature
     */
    static final v insertEvent(BatteryStateEvent batteryStateEvent) throws Exception {
        // Saving goes through the shared store from DataStoreHolder, not an injected one, so it
        // can be called from a static context.
        return DataStoreHolder.getStore().saveAll(batteryStateEvent);
    }
}
