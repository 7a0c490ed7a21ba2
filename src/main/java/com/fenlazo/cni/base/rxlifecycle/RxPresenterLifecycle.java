package com.fenlazo.cni.base.rxlifecycle;

import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.b_2;
import com.trello.rxlifecycle2.c;

import io.reactivex.c.g;
import io.reactivex.s;

public final class RxPresenterLifecycle {

    /**
     * Resolves a Presenter lifecycle Event into the corresponding de-activating event.
     */
    private static final g<PresenterEvent, PresenterEvent> presenterEventMapper = event -> {
        // Maps an event to the later event that ends streams subscribed during it.
        switch (event) {
            case ATTACHED:
                return PresenterEvent.DETACHED;
            case ACTIVATED:
                return PresenterEvent.DEACTIVATED;
            // DEACTIVATED maps to DETACHED because the presenter stays attached after
            // deactivation.
            case DEACTIVATED:
                return PresenterEvent.DETACHED;
            // DETACHED has nothing after it, so binding at that point throws.
            default:
                throw new OutsideLifecycleException("Cannot bind to Presenter lifecycle when outside of it.");
        }
    };

    private RxPresenterLifecycle() {
        // private constructor
    }

    /**
     * Binds the given source to a Presenter lifecycle.
     * A stream subscribed during a lifecycle event is cleaned up on the corresponding
     * de-activating event (DETACHED for ATTACHED, DEACTIVATED for ACTIVATED, etc).
     */
    public static <T> b_2<T> bindPresenter(final s<PresenterEvent> lifecycle) {
        // The stream completes on the first lifecycle emission that equals the mapped end event.
        return c.a(lifecycle, presenterEventMapper);
    }
}
