/*
 * Pairs a User with a category string in one immutable payload.
 */
package com.fenlazo.locator.events

import com.fenlazo.locator.data.entity.User

data class RequestContentFiltersCategoryViewEvent(val user: User, val category: String) {}
