/*
 * Wraps a Conductor Router so subclasses can show, push or replace a screen with a chosen
 * ControllerChangeHandler. The three protected methods differ only in the flags they pass to
 * performTransaction, which checks the thread, builds the RouterTransaction and picks the router
 * call.
 */
package com.fenlazo.cni.contentfiltering;

import android.os.Looper;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.a.b;
import com.bluelinelabs.conductor.a.c;

/**
 * Base class for conductor routers.
 */
public abstract class ConductorRouter {

    protected final ControllerChangeHandler rootTransition = new b();
    protected final ControllerChangeHandler detailTransition = new c();

    final Router router;

    public ConductorRouter(Router router) {
        this.router = router;
    }

    protected Router getRouter() {
        return router;
    }

    public final void popToRoot() {
        router.jS();
    }

    /**
     * Goes back one screen, as the back key does.
     */
    public final void navigateBack() {
        router.handleBack();
    }

    protected final void showScreen(com.c.a.a.e screen, ControllerChangeHandler transaction) {
        performTransaction(screen, transaction, false, false);
    }

    protected final void pushScreen(com.c.a.a.e screen, ControllerChangeHandler transaction) {
        performTransaction(screen, transaction, false, true);
    }

    protected final void replaceScreen(com.c.a.a.e screen, ControllerChangeHandler transaction) {
        performTransaction(screen, transaction, true, false);
    }

    private void performTransaction(final com.c.a.a.e screen, final ControllerChangeHandler eventHandler,
                                    boolean replace, boolean push) {
        // Every show, push and replace goes through here, so calling any of them off the main
        // looper throws IllegalThreadStateException before the router is touched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalThreadStateException("Must run on UI thread.");
        }

        // The screen is cast to Controller, so a screen object that is not a Controller throws
        // ClassCastException; the same handler is passed to both b and c.
        RouterTransaction transaction = RouterTransaction.with((Controller) screen)
                .b(eventHandler)
                .c(eventHandler);
        // replace wins over push when both are true; the callers above pass at most one true, so
        // showScreen reaches b, pushScreen reaches c and replaceScreen reaches d.
        if (replace) {
            router.d(transaction);
        } else if (push) {
            router.c(transaction);
        } else {
            router.b(transaction);
        }

    }
}
