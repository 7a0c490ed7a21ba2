package com.fenlazo.locator.bizlogic.location;

import com.fenlazo.locator.data.entity.LocationSettings;

import io.reactivex.m;

/**
 * This is a business logic service that can provide most recent detected or received location settings
 * for a user.
 */
public interface LastKnownLocationSettingsService {

    /**
     * Returns the most recent locations settings for the user.
     *
     * @param userId The user id to query for
     */
    m<LocationSettings> getLastKnownLocationSettings(String userId);
}
