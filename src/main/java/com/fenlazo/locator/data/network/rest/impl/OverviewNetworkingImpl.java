/*
 * Reads the overview data for the current access token from OverviewApi, converts it to an
 * Overview entity and saves it to the data store before handing it on. Both Maybe-returning
 * methods only return Maybe.MQ() and touch neither the API nor the data store. The injected
 * CurrentGroupStore is stored but not read by any method shown.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.entity.AppInfo;
import com.fenlazo.locator.data.entity.LastKnownInfo;
import com.fenlazo.locator.data.entity.Overview;
import com.fenlazo.locator.data.network.rest.OverviewNetworking;
import com.fenlazo.locator.data.stores.CurrentGroupStore;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.ring.gateway.api.OverviewApi;

import io.reactivex.Maybe;
import io.reactivex.Single;

import javax.inject.Inject;

public class OverviewNetworkingImpl implements OverviewNetworking {
    private final AccessTokenValidator accessTokenValidator;
    private final IDataStore dataStore;

    final OverviewApi overviewApi;
    private final ConverterFactory converterFactory;
    private final CurrentGroupStore currentGroupStore;


    @Inject
    public OverviewNetworkingImpl(AccessTokenValidator accessTokenValidator, OverviewApi overviewApi,
                                  ConverterFactory converterFactory, IDataStore dataStore, CurrentGroupStore currentGroupStore) {
        this.accessTokenValidator = accessTokenValidator;
        this.overviewApi = overviewApi;
        this.converterFactory = converterFactory;
        this.dataStore = dataStore;
        this.currentGroupStore = currentGroupStore;
    }

    @Override
    public final Maybe<LastKnownInfo> getLastKnownInfo(String deviceKey) {
        // The result is the same for every deviceKey, because the parameter is not read.
        return Maybe.MQ();
    }

    @Override
    public Single<Overview> getAllData() {
        // getOrError is used here, unlike the other networking classes, which read Optional tokens
        // from get().
        return accessTokenValidator.getOrError()
                .h(Rx2Schedulers.computationScheduler())
                .c(accessToken -> overviewApi.getOverview(accessToken, null).toObservable())
                .l(converterFactory::toEntity)
                .J(Overview.class)
                .b(
                        dataStore::saveAll,
                        (overview, buffer) -> overview
                )
                .MP();
    }

    @Override
    public Maybe<AppInfo> getApplicationInfo() {
        return Maybe.MQ();
    }
}
