/*
 * Function object bound to one CurrentUserStoreImpl. Its apply method casts the input to a String
 * user id and returns what that store's data store gives back from deleteByField on the User "id"
 * field.
 */
package com.fenlazo.locator.data.stores.impl;

import com.fenlazo.locator.data.entity.User;

import io.reactivex.c.g;

final /* synthetic */ class CurrentUserStoreImpl$$Lambda$4 implements g {
    private final CurrentUserStoreImpl arg$1;

    CurrentUserStoreImpl$$Lambda$4(CurrentUserStoreImpl currentUserStoreImpl) {
        this.arg$1 = currentUserStoreImpl;
    }

    @Override
    public final Object apply(Object obj) {
        CurrentUserStoreImpl currentUserStoreImpl = this.arg$1;
        String str = (String) obj;
        return currentUserStoreImpl.dataStore.deleteByField("id", str, User.class);
    }
}
