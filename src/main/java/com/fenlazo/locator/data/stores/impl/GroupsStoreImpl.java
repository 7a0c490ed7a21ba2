/*
 * Looks up a single Group by id. getGroup loads every Group from the injected IDataStore, expands
 * the returned list into individual groups, keeps those whose id equals groupId and converts the
 * result with MX.
 */
package com.fenlazo.locator.data.stores.impl;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.stores.GroupsStore;
import com.fenlazo.locator.data.stores.IDataStore;

import io.reactivex.m;

import java.util.List;

import javax.inject.Inject;

/**
 * the groups store implemenation
 */
public class GroupsStoreImpl implements GroupsStore {
    private final IDataStore dataStore;

    @Inject
    public GroupsStoreImpl(IDataStore dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public final m<Group> getGroup(final String groupId) {
        return dataStore.getAll(Group.class)
                .h(groups -> groups)
                .b(group -> group.getId().equals(groupId))
                .MX();
    }

}
