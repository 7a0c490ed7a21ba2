/*
 * Base activity that injects itself through the application's activity injector and then drives a
 * Mosby MVP delegate, which obtains the presenter through createPresenter and stores it with
 * setPresenter. One lazily built delegate serves every lifecycle override: onCreate, onDestroy,
 * onSaveInstanceState and onStop forward to it, while the other overrides only make sure it
 * exists. Subclasses supply newPresenter and must themselves implement V.
 */
package com.fenlazo.cni.mvp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.internal.Preconditions;

public abstract class BaseControlsActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements
		MvpDelegateCallback<V, P>, BaseView {

    protected ActivityMvpDelegate<V, P> mvpDelegate;

    protected P presenter;

	@Override
	public P createPresenter() {
		return newPresenter();
	}

	@Override
	public void setPresenter(P presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Preconditions.checkNotNull(this, "activity");
		Application appicationInstance = getApplication();

		// Injection depends on the application exposing an activity injector; any other
		// Application type stops creation with a RuntimeException naming both classes.
		if (!(appicationInstance instanceof HasActivityInjector)) {
			throw new RuntimeException(
				String.format(
					"%s does not implement %s", appicationInstance.getClass().getCanonicalName(),
					HasActivityInjector.class.getCanonicalName()));
		}

		AndroidInjector<Activity> activityInjector = ((HasActivityInjector) appicationInstance).activityInjector();

		Preconditions.checkNotNull(activityInjector, "%s.activityInjector() returned null",
				appicationInstance.getClass().getCanonicalName());
		// Injection runs before super.onCreate, so injected fields are already set when the
		// framework and then the delegate perform their create steps.
		activityInjector.inject(this);

		super.onCreate(savedInstanceState);
		getMvpDelegate().onCreate(savedInstanceState);
	}

	public abstract P newPresenter();

	@Override
	protected void onDestroy() {
		super.onDestroy();

        getMvpDelegate().onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

        getMvpDelegate().onSaveInstanceState(outState);
	}

	@Override
	protected void onPause() {
		super.onPause();

        getMvpDelegate();
	}

	@Override
	protected void onResume() {
		super.onResume();

        getMvpDelegate();
	}

	@Override
	public void onStart() {
		super.onStart();

        getMvpDelegate();
	}

	@Override
	public void onStop() {
		super.onStop();

        getMvpDelegate().onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

        getMvpDelegate();
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();

        getMvpDelegate();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

        getMvpDelegate();
	}

    protected ActivityMvpDelegate<V, P> getMvpDelegate() {

        // Created on first use and kept for the activity's lifetime; true is passed on as the
        // superclass delegate's third constructor argument.
        if (mvpDelegate == null) {
            mvpDelegate = new BaseActivityDelegateImpl<>(this, this, true);
        }
        return mvpDelegate;
    }

	@Override
	public V getMvpView() {
		// Unchecked cast: a subclass that does not implement V fails only where the returned value
		// is used as V.
		return (V) this;
	}

    @Override
	public P getPresenter() {
		return presenter;
	}
}
