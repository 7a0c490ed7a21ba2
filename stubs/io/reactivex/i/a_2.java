// Stand-in for RxJava 2's BehaviorSubject (obfuscated name io.reactivex.i.a_2): Og = create; a new subscriber
// first gets the latest item, if any.
package io.reactivex.i;

import java.util.Collections;
import java.util.List;

public class a_2<T> extends io.reactivex.subjects.Subject<T> {
    private volatile T value;

    public static <T> io.reactivex.subjects.BehaviorSubject<T> Og() {
        return new io.reactivex.subjects.BehaviorSubject<>();
    }

    @Override
    protected final List<Object> replayed() {
        T v = value;
        return v == null || terminal != null ? Collections.emptyList() : Collections.singletonList(v);
    }

    @Override
    protected final void record(T t) {
        value = t;
    }

    public final boolean hasValue() {
        return value != null && terminal == null;
    }
}
