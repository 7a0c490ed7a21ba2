/*
 * Presenter base that extends b_2 and owns a BehaviorSubject of PresenterEvent. It exposes the
 * subject through lifecycle and builds transformers from it with RxLifecycle and
 * RxPresenterLifecycle.
 */
package com.fenlazo.contentfiltering.app.screens.base;

import com.c.a.a.b_2;
import com.c.a.a.d;
import com.c.a.a.e;
import com.fenlazo.contentfiltering.app.screens.base.rxlifecycle.PresenterEvent;
import com.fenlazo.contentfiltering.app.screens.base.rxlifecycle.RxPresenterLifecycle;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class RxPresenterImpl<V extends e> extends b_2<V> implements d<V> {

    private final BehaviorSubject<PresenterEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Package-private constructor, limiting direct subclassing to this package.
     */
    RxPresenterImpl() {}

    public final Observable<PresenterEvent> lifecycle() {
        return lifecycleSubject.MY();
    }

    public final <T> LifecycleTransformer<T> bindUntilEvent(PresenterEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }
    /**
     * Uses RxPresenterLifecycle.bindPresenter on the same subject that bindUntilEvent uses.
     */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxPresenterLifecycle.bindPresenter(lifecycleSubject);
    }
}
