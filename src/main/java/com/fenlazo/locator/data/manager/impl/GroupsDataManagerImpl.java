/*
 * Looks up one group by id. The stored copy and a network fetch are passed to m.a as two sources,
 * Transformers.lastOfTwo() is applied to the result, and the first element of what remains is
 * returned as an m.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.manager.GroupsDataManager;
import com.fenlazo.locator.data.network.rest.GroupsNetworking;
import com.fenlazo.locator.data.stores.GroupsStore;
import com.fenlazo.locator.rx2.Transformers;

import io.reactivex.d.e.b.g;
import io.reactivex.g.a_2;
import io.reactivex.h_2;
import io.reactivex.m;

import javax.inject.Inject;

public class GroupsDataManagerImpl implements GroupsDataManager {

    private final GroupsNetworking groupsNetworking;
    private final GroupsStore groupsStore;

    @Inject
    public GroupsDataManagerImpl(GroupsNetworking groupsNetworking,
                                 GroupsStore groupsStore) {
        this.groupsNetworking = groupsNetworking;
        this.groupsStore = groupsStore;
    }

    @Override
    public final m<Group> getGroup(String groupId) {
        // The store lookup is the first source and the network fetch the second. Both are built on
        // every call, before anything is subscribed.
        h_2 groups = m.a(groupsStore.getGroup(groupId), groupsNetworking.fetchGroup(groupId))
                .a(Transformers.lastOfTwo());
        if (0L < 0L) {
            throw new IndexOutOfBoundsException("index >= 0 required but it was 0");
        }
        // First element of the combined stream
        return a_2.c(new g(groups));
    }
}
