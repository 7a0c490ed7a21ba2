/*
 * Presenter base on b_2 whose start and stop callbacks do nothing until a subclass overrides them.
 */
package com.fenlazo.cni.mvp;

import com.c.a.a.b_2;

public abstract class BasePresenterImpl<V extends BaseView> extends b_2<V> implements BasePresenter<V> {
    @Override
    public void onViewStart() {};

    @Override
    public void onViewStop() {};
}
