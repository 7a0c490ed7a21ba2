package com.fenlazo.locator.rx2;

import io.reactivex.c.b;
import io.reactivex.d.e.b.aa;
import io.reactivex.d.e.c.ai;
import io.reactivex.d.e.d.ba;
import io.reactivex.g.a_2;
import io.reactivex.h_2;
import io.reactivex.l;
import io.reactivex.m;
import io.reactivex.s;
import io.reactivex.v;
import io.reactivex.w;
import io.reactivex.y;

import java.util.concurrent.TimeUnit;

public class Transformers {

    private Transformers(){

    }

    /**
     * Applies al(2) to the upstream and reduces the result, always keeping the first value of each pair.
     */
    static final v takeTwoReduce(final s upstream) {
        return upstream.al(2L).a((b) (first, second) -> passSecond(first)).MN();
    }

    static final Object passSecond(Object item) throws Exception {
        return item;
    }

    /**
     * Keeps the earlier item of each reduced pair while reducing the stream built from the
     * upstream.
     */
    public static <T> l<T, T> lastOfTwo() {
        return upstream -> {
            h_2 last2 = a_2.c(new aa(upstream));

            b reducer = (item1, item2) -> {
                return passFirst(item1);
            };

            // Checked before building the reduce stage so a null reducer fails here with a clear
            // message.
            io.reactivex.d.b.b.requireNonNull(reducer, "reducer is null");
            m last = a_2.c(new io.reactivex.d.e.b.v(last2, reducer));

            // When the reduced stage supports direct conversion, that result is returned and the
            // wrapping below is skipped.
            if (last instanceof io.reactivex.d.c.b) {
                return ((io.reactivex.d.c.b) last).Ns();
            }

            return a_2.c(new ai(last));
        };
    }

    static final Object passFirst(Object obj) throws Exception {
        return obj;
    }

    /**
     * Samples the upstream on a sampler built from the given interval, observed on the computation scheduler.
     */
    public static <T> w<T, T> sampleEvery(final long timeDuration, final TimeUnit timeUnit) {
        // Created once per call to sampleEvery, so every stream that applies the returned
        // transformer shares it.
        final y scheduler = io.reactivex.h.a_2.Ho();
        return upstream -> {
            // The sampler ticks once on the first item, after the sample has taken it (a
            // zero-delay timer on its own thread ran before the first item came, which then
            // waited a whole interval), then on the interval of the caller's duration and unit.
            s<T> shared = upstream.Na();
            s sampler = s.a(shared.al(1), s.b(timeDuration, timeUnit, scheduler));

            io.reactivex.d.b.b.requireNonNull(sampler, "sampler is null");
            // Samples are delivered on the computation scheduler, which is the trampoline while
            // testing.
            return a_2.f(new ba(shared, sampler)).f(Rx2Schedulers.computationScheduler());
        };
    }

}
