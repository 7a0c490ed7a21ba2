/*
 * Wraps one User as an immutable payload, and its equality follows User's own equals.
 */
package com.fenlazo.locator.events

import com.fenlazo.locator.data.entity.User

data class RequestBedtimeViewEvent(val user: User) {}
