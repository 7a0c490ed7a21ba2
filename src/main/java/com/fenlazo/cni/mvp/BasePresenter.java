/*
 * Presenter contract over view type V that adds start and stop callbacks to d.
 */
package com.fenlazo.cni.mvp;

import com.c.a.a.d;

public interface BasePresenter<V extends BaseView> extends d<V> {
    void onViewStart();

    void onViewStop();
}
