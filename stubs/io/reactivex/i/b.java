// Stand-in for RxJava 2's PublishSubject (obfuscated name io.reactivex.i.b): Oh = create; subscribers get only
// what arrives after they subscribe. dKk holds the current subscribers, as the app reads it.
package io.reactivex.i;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class b<T> extends io.reactivex.subjects.Subject<T> {
    public final AtomicReference<? extends Object[]> dKk = subscribers;

    public static <T> io.reactivex.subjects.PublishSubject<T> Oh() {
        return new io.reactivex.subjects.PublishSubject<>();
    }

    @Override
    protected final List<Object> replayed() {
        return Collections.emptyList();
    }

    @Override
    protected final void record(T t) {
    }
}
