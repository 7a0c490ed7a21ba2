package com.fenlazo.locator.data.stores;

import javax.inject.Singleton;

/**
 * Module for data stores.
 */
public class DataStoresModule {


    /**
     * Bindings for {@link DataStoresModule}
     */
    public interface Bindings {
    }


    /**
     * The store is resolved once from whatever factory is set at first injection, and later
     * setFactory calls do not reach it.
     */
    @Singleton
    static IDataStore dataStore() {
        return DataStoreHolder.getStore();
    }

}
