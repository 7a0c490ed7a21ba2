package com.fenlazo.locator.bizlogic

import com.fenlazo.locator.data.entity.Group
import com.fenlazo.locator.data.entity.User
import io.reactivex.m
import io.reactivex.z

/**
 * Exposes the signed-in session's group and user as reactive streams, plus a per-group access
 * check.
 */
interface CurrentGroupAndUserService {
    /**
     * Returns the current group and user associated with the session.
     */
    val currentGroupAndUser: m<GroupAndUser>

    /**
     * Returns the current signed in user
     */
    val currentUser: m<User>

    /**
     * Returns the current group associated with the session.
     */
    val currentGroup: m<Group>

    /**
     * Checks whether the current user has access to the group that has the given [groupId].
     */
    fun hasAccessToGroup(groupId: String): z<Boolean>
}
