package com.fenlazo.locator.data.stores;

/**
 * Implementations decide whether a store is shared or created anew.
 */
public interface IDataStoreFactory {
    /**
     * Returns the DataStore to use.
     *
     * @return the DataStore instance.
     */
    IDataStore getStore();
}
