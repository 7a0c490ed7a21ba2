/*
 * Base for histograms that spread values over bucketCount equal slices of a fixed duration. The
 * constructor sets the size fields and allocates zeroed buckets before asking the shared static
 * persister to load state under key, because the persisters compare those fields and fill the
 * array. When loading fails, startTime becomes the current time and the fresh state is saved at
 * once.
 */
package com.fenlazo.util.android.histogram;

import android.text.format.DateUtils;

import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.java.TimeUtil;

public abstract class AbstractFixedHistogram implements EventHistogram {
    /*
     * Persistence 
     */
    protected static HistogramPersister<AbstractFixedHistogram> persister = new SharedPreferencesFixedHistogramPersister();
    protected static HistogramPersister<AbstractFixedHistogram> persisterOverride = null;

    /*
     * histogram period 
     */
    protected long duration;
    protected int bucketCount;

    /* 
     *  The bucket duration is the time span covered by each bucket.
     */
    protected long bucketDuration; // how long each bucket is.
    protected float[] buckets = null;

    protected String key;
    protected long startTime;

    protected AbstractFixedHistogram(long duration, int bucketCount, String key) {
        this.duration = duration; 
        this.bucketCount = bucketCount; 

        // Integer division: a 1000 ms duration over 3 buckets gives 333 ms each, and zero buckets
        // throws ArithmeticException.
        bucketDuration = duration / bucketCount; // how long each bucket is.
        buckets = new float[bucketCount];

        this.key = key;
        boolean loaded = persister.load(this, this.key);
        if (!loaded) {
            startTime = TimeUtil.currentTimeMillis();
            persister.save(this, this.key);
        }
    }
    /*
     * helper methods
     */
    public static String formatTime(long time) {
        String timeString = DateUtils.formatDateTime(FenlaZoApplication.getAppContext(), time, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE);
        return timeString;
    }
}
