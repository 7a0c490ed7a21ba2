package com.fenlazo.locator.data.entity.event;

/**
 * Battery Status: unknown, unplugged, charging, plugged
 */
public enum BatteryStatus {
    /**
     * getStatus depends on these constant names; renaming one breaks stored values.
     */
    UNKNOWN, UNPLUGGED, CHARGING, PLUGGED
}
