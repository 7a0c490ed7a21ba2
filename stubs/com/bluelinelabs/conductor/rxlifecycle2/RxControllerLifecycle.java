// Stand-in for conductor-rxlifecycle2's RxControllerLifecycle, written from the app's calls: ends a stream at the event that closes the phase it began in.
package com.bluelinelabs.conductor.rxlifecycle2;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class RxControllerLifecycle {

    private static final Function<ControllerEvent, ControllerEvent> CONTROLLER_LIFECYCLE = event -> {
        switch (event) {
            case CREATE:
                return ControllerEvent.DESTROY;
            case CREATE_VIEW:
                return ControllerEvent.DESTROY_VIEW;
            case ATTACH:
                return ControllerEvent.DETACH;
            case DETACH:
                return ControllerEvent.DESTROY;
            case DESTROY_VIEW:
                return ControllerEvent.DESTROY;
            default:
                throw new OutsideLifecycleException("Cannot bind to Controller lifecycle when outside of it.");
        }
    };

    private RxControllerLifecycle() {
    }

    public static <T> LifecycleTransformer<T> bindController(Observable<ControllerEvent> lifecycle) {
        return RxLifecycle.bind(lifecycle, CONTROLLER_LIFECYCLE);
    }
}
