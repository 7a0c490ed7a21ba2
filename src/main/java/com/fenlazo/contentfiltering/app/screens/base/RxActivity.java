/*
 * Activity base that publishes its lifecycle as ActivityEvent values through a BehaviorSubject and
 * offers transformers that end a stream at a given or matching lifecycle event. Because the
 * subject is a BehaviorSubject, the transformers see the most recent event as soon as they
 * subscribe. CREATE, START and RESUME are emitted after the superclass call. PAUSE, STOP and
 * DESTROY are emitted before it, so bound streams end while the activity is still in the earlier
 * state.
 */
package com.fenlazo.contentfiltering.app.screens.base;

import android.os.Bundle;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class RxActivity extends ButterKnifeActivity {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Package-private constructor, so only classes in this package can extend it directly.
     */
    RxActivity() {}

    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.MY();
    }

    /**
     * Binds a source until the given lifecycle event occurs.
     *
     * @param <T> {@code T} the value type
     */
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * Binds a source until the lifecycle event that ends the current lifecycle phase occurs.
     *
     * @param <T> {@code T} the value type
     */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Emitted before super.onPause so streams bound until PAUSE stop before the activity
        // pauses.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
