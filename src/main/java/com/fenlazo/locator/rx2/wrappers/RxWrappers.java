/*
 * Picks, for each kind of downstream, whether to put it in the matching trace-adding wrapper. Each
 * method wraps only instances of one given class and returns anything else as it is, including
 * null, for which instanceof is false.
 */
package com.fenlazo.locator.rx2.wrappers;

import io.reactivex.ab;
import io.reactivex.c_2;
import io.reactivex.d.d.g;
import io.reactivex.d.d.h;
import io.reactivex.d.d.l;
import io.reactivex.d.e.c.c;
import io.reactivex.o;
import io.reactivex.x;

import org.a.b;

public final class RxWrappers {

    private RxWrappers() {
        // Helper
    }

    public static c_2 wrapCompletable(final c_2 downstream) {
        // The wrapper captures its stack in its constructor, so the stored trace shows the caller
        // of this method.
        if (downstream instanceof g) {
            return new CompletableWrapper(downstream);
        } else {
            return downstream;
        }
    }

    public static x wrapObserver(final x downstream) {
        if (downstream instanceof l) {
            return new ObserverWrapper(downstream);
        } else {
            return downstream;
        }
    }

    public static b wrapSubscriber(final b downstream) {
        // The check uses io.reactivex.d.h.b, not the imported org.a.b that types the parameter.
        if (downstream instanceof io.reactivex.d.h.b) {
            return new SubscriberWrapper(downstream);
        } else {
            return downstream;
        }
    }

    public static o wrapMaybe(final o downstream) {
        if (downstream instanceof c) {
            return new MaybeWrapper(downstream);
        } else {
            return downstream;
        }
    }

    public static ab wrapSingle(final ab downstream) {
        if (downstream instanceof h) {
            return new SingleWrapper(downstream);
        } else {
            return downstream;
        }
    }
}
