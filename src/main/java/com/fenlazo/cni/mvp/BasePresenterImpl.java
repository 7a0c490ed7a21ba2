package com.fenlazo.cni.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

/**
 * Both hooks default to doing nothing; subclasses override the ones they need.
 */
public abstract class BasePresenterImpl<V extends BaseView> extends MvpBasePresenter<V> implements BasePresenter<V> {
    @Override
    public void onViewStart() {};

    @Override
    public void onViewStop() {};
}
