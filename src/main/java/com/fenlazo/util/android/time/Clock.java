package com.fenlazo.util.android.time;

/**
 * A source of the current time.
 */
public interface Clock {

    /**
     * @return the current time in milliseconds since the epoch
     */
    long currentTimeMillis();
}
