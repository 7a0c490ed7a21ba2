/*
 * Answers admin info lookups from the injected IDataStore by finding the first AdminInfo whose
 * groupId matches the given id.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.entity.AdminInfo;
import com.fenlazo.locator.data.manager.AdminInfoDataManager;
import com.fenlazo.locator.data.stores.IDataStore;

import io.reactivex.m;

import javax.inject.Inject;

public class AdminInfoDataManagerImpl implements AdminInfoDataManager {

    private final IDataStore dataStore;

    @Inject
    public AdminInfoDataManagerImpl(IDataStore dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public final m<AdminInfo> getAdminInfo(final String groupId) {
        // The field to match is passed by name as a string, so the compiler does not check it
        // against AdminInfo.
        return dataStore.findFirst(AdminInfo.class, "groupId", groupId).MX();
    }

}
