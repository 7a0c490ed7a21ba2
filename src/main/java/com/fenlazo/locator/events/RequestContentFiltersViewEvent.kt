/*
 * Pairs a User with a source string, and copy() can replace either field.
 */
package com.fenlazo.locator.events

import com.fenlazo.locator.data.entity.User

data class RequestContentFiltersViewEvent(val user: User, val source: String) {}
