/*
 * Updates a user's alias, image and year of birth by forwarding each call unchanged to
 * UserNetworking and returning its b_2 result. It keeps no state besides that networking
 * reference.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.manager.UserDataManager;
import com.fenlazo.locator.data.network.rest.UserNetworking;

import io.reactivex.b_2;

import javax.inject.Inject;

public class UserDataManagerImpl implements UserDataManager {

    private final UserNetworking userNetworking;

    @Inject
    public UserDataManagerImpl(UserNetworking userNetworking) {
        this.userNetworking = userNetworking;
    }

    @Override
    public final b_2 setUserAlias(User user, String alias) {
        return userNetworking.setUserAlias(user, alias);
    }

    @Override
    public final b_2 setUserImage(User user, String imageId) {
        return userNetworking.setUserImage(user, imageId);
    }

    @Override
    public final b_2 setUserYearOfBirth(User user, int yearOfBirth) {
        // yearOfBirth is passed on as is, with no range check here.
        return userNetworking.setUserYearOfBirth(user, yearOfBirth);
    }
}
