package com.fenlazo.locator.data.manager;

import com.fenlazo.locator.data.entity.Group;

import io.reactivex.m;

/**
 * Contract for looking up a single group by its id.
 */
public interface GroupsDataManager {
    m<Group> getGroup(String groupId);
}
