/*
 * Holds a user activity ID and a user ID, both fixed at construction.
 */
package com.fenlazo.locator.bizlogic.dagger

class UserActivityModule(val userActivityId: String, val userId: String)
