// Stand-in for RxJava 2's Flowable (obfuscated name io.reactivex.h_2), written from the app's calls; every
// instance is an io.reactivex.Flowable. Items reach a subscriber only as it requests them.
package io.reactivex;

public abstract class h_2<T> extends org.a.a<T> {

    protected abstract void subscribeActual(org.a.b<? super T> subscriber);

    @Override
    public final void subscribe(org.a.b<? super T> subscriber) {
        Rx.nn(subscriber, "s is null");
        org.a.b<? super T> s = io.reactivex.g.a_2.onSubscribe(this, subscriber);
        try {
            subscribeActual(s);
        } catch (Throwable e) {
            Rx.throwIfFatal(e);
            // Every failure, a NullPointerException included, is only reported here, while
            // RxJava's Flowable.subscribe also throws a NullPointerException that carries it as
            // the cause.
            io.reactivex.g.a_2.f(e);
        }
    }

    /** firstOrError */
    public final Single<T> MP() {
        return Rx.single(Rx.<T>obs(this));
    }

    /** last(defaultItem): the last item, or the default when there is none. */
    public final Single<T> last(T defaultItem) {
        Rx.nn(defaultItem, "defaultItem is null");
        return Rx.<T>obs(this).a((io.reactivex.c.b<T, T, T>) (a, b) -> b).bd(defaultItem);
    }

    /** compose */
    @SuppressWarnings("unchecked")
    public final <R> Flowable<R> a(l<? super T, ? extends R> transformer) {
        return Rx.flowable(((l<T, R>) Rx.nn(transformer, "composer is null")).a(this));
    }
}
