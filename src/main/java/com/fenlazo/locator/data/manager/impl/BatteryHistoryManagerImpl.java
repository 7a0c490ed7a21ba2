package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.android.receivers.BatteryLevelReceiver;
import com.fenlazo.locator.data.entity.event.BatteryStateEvent;
import com.fenlazo.locator.data.manager.BatteryHistoryManager;
import com.fenlazo.locator.data.stores.BatteryHistoryStore;
import com.fenlazo.util.java.Conf;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class BatteryHistoryManagerImpl implements BatteryHistoryManager {

    /* package */ final BatteryHistoryStore store;

    /* package */ static final int historyWindowHours;

    static {
        // Hours of history to look at, 24 unless configured otherwise.
        historyWindowHours = Conf.getInt("BATTERY_HISTORY_WINDOW_HRS", 24);
    }

    @Inject
    public BatteryHistoryManagerImpl(BatteryHistoryStore store) {
        this.store = store;
    }

    /* package */ static final EventProminence determineProminence(final List<BatteryStateEvent> prevEvents) throws Exception {
        // An empty history means the triggering event was not saved, and that is reported as an
        // error.
        if (prevEvents.isEmpty()) {
            throw new RuntimeException("Battery history not persisted");
        }

        // Reverse sort order
        Collections.reverse(prevEvents);
        final EventProminence prominence;
        // After reversal index 0 is the newest event; if it is not low, the result is NORMAL.
        if (!(prevEvents.get(0).getLevel() < BatteryLevelReceiver.lowBatteryThreshold)) {
            // Device was initially above battery low threshold, this is a normal occurrence
            prominence = EventProminence.NORMAL;
        } else if (prevEvents.size() == 1) {
            // A single low reading with no history is SIGNIFICANT.
            prominence = EventProminence.SIGNIFICANT;
        } else {
            int count = 0;
            boolean lowRunUntil = false;
            // Looking for instances of two consecutive events where
            // the first level below low battery and then the second level above low battery
            // so iterate over list but ignore last element
            for (int i = 0; i < prevEvents.size() - 1; i++) {
                final BatteryStateEvent first = prevEvents.get(i);
                // as soon as we see device is charged, end search
                if (first.getLevel() >= BatteryLevelReceiver.highBatteryThreshold) {
                    // Stops at the first reading at or above the high threshold going back in
                    // time.
                    break;
                }

                final BatteryStateEvent second = prevEvents.get(i + 1);
                // we only want when the battery level was previously really low - below
                if (first.getLevel() < BatteryLevelReceiver.lowBatteryThreshold
                        // and the next battery level goes above low battery threshold
                        && second.getLevel() >= BatteryLevelReceiver.lowBatteryThreshold) {
                    count++;
                    // "significant" definition depends on this event happening at the beginning of the list
                    if (i == 0) {
                        // Only a recovery between the two newest readings can make the result
                        // SIGNIFICANT.
                        lowRunUntil = true;
                    }
                }
            }

            // For example low, ok, low, ok gives count 2 and therefore NORMAL.
            if (count > 1) {
                // Device has gone through a low battery period more than once, just report
                // "something" happened
                prominence = EventProminence.NORMAL;
            } else {
                prominence = lowRunUntil ? EventProminence.SIGNIFICANT : EventProminence.NORMAL;
            }
        }
        return prominence;
    }
}
