// Stand-in for RxLifecycle2's RxLifecycle under its real name (the implementation is com.trello.rxlifecycle2.c).
package com.trello.rxlifecycle2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RxLifecycle extends c {

    public static <T, R> LifecycleTransformer<T> bindUntilEvent(Observable<R> lifecycle, R event) {
        return a(lifecycle, event);
    }

    public static <T, R> LifecycleTransformer<T> bind(Observable<R> lifecycle, Function<R, R> correspondingEvents) {
        return a(lifecycle, correspondingEvents);
    }
}
