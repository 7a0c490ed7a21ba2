/*
 * Provides overview data from two sources. The full overview comes straight from
 * OverviewNetworking, while app info and a user's last known info are read from the local
 * IDataStore. Nothing is cached in this class, so each call goes back to its source.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.entity.AppInfo;
import com.fenlazo.locator.data.entity.LastKnownInfo;
import com.fenlazo.locator.data.entity.Overview;
import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.network.rest.OverviewNetworking;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import io.reactivex.m;
import io.reactivex.z;

import javax.inject.Inject;

public class OverviewDataManagerImpl implements OverviewDataManager {

    private final OverviewNetworking overviewNetworking;
    private final IDataStore dataStore;

    @Inject
    public OverviewDataManagerImpl(OverviewNetworking overviewNetworking,
                                   IDataStore dataStore) {
        this.overviewNetworking = overviewNetworking;
        this.dataStore = dataStore;
    }

    @Override
    public z<Overview> getAllData() {
        return overviewNetworking.getAllData();
    }

    @Override
    public m<AppInfo> getApplicationInfo() {
        // Only the first stored AppInfo is read. Rx2Schedulers.computationScheduler() is passed to
        // f before MX turns the result into an m.
        return dataStore.getFirst(AppInfo.class)
                .f(Rx2Schedulers.computationScheduler())
                .MX();
    }

    @Override
    public final m<LastKnownInfo> getLastKnownInfo(String userId) {
        // The match uses the field name given as the string "userId", which the compiler does not
        // check against LastKnownInfo.
        return dataStore.findFirst(LastKnownInfo.class, "userId", userId).MX();
    }

}
