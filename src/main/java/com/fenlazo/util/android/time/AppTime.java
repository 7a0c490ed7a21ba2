/*
 * Singleton that holds the current Clock. The static currentTimeMillis() reads the time through
 * that one shared instance.
 */
package com.fenlazo.util.android.time;

/**
 * The application's time: the device clock until another {@link Clock} (for instance one that
 * follows server time) is set.
 */
public final class AppTime {

    private static final AppTime INSTANCE = new AppTime();

    /**
     * The field is volatile, so a clock set on one thread is seen at once by readers on other
     * threads. Until a clock is set, it reads the device clock.
     */
    private volatile Clock clock = System::currentTimeMillis;

    private AppTime() {
    }

    public static AppTime getInstance() {
        return INSTANCE;
    }

    public void setClock(Clock clock) {
        this.clock = clock;
    }

    public long getCurrentTimeMillis() {
        return clock.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return INSTANCE.getCurrentTimeMillis();
    }
}
