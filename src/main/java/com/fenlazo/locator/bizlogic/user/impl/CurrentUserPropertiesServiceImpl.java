/*
 * Keeps one CurrentUserProperties instance in memory and lets callers change it through a
 * Consumer, then writes it back to the IDataStore. updateProperties first gets the instance from
 * the cache or from the store. It then applies the caller's mutation, puts the result in the cache
 * and saves it. Both the read path and the update path write the shared cachedProperties field.
 */
package com.fenlazo.locator.bizlogic.user.impl;

import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.data.entity.CurrentUserProperties;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Simple implementation of a service to expose the CurrentUserProperties
 * 
 *
 */

public class CurrentUserPropertiesServiceImpl implements CurrentUserPropertiesService {
    
    final IDataStore dataStore;
    
    /**
     * Null until the first load or update; once it is set, getCurrentUserProperties returns it
     * without reading the store.
     */
    CurrentUserProperties cachedProperties;

    @Inject
    public CurrentUserPropertiesServiceImpl(IDataStore dataStore) {
        this.dataStore = dataStore;
    }
    
    private Single<CurrentUserProperties> getCurrentUserProperties() {
        // Without a cached value, this reads the first stored CurrentUserProperties and supplies a
        // new instance as well. The lambda caches whatever value arrives, so later calls skip the
        // store.
        return (cachedProperties != null ? Single.bk(cachedProperties) : dataStore.getFirst(CurrentUserProperties.class)
                .bh(new CurrentUserProperties()).m(e -> cachedProperties = e))
                .h(Rx2Schedulers.computationScheduler());
    }
    
    @Override
    public final Single<CurrentUserProperties> updateProperties(Consumer<CurrentUserProperties> mutate) {
        return getCurrentUserProperties()
                .m(mutate)
                .n(e -> {
                  // Set before the save is requested, so the cache holds the mutated values even
                  // if saveAll fails.
                  cachedProperties = e;
                  // saveAll takes an array, so the single instance is wrapped in a one-element
                  // array.
                  return dataStore.saveAll(new CurrentUserProperties[]{e})
                          .MZ()
                          .b(Rx2Schedulers.computationScheduler())
                          .ba(e);
                });
    }
}
