/*
 * Declares the single lookup that returns a Group for a group id.
 */
package com.fenlazo.locator.bizlogic.group;

import com.fenlazo.locator.data.entity.Group;

import io.reactivex.m;

public interface GroupService {

    m<Group> getGroup(final String groupId);
}
