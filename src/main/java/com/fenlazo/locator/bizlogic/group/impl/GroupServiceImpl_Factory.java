/*
 * Builds a new GroupServiceImpl on each get call, fetching the data manager from the stored
 * provider at that moment; create is a static shortcut to the constructor.
 */
package com.fenlazo.locator.bizlogic.group.impl;

import com.fenlazo.locator.data.manager.GroupsDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupServiceImpl_Factory implements Factory<GroupServiceImpl> {
    private final Provider<GroupsDataManager> dataManagerProvider;

    public GroupServiceImpl_Factory(Provider<GroupsDataManager> dataManagerProvider) {
        // This null check runs only when Java assertions are enabled.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public final GroupServiceImpl get() {
        return new GroupServiceImpl(dataManagerProvider.get());
    }

    public static Factory<GroupServiceImpl> create(Provider<GroupsDataManager> dataManagerProvider) {
        return new GroupServiceImpl_Factory(dataManagerProvider);
    }
}
