/*
 * Declares the contract for creating a user account from a name and a phone number, and for
 * removing a user by id.
 */
package com.fenlazo.locator.bizlogic.user;

import com.fenlazo.locator.data.entity.User;

import io.reactivex.b_2;
import io.reactivex.z;

/**
 * Service for creating a user.
 */

public interface UserCreationService {

    z<User> createUserAccount(String name, String phoneNumber);

    b_2 removeUser(String userId);

}
