/*
 * Generic base for controllers that pair a view type V with a presenter P on top of RxController.
 * Its constructors can take arguments and a presenter to store through setPresenter.
 * createPresenter then returns that stored presenter instead of building a new one.
 */
package com.fenlazo.cni.base;

import android.os.Bundle;

import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

/**
 * Base controller.
 * Provides basic view functionality.
 */
public abstract class BaseController<V extends BaseView, P extends BasePresenter<V>> extends RxController<V, P> {

    /**
     * Returns the presenter already set on this controller.
     */
    @Override
    public P createPresenter() {
        return getPresenter();
    }

    protected BaseController() {
        super();
    }

    protected BaseController(Bundle args) {
        super(args);
    }

    protected BaseController(P presenter) {
        super();
        setPresenter(presenter);
    }

    protected BaseController(Bundle args, P presenter) {
        super(args);
        setPresenter(presenter);
    }

    @Override
    protected com.bluelinelabs.conductor.d.a_2 getMosbyLifecycleListener() {
        // Supplies a BaseConductorLifecycleListener bound to this controller in place of the
        // inherited listener.
        return new BaseConductorLifecycleListener<>(this);
    }
}
