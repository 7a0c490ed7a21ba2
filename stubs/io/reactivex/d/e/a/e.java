// Stand-in for RxJava 2's CompletableDoFinally (obfuscated name io.reactivex.d.e.a.e), as the app constructs it.
package io.reactivex.d.e.a;

import io.reactivex.Completable;
import io.reactivex.Rx;
import io.reactivex.c_2;

public final class e extends Completable {
    private final Completable source;

    public e(io.reactivex.b_2 source, io.reactivex.c.a_2 onFinally) {
        this.source = Rx.completable(Rx.obs(source).f(onFinally));
    }

    @Override
    protected void subscribeActual(c_2 observer) {
        source.subscribe(observer);
    }
}
