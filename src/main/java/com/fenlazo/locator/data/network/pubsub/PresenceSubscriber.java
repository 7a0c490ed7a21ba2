package com.fenlazo.locator.data.network.pubsub;

import com.fenlazo.locator.data.entity.Group;

import io.reactivex.z;

/**
 * Get presence information from the pub sub platform.
 */
public interface PresenceSubscriber {

    /**
     * An observable that returns the number of online clients on the provided group.
     *
     * @param group The group to request the online count for.
     * @return An observable that returns the number of online clients.
     */
    z<Integer> getOccupancy(Group group);

    /**
     * Clear the cache of online users.
     */
    void clearCache();
}
