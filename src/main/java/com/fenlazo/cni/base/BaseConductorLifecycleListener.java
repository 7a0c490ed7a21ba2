/*
 * Hooks a presenter start/stop pair onto the controller's attach and detach, reading the presenter
 * from the callback at each event rather than holding it.
 */
package com.fenlazo.cni.base;

import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.c.a.a.a.a.a_2;
import com.c.a.a.a.a.b;
import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

/**
 * Conductor lifecycle listener of the app's controllers: besides attaching the presenter to the
 * view as the Mosby listener does, it tells the presenter when the screen starts (the controller
 * is attached) and stops (the controller is detached).
 */
public class BaseConductorLifecycleListener<V extends BaseView, P extends BasePresenter<V>> extends b<V, P> {

    public BaseConductorLifecycleListener(a_2<V, P> callback) {
        super(callback);
    }

    @Override
    public void postAttach(Controller controller, View view) {
        // The superclass call runs first, so onViewStart comes after whatever the superclass does
        // on attach.
        super.postAttach(controller, view);
        P presenter = getCallback().getPresenter();
        if (presenter != null) {
            presenter.onViewStart();
        }
    }

    @Override
    public void preDetach(Controller controller, View view) {
        // onViewStop runs before the superclass call, mirroring the order in postAttach, and a
        // null presenter skips it.
        P presenter = getCallback().getPresenter();
        if (presenter != null) {
            presenter.onViewStop();
        }
        super.preDetach(controller, view);
    }
}
