/*
 * Wraps one User, and two instances are equal when their wrapped Users are equal.
 */
package com.fenlazo.locator.events

import com.fenlazo.locator.data.entity.User

data class RequestScreentimeViewEvent(val user: User) {}
