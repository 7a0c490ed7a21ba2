/*
 * Presenter base that passes view lifecycle steps to lifecycleSubject as PresenterEvent values:
 * ATTACHED on attach, ACTIVATED on start, DEACTIVATED on stop and DETACHED on detach. attachView
 * goes through onViewAttached, so a subclass overriding that hook still reaches the parent attach
 * by calling super. bindUntilEvent hands lifecycleSubject and a chosen event to the rxlifecycle
 * helper.
 */
package com.fenlazo.cni.base;

import com.fenlazo.cni.base.rxlifecycle.PresenterEvent;
import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BasePresenterImpl;
import com.fenlazo.cni.mvp.BaseView;
import com.trello.rxlifecycle2.b_2;
import com.trello.rxlifecycle2.c;

import io.reactivex.i.a_2;

public abstract class RxPresenterImpl<V extends BaseView> extends BasePresenterImpl<V> implements BasePresenter<V> {

    protected final a_2<PresenterEvent> lifecycleSubject = a_2.Og();

    @Override
    public void attachView(V view) {
        onViewAttached(view);
    }

    public RxPresenterImpl() {
        lifecycleSubject.h(event -> {
        });
    }

    public void onViewAttached(V view) {
        // The parent attach runs before ATTACHED is passed to lifecycleSubject.
        super.attachView(view);
        lifecycleSubject.am(PresenterEvent.ATTACHED);
    }

    @Override
    public void onViewStart() {
        lifecycleSubject.am(PresenterEvent.ACTIVATED);
    }

    @Override
    public void onViewStop() {
        lifecycleSubject.am(PresenterEvent.DEACTIVATED);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        lifecycleSubject.am(PresenterEvent.DETACHED);
    }

    public final  <T> b_2<T> bindUntilEvent(PresenterEvent event) {
        return c.a(lifecycleSubject, event);
    }

}
