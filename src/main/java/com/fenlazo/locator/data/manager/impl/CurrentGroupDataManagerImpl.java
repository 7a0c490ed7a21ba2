/*
 * Supplies the current group from CurrentGroupStore and joins that lookup with a second path. That
 * path loads the overview, records the caller's group id in the store and then reads the group
 * back. The store is shared state: the id is written before the re-read, so that read sees the
 * updated id.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.stores.CurrentGroupStore;

import io.reactivex.m;

import javax.inject.Inject;

public class CurrentGroupDataManagerImpl implements CurrentGroupDataManager {

    final CurrentGroupStore currentGroupStore;
    private final OverviewDataManager overviewDataManager;

    @Inject
    public CurrentGroupDataManagerImpl(CurrentGroupStore currentGroupStore,
                                       OverviewDataManager overviewDataManager) {
        this.currentGroupStore = currentGroupStore;
        this.overviewDataManager = overviewDataManager;
    }

    @Override
    public m<Group> getCurrentGroup() {
        // The overview path is built anew on every call and passed to c together with the store
        // lookup.
        return currentGroupStore.getCurrentGroup().c(getCurrentGroupFromOverview());
    }

    private m<Group> getCurrentGroupFromOverview() {
        return overviewDataManager.getAllData()
                .m(overview -> currentGroupStore.setCurrentGroupId(overview.getMe().getGroupId()))
                .o(ignored -> currentGroupStore.getCurrentGroup());
    }
}
