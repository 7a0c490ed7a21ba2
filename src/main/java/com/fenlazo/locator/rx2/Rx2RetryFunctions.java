/*
 * Builds a retry handler whose limit is a deadline, not a count: each failure waits a doubling
 * delay until the deadline passes. A new handler is made for each call, and its deadline is fixed
 * when it is constructed.
 */
package com.fenlazo.locator.rx2;

import com.fenlazo.util.android.time.AppTime;

import io.reactivex.c.g;
import io.reactivex.s;

import java.util.concurrent.TimeUnit;

public final class Rx2RetryFunctions {

    private Rx2RetryFunctions() {
    }

    public static g<s<? extends Throwable>, s<?>> retryWithDelay(final int maxRetries, final TimeUnit timeUnit, String loggingTag) {
        return new RetryWithDelay(maxRetries, timeUnit, loggingTag);
    }

    /**
     * Retries with exponential backoff until the deadline has passed.
     */
    static class RetryWithDelay implements g<s<? extends Throwable>, s<?>> {
        final long deadlineMillis;
        /**
         * Only ever incremented, never reset, so the delay keeps doubling for the life of this
         * instance.
         */
        int retryCount;
        final String label;
        final static long ONE_SECOND = TimeUnit.SECONDS.toMillis(1);

        RetryWithDelay(final int maxRetries, final TimeUnit timeUnit, final String label) {
            this.retryCount = 0;
            // maxRetries is converted with timeUnit into a time span; e.g. 30 with SECONDS puts
            // the deadline 30,000 ms after construction.
            this.deadlineMillis = AppTime.getInstance().getCurrentTimeMillis() + timeUnit.toMillis(maxRetries);
            this.label = label;
        }
        @Override
        public s<?> apply(s<? extends Throwable> attempts) throws Exception {
            return attempts.a(new g<Throwable, s<?>>() {
                @Override
                public s<?> apply(Throwable throwable) throws Exception {
                    // retryCount is incremented before the power is taken, so the waits are 2,000,
                    // 4,000, then 8,000 ms, and so on, until the deadline check fails.
                    final long currentTimeMillis = AppTime.getInstance().getCurrentTimeMillis();
                    // Return the error once the deadline has passed.
                    if (currentTimeMillis > deadlineMillis) return s.ab(throwable);

                    // Base exponential backoff
                    final long delay = ((int) Math.pow(2, ++retryCount)) * ONE_SECOND;
                    final Object[] logArgs = {label, retryCount, delay};
                    // The delay is passed to s.c in milliseconds.
                    return s.c(delay, TimeUnit.MILLISECONDS);
                }
            }, Integer.MAX_VALUE);
        }
    }
}
