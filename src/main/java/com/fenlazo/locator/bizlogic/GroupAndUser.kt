/*
 * Pairs a group with a user as one value.
 */
package com.fenlazo.locator.bizlogic

import com.fenlazo.locator.data.entity.Group
import com.fenlazo.locator.data.entity.User

data class GroupAndUser(val group: Group, val user: User)
