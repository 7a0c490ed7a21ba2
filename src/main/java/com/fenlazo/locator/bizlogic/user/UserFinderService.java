package com.fenlazo.locator.bizlogic.user;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * Service for finding a user or all users.
 */

public interface UserFinderService {

    /**
     * Completes empty when no user matches, instead of failing.
     */
    Maybe<User> findUserByEmail(String targetEmail);

    Maybe<User> findUserByName(String id);

    Maybe<User> findUsersInGroup(Group targetGroup, String userId);

    /**
     * Emits all users of the group as one list.
     */
    Single<List<User>> listGroupUsers(Group group);

}
