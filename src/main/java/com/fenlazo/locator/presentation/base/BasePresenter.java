/*
 * Base presenter that ties a CompositeDisposable and optional EventBus registration to the view's
 * attach and detach callbacks. onViewAttach replaces the container if an earlier detach disposed
 * it, and registers for events when isUsingEvents returns true. onViewDetach disposes the
 * container and unregisters. onViewDestroy only clears it, so the container stays usable. The
 * transformer helpers hand Rx2Schedulers.ioScheduler() to the stream and then apply an
 * Rx2Functions progress helper built from the current view.
 */
package com.fenlazo.locator.presentation.base;

import android.content.Context;

import com.bluelinelabs.conductor.internal.d;
import com.c.a.a.c;
import com.fenlazo.cni.dependencyinjection.ApplicationComponent;
import com.fenlazo.locator.app.RingApplication;
import com.fenlazo.locator.rx2.Rx2Functions;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.debug.Log;

import de.greenrobot.event.EventBus;
import io.reactivex.Maybe;
import io.reactivex.ae;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.f_2;
import io.reactivex.q;
import io.reactivex.w;

public abstract class BasePresenter <V extends ConductorContract.View> extends c<V> implements ConductorContract.Presenter<V> {

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Defaults to the application context. getString and getApplicationComponent both read through
     * getContext, so a context passed to setContext affects them too.
     */
    private Context context = RingApplication.getAppContext();

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
    }

    @Override
    public void onViewAttach() {

        // a disposed container cannot be reused, so recreate it
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }

        if (isUsingEvents()) {
            // Registration here must be matched by the unregister in onViewDetach, and both read
            // isUsingEvents, so its result should stay the same for the presenter's lifetime.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewDetach() {
        // Disposing makes the container unusable, which is why onViewAttach recreates it and
        // addDisposable checks isDisposed.
        disposables.dispose();
        if (isUsingEvents()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected V getView() {
        d.kf();
        return super.getView();
    }

    public boolean isUsingEvents() {
        return false;
    }

    @Override
    public final void onViewDestroy() {
        clearDisposables();
    }

    public final void addDisposable(Disposable disposable) {
        if (disposables.isDisposed()) {
            // Between detach and the next attach the container is disposed, so a disposable added
            // then is disposed at once rather than left running without a view.
            Log.reportException(new IllegalStateException("Trying to save disposable in bad lifecycle state. disposing immediately"));
            disposable.dispose();
        } else {
            disposables.f(disposable);
        }
    }

    protected final <T> w<T, T> singleSchedulerTransformer() {
        return single -> single.f(Rx2Schedulers.ioScheduler())
                .a(Rx2Functions.withProgressObservable(getView(), null));
    }

    protected final <T> io.reactivex.ae<T, T> observableSchedulerTransformer() {
        return observable -> observable.h(Rx2Schedulers.ioScheduler())
                .a(Rx2Functions.withProgressSingle(getView()));
    }

    protected final f_2 completableSchedulerTransformer() {
        return completable -> completable.b(Rx2Schedulers.ioScheduler())
                .a(Rx2Functions.withProgressFlowable(getView(), null));
    }

    final q maybeSchedulerTransformer(Maybe flowable) {
        return flowable.d(Rx2Schedulers.ioScheduler())
                .a(Rx2Functions.withProgressMaybe(getView()));
    }

    protected final void clearDisposables() {
        if (disposables == null) {
            return;
        }
        // Clearing disposes the current members but, unlike dispose, keeps the container open for
        // later additions.
        disposables.clear();
    }

    protected String getString(int resourceId) {
        return getContext().getString(resourceId);
    }

    public ApplicationComponent getApplicationComponent() {
        // Throws ClassCastException if the application context is not a RingApplication.
        return ((RingApplication) getContext().getApplicationContext()).getApplicationComponent();
    }
}
