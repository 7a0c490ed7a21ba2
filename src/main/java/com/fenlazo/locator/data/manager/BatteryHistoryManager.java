/*
 * Declares the two prominence levels a battery state event can get.
 */
package com.fenlazo.locator.data.manager;

public interface BatteryHistoryManager {
    enum EventProminence {
        SIGNIFICANT,
        NORMAL
    }
}
