// Stand-in for RxJava 2's RxJavaPlugins (obfuscated name io.reactivex.g.a_2), written from the app's calls:
// dPJ = error handler, dQa/dQb/dQc/dPZ/dPY = subscribe hooks (Observable/Single/Completable/Maybe/Flowable), dQe = lockdown.
package io.reactivex.g;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Rx;
import io.reactivex.Single;
import io.reactivex.ab;
import io.reactivex.b_2;
import io.reactivex.c_2;
import io.reactivex.h_2;
import io.reactivex.m;
import io.reactivex.o;
import io.reactivex.s;
import io.reactivex.x;
import io.reactivex.z;

public class a_2 {
    public static volatile io.reactivex.c.f<? super Throwable> dPJ;
    public static volatile io.reactivex.c.b<? super s, ? super x, ? extends x> dQa;
    public static volatile io.reactivex.c.b<? super z, ? super ab, ? extends ab> dQb;
    public static volatile io.reactivex.c.b<? super b_2, ? super c_2, ? extends c_2> dQc;
    public static volatile io.reactivex.c.b<? super m, ? super o, ? extends o> dPZ;
    public static volatile io.reactivex.c.b<? super h_2, ? super org.a.b, ? extends org.a.b> dPY;
    public static volatile boolean dQe;

    /** onError: an error nobody can receive goes to the handler, else to the thread's uncaught handler. */
    public static void f(Throwable error) {
        io.reactivex.c.f<? super Throwable> handler = dPJ;
        // A non-null error is passed on as is, whereas RxJava wraps any error that is not one of
        // its known bug types in UndeliverableException first.
        if (error == null) {
            error = new NullPointerException("onError called with null.");
        }
        if (handler != null) {
            try {
                handler.accept(error);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                uncaught(e);
            }
        }
        error.printStackTrace();
        uncaught(error);
    }

    private static void uncaught(Throwable error) {
        Thread current = Thread.currentThread();
        Thread.UncaughtExceptionHandler h = current.getUncaughtExceptionHandler();
        if (h != null) {
            h.uncaughtException(current, error);
        }
    }

    /** onAssembly for Flowable. */
    public static <T> Flowable<T> c(h_2<T> source) {
        // No assembly hook is applied, while RxJava's onAssembly runs the source through the
        // matching assembly hook when one is set; the same holds for the overloads below.
        return Rx.flowable(source);
    }

    /** onAssembly for Maybe. */
    public static <T> Maybe<T> c(m<T> source) {
        return Rx.maybe(source);
    }

    /** onAssembly for Single. */
    public static <T> Single<T> d(z<T> source) {
        return Rx.single(source);
    }

    /** onAssembly for Observable. */
    public static <T> Observable<T> f(s<T> source) {
        return Rx.obs(source);
    }

    /** onAssembly for Completable. */
    public static Completable b(b_2 source) {
        return Rx.completable(source);
    }

    public static <T> Flowable<T> onAssembly(h_2<T> source) {
        return c(source);
    }

    public static <T> Observable<T> onAssembly(s<T> source) {
        return f(source);
    }

    public static Completable onAssembly(b_2 source) {
        return b(source);
    }

    @SuppressWarnings("unchecked")
    public static <T> x<? super T> onSubscribe(s<T> source, x<? super T> observer) {
        return apply((io.reactivex.c.b) dQa, source, observer);
    }

    @SuppressWarnings("unchecked")
    public static <T> ab<? super T> onSubscribe(z<T> source, ab<? super T> observer) {
        return apply((io.reactivex.c.b) dQb, source, observer);
    }

    @SuppressWarnings("unchecked")
    public static <T> o<? super T> onSubscribe(m<T> source, o<? super T> observer) {
        return apply((io.reactivex.c.b) dPZ, source, observer);
    }

    @SuppressWarnings("unchecked")
    public static c_2 onSubscribe(b_2 source, c_2 observer) {
        return apply((io.reactivex.c.b) dQc, source, observer);
    }

    @SuppressWarnings("unchecked")
    public static <T> org.a.b<? super T> onSubscribe(h_2<T> source, org.a.b<? super T> subscriber) {
        return apply((io.reactivex.c.b) dPY, source, subscriber);
    }

    private static <S, O> O apply(io.reactivex.c.b<S, O, O> hook, S source, O observer) {
        if (hook == null) {
            return observer;
        }
        try {
            return Rx.nn(hook.apply(source, observer), "The hook returned a null observer");
        } catch (Throwable e) {
            throw Rx.wrap(e);
        }
    }
}
