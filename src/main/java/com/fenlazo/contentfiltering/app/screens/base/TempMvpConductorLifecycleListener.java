package com.fenlazo.contentfiltering.app.screens.base;

import com.c.a.a.a.a.a_2;
import com.c.a.a.d;
import com.c.a.a.e;

/**
 * The lifecycle listener MvpController hands to Mosby: it creates, attaches, detaches and destroys
 * the controller's presenter with the controller's view.
 */
class TempMvpConductorLifecycleListener<V extends e, P extends d<V>> extends com.c.a.a.a.a.b<V, P> {

    TempMvpConductorLifecycleListener(a_2<V, P> callback) {
        super(callback);
    }
}
