package com.fenlazo.locator.bizlogic.auth;

import com.fenlazo.locator.data.entity.Group;

import io.reactivex.b_2;
import io.reactivex.z;

import javax.annotation.Nonnull;

public interface AuthenticationService {
    z<Boolean> loginWithSms(String userId, String smsCode, String deviceId);

    /**
     * Log out.
     */
    b_2 logout();

    /**
     * facebookAccessToken and timeZone must not be null, as annotated.
     */
    z<Group> loginWithFacebook(@Nonnull String facebookAccessToken, @Nonnull String timeZone);

}
