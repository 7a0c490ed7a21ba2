package com.fenlazo.contentfiltering.app.screens.base;

import android.os.Bundle;

import com.bluelinelabs.conductor.rxlifecycle2.ControllerEvent;
import com.bluelinelabs.conductor.rxlifecycle2.ControllerLifecycleSubjectHelper;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;
import com.c.a.a.d;
import com.c.a.a.e;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Creates and maintains a BehaviorSubject of {@link ControllerEvent} and provides
 * lifecycle-based {@link LifecycleTransformer}s that can be used to bind an
 * observable to the controller's lifecycle.
 */
public abstract class RxController<V extends e, P extends d<V>> extends RefWatchingController<V, P> {

    /**
     * The helper feeds Conductor lifecycle events for this controller into the subject.
     */
    private final BehaviorSubject<ControllerEvent> lifecycleSubject = ControllerLifecycleSubjectHelper.create(this);

    RxController() {
        // Delegates with a null bundle so both constructors follow the same path.
        this(null);
    }

    RxController(Bundle args) {
        super(args);
    }

    /**
     * Returns an Observable that emits the controller's lifecycle events.  This can be used to monitor
     * the controller's lifecycle independently, or used to manually bind the lifecycle to an
     * Observable.
     * <p>
     * <code><pre class="prettyprint">observable.takeUntil(lifecycle.filter(event -> event == A_DESIRED_EVENT))</pre></code>
     *
     * @return {@code Observable<ControllerEvent>}
     */
    public final Observable<ControllerEvent> lifecycle() {
        return lifecycleSubject.MY();
    }

    /**
     * Binds a source until the given lifecycle event occurs.
     *
     * @param <T> {@code T} the value type
     */
    public final <T> LifecycleTransformer<T> bindUntilEvent(ControllerEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * Binds a source until the lifecycle event that ends the current lifecycle phase occurs.
     *
     * @param <T> {@code T} the value type
     */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxControllerLifecycle.bindController(lifecycleSubject);
    }
}
