package com.fenlazo.locator.data.manager;

import com.fenlazo.locator.data.entity.User;

import io.reactivex.m;

/**
 * Contract for reading the current user, taking no arguments.
 */
public interface CurrentUserDataManager {
    m<User> getCurrentUser();
}
