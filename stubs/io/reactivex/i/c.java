// Stand-in for RxJava 2's ReplaySubject (obfuscated name io.reactivex.i.c): Oi = create; every subscriber gets all
// items so far, then the live ones.
package io.reactivex.i;

import java.util.ArrayList;
import java.util.List;

public final class c<T> extends io.reactivex.subjects.Subject<T> {
    private final List<Object> items = new ArrayList<>();

    public static <T> c<T> Oi() {
        return new c<>();
    }

    @Override
    protected List<Object> replayed() {
        return new ArrayList<>(items);
    }

    @Override
    protected void record(T t) {
        items.add(t);
    }

    public boolean hasValue() {
        synchronized (lock) {
            return !items.isEmpty();
        }
    }
}
