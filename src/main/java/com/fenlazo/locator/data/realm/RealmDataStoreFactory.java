/*
 * Holds one RealmDataStore, created with the factory, and hands that same instance back from every
 * getStore call.
 */
package com.fenlazo.locator.data.realm;

import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.data.stores.IDataStoreFactory;
import com.fenlazo.locator.data.stores.RealmDataStore;

/**
 * This factory creates a new Realm datastore.
 */
public class RealmDataStoreFactory implements IDataStoreFactory {

    private final IDataStore mStore = new RealmDataStore();

    @Override
    public IDataStore getStore() {
        return mStore;
    }
}
