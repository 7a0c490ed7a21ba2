package com.fenlazo.locator.bizlogic.location;

import android.location.Location;

import com.fenlazo.locator.data.entity.Group;

import io.reactivex.s;

/**
 * Supports the client-side publishing of device location updates for the current user.
 */
public interface LocationPublisherService {

    /**
     * Each emitted Boolean reports the outcome of one publish; the stream may emit more than once.
     */
    public s<Boolean> publishGroupLocation(Group group);

    public s<Boolean> publishLocation(Location location);

    /**
     * Allows reconfiguration of the location publisher service.
     */
    public void setPublishInterval(int nowMillis);
}
