/*
 * Four event categories: ALL, ACCESS, MANAGED_DEVICE_STATUS and PLACES.
 */
package com.fenlazo.locator.data.entity.event

enum class Category {
    ALL,
    ACCESS,
    MANAGED_DEVICE_STATUS,
    PLACES
}
