package com.fenlazo.locator.data.stores;

import com.fenlazo.locator.data.entity.Entity;

import io.reactivex.s;

import java.util.List;

/**
 * Provides access to the instance of the current data store factory.
 *
 */
public class DataStoreHolder {

    /**
     * Private class used as a NULL OBJECT.
     *
     * Every read emits nothing and every write reports failure.
     */
    private static class NoOpDataStore implements IDataStore {

        @Override
        public final <P extends Entity> s<List<P>> getAll(Class<P> clazz) {
            // Reads complete empty, so callers see no entity rather than an error.
            return s.MV();
        }

        @Override
        public final <P extends Entity> s<P> findFirst(Class<P> clazz, String fieldName, String... fieldValues) {
            return s.MV();
        }

        @Override
        public final <P extends Entity> s<List<P>> findInRange(Class<P> clazz, String fieldName,
                                                                long startMillis, long endMillis) {
            return s.MV();
        }

        @Override
        public final <P extends Entity> s<Boolean> saveAll(P... entities) {
            // Writes report false without touching any storage.
            return s.bf(false);
        }

        @Override
        public final <P extends Entity> s<Boolean> deleteByField(String fieldName, String fieldValue, Class<P> clazz) {
            return s.bf(false);
        }

        @Override
        public final <P extends Entity> s<Boolean> deleteAll(Class<P> clazz) {
            return s.bf(false);
        }

        @Override
        public final s<Boolean> clearAll() {
            return s.bf(false);
        }

        @Override
        public final <P extends Entity> s<P> getFirst(Class<P> clazz) {
            return s.MV();
        }

        @Override
        public final <P extends Entity> s<Boolean> saveSingleton(P singleton) {
            return s.bf(false);
        }
    }

    /**
     * Private class used as a NULL OBJECT.
     *
     * When no DataStoreFactory has been set, this DataStoreFactory will provide
     * a NULL OBJECT DataStore.
     *
     */
    private static class NoOpDataStoreFactory implements IDataStoreFactory {

        @Override
        public IDataStore getStore() {
            // A fresh no-op store is returned on every call, because it holds no state.
            return new NoOpDataStore();
        }

    }


    /**
     * Until setFactory is called, every store obtained here silently discards writes and finds
     * nothing.
     */
    private static IDataStoreFactory sFactory = new NoOpDataStoreFactory();

    private DataStoreHolder() {}

    /**
     * Sets the current factory that will create datastore for the system.
     *
     * @param factory the new factory to use.
     */
    public static void setFactory(IDataStoreFactory factory) {
        // The assignment is not synchronized, and a null factory makes later getStore calls throw.
        DataStoreHolder.sFactory = factory;
    }

    /**
     * Gets the data store from the current factory.
     * @return the data store instance.
     */
    public static IDataStore getStore() {
        // Whether each call yields the same store depends on the factory; RealmDataStoreFactory
        // always returns its one instance.
        return DataStoreHolder.sFactory.getStore();
    }

}
