/*
 * Callback bound to one CurrentUserStoreImpl. It ignores its argument and calls
 * setCurrentUserId(null), which drops the cached user and stores a null id.
 */
package com.fenlazo.locator.data.stores.impl;

import io.reactivex.c.f;

final /* synthetic */ class CurrentUserStoreImpl$$Lambda$5 implements f {
    private final CurrentUserStoreImpl arg$1;

    CurrentUserStoreImpl$$Lambda$5(CurrentUserStoreImpl currentUserStoreImpl) {
        this.arg$1 = currentUserStoreImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.arg$1.setCurrentUserId(null);
    }
}
