/*
 * Persists deep link parameters through the injected IDataStore as one record. saveParams stores
 * them with saveSingleton, getParams reads the first DeepLinkParams entry, and clearParams deletes
 * all DeepLinkParams entries. Each method returns a converted form of the data store's result.
 */
package com.fenlazo.locator.data.stores.impl;

import com.fenlazo.locator.data.entity.DeepLinkParams;
import com.fenlazo.locator.data.stores.DeepLinkStore;
import com.fenlazo.locator.data.stores.IDataStore;

import io.reactivex.b_2;
import io.reactivex.m;

import javax.inject.Inject;

/**
 * Implementation for DeepLinkStore.
 */
public class DeepLinkStoreImpl implements DeepLinkStore {

    private final IDataStore dataStore;

    @Inject
    public DeepLinkStoreImpl(IDataStore dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public final b_2 saveParams(DeepLinkParams params) {
        return dataStore.saveSingleton(params).MZ();
    }

    @Override
    public m<DeepLinkParams> getParams() {
        return dataStore.getFirst(DeepLinkParams.class).MX();
    }

    @Override
    public final b_2 clearParams() {
        return dataStore.deleteAll(DeepLinkParams.class).MZ();
    }
}
