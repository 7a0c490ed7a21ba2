package com.fenlazo.util.android.histogram;

import android.text.format.DateUtils;

import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.java.TimeUtil;

/**
 * Histogram over a rolling period, keeping an old and a current set of buckets.
 */
public abstract class AbstractRollingHistogram implements EventHistogram {
    /*
     * Persistence 
     */
    protected static HistogramPersister<AbstractRollingHistogram> persister = new SharedPreferencesRollingHistogramPersister();
    protected static HistogramPersister<AbstractRollingHistogram> persisterOverride = null;

    /*
     * histogram period 
     */
    protected long duration; 
    protected int bucketCount;
    protected int durationCount; 
    protected int windowCount;

    /* 
     *  The bucket duration is the time span covered by each bucket.
     */
    protected long bucketDuration; // how long each bucket is.
    protected float[] oldBuckets = null;
    protected float[] currentBuckets = null;
    protected float[] buckets = null;

    protected boolean modified = false;

    protected long startTime; 
    protected long periodStart; // Timestamp, in ms, of the start of this period
    protected String key; 

    /**
     * Histogram over a rolling period. Duration, bucket count and duration count must match the
     * stored data, or the stored data is discarded.
     */
    protected AbstractRollingHistogram(long duration, int bucketCount, int durationCount, int windowCount, String key) {
        this.duration = duration; 
        this.bucketCount = bucketCount; 
        this.durationCount = durationCount; 
        this.windowCount = windowCount;

        // Integer division, for example 1000 ms over 3 buckets gives 333 ms. A bucketCount of 0
        // throws ArithmeticException.
        bucketDuration = duration / bucketCount; // how long each bucket is.
        buckets = new float[bucketCount];
        oldBuckets = new float[bucketCount];
        currentBuckets = new float[bucketCount];

        this.key = key;
        // The arrays are allocated before this call because the persister writes into them.
        boolean loaded = persister.load(this, this.key);
        if (!loaded) {
            resetPeriod();
        }
    }

    /*
     * helper methods
     */
    protected void resetPeriod() {
        startTime = TimeUtil.currentTimeMillis();
        // alignToPeriod reads startTime, so startTime must be set first. At this point the offset
        // is 0, so periodStart equals startTime.
        periodStart = alignToPeriod(startTime);
        persist();
    }

    /**
     * The raw millisecond value comes first so entries can be compared exactly.
     */
    public static String formatTime(long time) {
        String timeString = String.valueOf(time) + " " + DateUtils.formatDateTime(FenlaZoApplication.getAppContext(), time, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE);
        return timeString;
    }

    /**
     * The persister is static and shared by every instance. Each histogram is kept apart only by
     * its key.
     */
    protected final void persist() {
        persister.save(this, key);
    }

    /*
     * Align the passed in time to the boundary of the period.
     */
    protected final long alignToPeriod(long time) {
        long alignedTime = time;

        // Example: with startTime 1000, duration 600 and time 2900, clocked is 1900, truncated is
        // 100 and aligned is 2800, which is startTime plus 3 durations. A time before startTime
        // gives a negative remainder, so aligned lands after time. A duration of 0 throws
        // ArithmeticException.
        long clocked = time - startTime;
        long truncated = clocked % duration; // eg currentTime - startTime = 1 duration + 1/3 duration => truncated = 1/3 duration
        long aligned = time - truncated; // Back to the beginning of the period

        alignedTime = aligned;
        return alignedTime;
    }
}
