/*
 * Declares lookups of users by email, by name, or by group and user id, plus a call that returns a
 * group's users as a single List.
 */
package com.fenlazo.locator.bizlogic.user;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;

import io.reactivex.m;
import io.reactivex.z;

import java.util.List;

/**
 * Service for finding a user or all users.
 */

public interface UserFinderService {

    m<User> findUserByEmail(String targetEmail);

    m<User> findUserByName(String id);

    m<User> findUsersInGroup(Group targetGroup, String userId);

    z<List<User>> listGroupUsers(Group group);

}
