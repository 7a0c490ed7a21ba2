package com.fenlazo.locator.bizlogic.location.impl;

/**
 * Heartbeat status of a map user, from active through lost to no longer paired.
 */
public enum HeartbeatState {
    /**
     * Returned if all devices are actively sending most recent location and activity information.
     */
    HEART_BEAT_ACTIVE,

    /**
     * Returned if the above HEART_BEAT_ACTIVE is no longer true for a currently paired map user.
     */
    HEART_BEAT_LOST,

    /**
     * Returned if the provided mapUser no longer belongs to an existing group of this app user.
     * This means we are no longer paired to the map member.
     */
    HEART_BEAT_GONE,
}
