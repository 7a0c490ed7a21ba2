package com.fenlazo.locator.data.network.rest;

import com.fenlazo.locator.data.entity.Group;

import io.reactivex.Maybe;

/**
 * Groups Manager (Networking Version)
 */
public interface GroupsNetworking {

    /**
     * Fetches the group from the gateway and stores it.
     */
    Maybe<Group> fetchGroup(String groupId);
}
