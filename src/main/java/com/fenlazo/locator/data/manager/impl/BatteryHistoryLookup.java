/*
 * Implements g with an apply that ignores its argument. It returns the manager store's battery
 * history for the held event's user over historyWindowHours, read from BATTERY_HISTORY_WINDOW_HRS
 * with a default of 24.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.entity.event.BatteryStateEvent;

import io.reactivex.c.g;

final class BatteryHistoryLookup implements g {
        private final BatteryHistoryManagerImpl manager;
        private final BatteryStateEvent event;

        BatteryHistoryLookup(BatteryHistoryManagerImpl manager, BatteryStateEvent e) {
            this.manager = manager;
            this.event = e;
        }

        @Override
        public final Object apply(final Object ignore) {
            // Reads store and historyWindowHours through package access, so this class must stay
            // in the manager's package.
            return manager.store.getBatteryHistory(event.getUserId(), BatteryHistoryManagerImpl.historyWindowHours);
        }
    }
