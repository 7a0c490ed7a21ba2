/*
 * Wraps one User, and the empty body adds nothing beyond the generated data-class members.
 */
package com.fenlazo.locator.events

import com.fenlazo.locator.data.entity.User

data class RequestLocationAlertsViewEvent(val user: User) {}
