/*
 * Extends Mosby's activity delegate so that, after the usual stop handling, the presenter also
 * receives onViewStop.
 */
package com.fenlazo.cni.mvp;

import android.app.Activity;

import com.hannesdorfmann.mosby3.mvp.delegate.ActivityMvpDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;

class BaseActivityDelegateImpl<V extends BaseView, P extends BasePresenter<V>> extends ActivityMvpDelegateImpl<V, P> {

    private final MvpDelegateCallback<V, P> callback;

    BaseActivityDelegateImpl(Activity activity, MvpDelegateCallback<V, P> callback, boolean viewGroupOrInflater) {

        super(activity, callback, viewGroupOrInflater);
        this.callback = callback;
    }

    /**
     * Final so subclasses cannot drop the presenter call; a presenter that was never set makes
     * getPresenter return null and this line throw NullPointerException.
     */
    @Override
	public final void onStop() {
		super.onStop();

        callback.getPresenter().onViewStop();
	}
}
