/*
 * Contract for checking credentials, joining a group with an access token and nickname, and wiping
 * all locally stored data.
 */
package com.fenlazo.locator.data.manager;

import com.fenlazo.locator.data.entity.Group;

import io.reactivex.b_2;
import io.reactivex.z;

import javax.annotation.Nonnull;

public interface AuthenticationDataManager {
    z<Boolean> authenticate(String username, String password, String gcmTokenProvider);

    z<Group> joinGroup(@Nonnull String accessToken, @Nonnull String nickname);

    b_2 clearAllData();
}
