package com.fenlazo.locator.bizlogic.user;

import com.fenlazo.locator.data.entity.User;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Service for creating a user.
 */

public interface UserCreationService {

    /**
     * Emits the created account as a User, or an error.
     */
    Single<User> createUserAccount(String email, String password);

    /**
     * Reports only success or failure, with no value.
     */
    Completable sendUserInvite(String userId);

}
