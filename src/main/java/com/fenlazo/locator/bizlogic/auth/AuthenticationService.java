package com.fenlazo.locator.bizlogic.auth;

import com.fenlazo.locator.data.entity.Group;

import io.reactivex.b_2;
import io.reactivex.z;

import javax.annotation.Nonnull;

public interface AuthenticationService {
    z<Boolean> login(String phoneNumber, String token, String countryCode);

    /**
     * Log out.
     */
    b_2 logout();

    /**
     * phoneNumber and deviceId must not be null, as annotated.
     */
    z<Group> fetchGroup(@Nonnull String phoneNumber, @Nonnull String deviceId);

}
