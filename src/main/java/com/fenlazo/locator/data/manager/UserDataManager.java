package com.fenlazo.locator.data.manager;

import com.fenlazo.locator.data.entity.User;

import io.reactivex.b_2;

/**
 * Contract for managing user data
 */
public interface UserDataManager {
    /**
     * Role is a plain int; valid values are not checked here.
     */
    b_2 setUserRole(User user, int role);
    b_2 setUserAlias(User user, String alias);
    b_2 setUserNickname(User user, String nickname);
}
