package com.fenlazo.locator.data.manager;

import com.fenlazo.locator.data.entity.User;

import io.reactivex.b_2;

/**
 * Contract for managing user data
 */
public interface UserDataManager {
    /**
     * The year of birth is a plain int; valid values are not checked here.
     */
    b_2 setUserYearOfBirth(User user, int yearOfBirth);
    b_2 setUserAlias(User user, String alias);
    b_2 setUserImage(User user, String imageId);
}
