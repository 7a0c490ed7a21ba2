/*
 * Carries one user ID string given at construction and returns it unchanged, so a graph can inject
 * it as a plain String.
 */
package com.fenlazo.locator.bizlogic.dagger;

import com.fenlazo.locator.dagger.annotations.Primitive;

public class UserIdModule {

    private final String userId;

    public UserIdModule(String userId) {
        this.userId = userId;
    }

    @Primitive
    public String getUserId() {
        return userId;
    }
}
