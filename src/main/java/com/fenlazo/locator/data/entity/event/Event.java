/*
 * Adds user id and timestamp accessors to Entity; setters return the event for chaining.
 */
package com.fenlazo.locator.data.entity.event;

import com.fenlazo.locator.data.entity.Entity;

import java.util.Date;

public interface Event extends Entity {

    String getUserId();

    Event setUserId(String userId);

    Date getTimestamp();

    Event setTimestamp(Date timestamp);

}
