/*
 * Invocation handler that waits a fixed time before forwarding each call to the delegate. It logs
 * any exception and rethrows the delegate's own exception rather than the reflection wrapper.
 */
package com.fenlazo.util.proxy;

import com.fenlazo.util.debug.Log;

import java.lang.reflect.Method;

public class DelayingProxy<E> extends TransparentProxy<E> {
    protected long delayMillis;

    public DelayingProxy(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        long startTime = System.currentTimeMillis();
        // The loop sleeps only for the time still remaining, so an interrupt cannot shorten the
        // delay. With a 100 ms delay, a wakeup at 40 ms sleeps another 60 ms.
        while ((System.currentTimeMillis() - startTime) < delayMillis) {
            try {
                Thread.sleep(delayMillis - (System.currentTimeMillis() - startTime));
            } catch (InterruptedException ie) {
                // ignore interruption
            }
        }
        try {
            return method.invoke(delegate, args);
        } catch (Exception e) {
            // Method.invoke wraps the delegate's exception. The cause is thrown when present.
            Throwable t = e.getCause();
            Log.errorWithThrowable(e, "Caught exception in DelayingProxy");
            
            if (t != null) {
                throw t;
            }
            throw e;
        }
    }
}
