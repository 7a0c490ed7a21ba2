/*
 * Returns LocationSubscriptionServiceImpl unchanged, typed as its LocationSubscriberService
 * interface, so callers depend only on the interface; the method is annotated @Singleton.
 */
package com.fenlazo.locator.bizlogic.dagger;

import com.fenlazo.locator.bizlogic.location.LocationSubscriberService;
import com.fenlazo.locator.bizlogic.location.impl.LocationSubscriptionServiceImpl;

import javax.inject.Singleton;

public class LocationModule {

    @Singleton
    static LocationSubscriberService bindLocationSubscriberService(LocationSubscriptionServiceImpl locationSubscriptionService) {
        return locationSubscriptionService;
    }
}
