/*
 * Persists an AbstractRollingHistogram in the private SharedPreferences file named by key, storing
 * st, dr, nb, nd and cd, plus the old and current buckets as obuk<i> and cbuk<i>. save commits
 * synchronously and warns on failure; windowCount is not stored.
 */
package com.fenlazo.util.android.histogram;

import android.content.SharedPreferences;

import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.debug.Log;

public class SharedPreferencesRollingHistogramPersister implements HistogramPersister {
    /*
     * public methods
     */
    @Override
    public final void save(Object histogram_, String key) {
        AbstractRollingHistogram histogram = (AbstractRollingHistogram) histogram_;
        SharedPreferences sp = FenlaZoApplication.getAppContext().getSharedPreferences(key, 0);
        SharedPreferences.Editor e = sp.edit();
        e.putLong("st", histogram.startTime);
        e.putLong("dr", histogram.duration);
        e.putInt("nb", histogram.bucketCount);
        e.putInt("nd", histogram.durationCount);
        e.putLong("cd", histogram.periodStart);

        // Both sets share one loop because they have the same length; load reads the same keys in
        // two loops, so the order of the puts does not matter.
        for (int i = 0; i < histogram.bucketCount; i++) {
            e.putFloat("obuk" + i, histogram.oldBuckets[i]);
            e.putFloat("cbuk" + i, histogram.currentBuckets[i]);
        }
        if (!e.commit()) {
            Log.warn("commit failed");
        }
    }

    @Override
    public final boolean load(Object histogram_, String key) {
        boolean success = false;
        AbstractRollingHistogram histogram = (AbstractRollingHistogram) histogram_;
        SharedPreferences sp = FenlaZoApplication.getAppContext().getSharedPreferences(key, 0);

        histogram.startTime = 0;
        if (sp.contains("st")) {
            histogram.startTime = sp.getLong("st", 0);
        }
        
        // anything that exists, but doesn't match should disable
        success = true;
        // An absent key passes; only a stored value that differs from the instance makes the load
        // fail.
        if (sp.contains("dr") && (sp.getLong("dr", 0) != histogram.duration)) {
            success = false;
        }
        if (sp.contains("nb") && (sp.getInt("nb", 0) != histogram.bucketCount)) {
            success = false;
        }
        if (sp.contains("nd") && (sp.getInt("nd", 0) != histogram.durationCount)) {
            success = false;
        }
        // periodStart is taken before the startTime check, so it can be set even when the load
        // then fails on a zero startTime; resetPeriod replaces it in that case.
        if (success && sp.contains("cd")) {
            histogram.periodStart = sp.getLong("cd", 0);
        }
        if (histogram.startTime == 0) {
            success = false;
        }
        
        if (success) {
            for (int i = 0; i < histogram.bucketCount; i++) {
                // Keys missing from the file read as 0.
                histogram.oldBuckets[i] = sp.getFloat("obuk" + i, 0);
            }
            for (int i = 0; i < histogram.bucketCount; i++) {
                histogram.currentBuckets[i] = sp.getFloat("cbuk" + i, 0);
            }
        }
        
        return success;
    }
}
