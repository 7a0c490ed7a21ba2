package com.fenlazo.locator.rx2.wrappers;

import org.a.b;
import org.a.c;

/**
 * Wraps an subscriber in order to store the subscription stack for analysis when
 * subscribers pass errors downstream.
 *
 */
class SubscriberWrapper extends BaseWrapper implements b {

    /**
     * Requests and cancellation travel through the c given to a, which is passed on unwrapped.
     */
    private final b downstream;

    SubscriberWrapper(final b downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void a(final c s) {
        downstream.a(s);
    }

    @Override
    public final void am(final Object t) {
        downstream.am(t);
    }

    @Override
    public final void f(final Throwable t) {
        // Stack frames are appended to t itself rather than to a copy.
        Throwable trace = attachTrace(t);
        downstream.f(trace);
    }

    @Override
    public final void xl() {
        downstream.xl();
    }

}
