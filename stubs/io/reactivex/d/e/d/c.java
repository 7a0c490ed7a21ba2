// Stand-in for RxJava 2's ObservableAllSingle (obfuscated name io.reactivex.d.e.d.c): true when every item passes
// the predicate (so with an always-false predicate: true when the source is empty).
package io.reactivex.d.e.d;

import io.reactivex.Rx;
import io.reactivex.Single;
import io.reactivex.ab;

public final class c<T> extends Single<Boolean> {
    private final Single<Boolean> source;

    public c(io.reactivex.v<T> source, io.reactivex.c.i<? super T> predicate) {
        this.source = all(Rx.obs(source), predicate);
    }

    @Override
    protected void subscribeActual(ab<? super Boolean> observer) {
        source.subscribe(observer);
    }

    /** The first failing item ends it with false; completion without one gives true. */
    public static <T> Single<Boolean> all(io.reactivex.Observable<T> source, io.reactivex.c.i<? super T> predicate) {
        return Rx.single(Rx.<Boolean>make(o -> source.subscribe(new Rx.Op<T, Boolean>(o) {
            @Override
            public void am(T t) {
                if (done) {
                    return;
                }
                boolean ok;
                try {
                    ok = predicate.test(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                if (!ok) {
                    done = true;
                    up.xm();
                    down.am(false);
                    down.xl();
                }
            }

            @Override
            public void xl() {
                if (done) {
                    return;
                }
                done = true;
                down.am(true);
                down.xl();
            }
        })));
    }
}
