package com.fenlazo.cni.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * Adds start and stop hooks to the library presenter contract.
 */
public interface BasePresenter<V extends BaseView> extends MvpPresenter<V> {
    void onViewStart();

    void onViewStop();
}
