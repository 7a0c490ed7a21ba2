/*
 * Implements GroupService by passing the group id straight to the injected GroupsDataManager and
 * returning its result unchanged, adding no logic of its own.
 */
package com.fenlazo.locator.bizlogic.group.impl;

import com.fenlazo.locator.bizlogic.group.GroupService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.manager.GroupsDataManager;

import io.reactivex.m;

import javax.inject.Inject;

public class GroupServiceImpl implements GroupService {

    private final GroupsDataManager dataManager;

    @Inject
    public GroupServiceImpl(GroupsDataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public final m<Group> getGroup(final String groupId) {
        return dataManager.getGroup(groupId);
    }
}
