// Stand-in for RxLifecycle2's RxLifecycle (obfuscated name com.trello.rxlifecycle2.c), written from the app's calls:
// a(lifecycle, event) = bindUntilEvent, a(lifecycle, correspondingEvents) = bind.
package com.trello.rxlifecycle2;

import io.reactivex.Observable;
import io.reactivex.Rx;
import io.reactivex.s;

public class c {

    /** Ends the bound stream when the lifecycle emits the given event. */
    public static <T, R> LifecycleTransformer<T> a(s<R> lifecycle, R event) {
        Rx.nn(lifecycle, "lifecycle == null");
        Rx.nn(event, "event == null");
        return new LifecycleTransformer<>(lifecycle.b((io.reactivex.c.i<R>) e -> e.equals(event)));
    }

    /**
     * Ends the bound stream on the event that corresponds to the lifecycle's event at subscription time (for
     * example ATTACHED to DETACHED). When the mapping throws OutsideLifecycleException, the stream ends at once.
     */
    public static <T, R> LifecycleTransformer<T> a(s<R> lifecycle, io.reactivex.c.g<R, R> correspondingEvents) {
        Rx.nn(lifecycle, "lifecycle == null");
        Rx.nn(correspondingEvents, "correspondingEvents == null");
        Observable<R> shared = lifecycle.Na();
        Observable<Boolean> end = s.a(
                shared.al(1).l(correspondingEvents),
                skipFirst(shared),
                (bindUntil, current) -> current.equals(bindUntil))
                .m(e -> {
                    if (e instanceof OutsideLifecycleException) {
                        return true;
                    }
                    throw Rx.wrap(e);
                })
                .b((io.reactivex.c.i<Boolean>) shouldEnd -> shouldEnd);
        return new LifecycleTransformer<>(end);
    }

    private static <R> Observable<R> skipFirst(Observable<R> source) {
        boolean[] first = {true};
        return Rx.make(o -> source.b((io.reactivex.c.i<R>) item -> {
            if (first[0]) {
                first[0] = false;
                return false;
            }
            return true;
        }).subscribe(o));
    }
}
