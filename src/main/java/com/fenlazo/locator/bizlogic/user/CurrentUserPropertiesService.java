package com.fenlazo.locator.bizlogic.user;

import com.fenlazo.locator.data.entity.CurrentUserProperties;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

/**
 * Service for retrieving current user properties data.
 *
 */

public interface CurrentUserPropertiesService {
    
    /**
     * Update the CurrentUserProperties
     * 
     * @param mutate The lambda for the update
     * @return The Single for obtaining the CurrentUserProperties
     */
    Single<CurrentUserProperties> updateProperties(Consumer<CurrentUserProperties> mutate);
}
