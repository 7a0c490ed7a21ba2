package com.fenlazo.locator.data.stores;

import com.fenlazo.locator.data.entity.Group;

import io.reactivex.m;

/**
 * The groups store
 */
public interface GroupsStore {

    /**
     * Empty when no stored group has the given id.
     */
    m<Group> getGroup(String groupId);
}
