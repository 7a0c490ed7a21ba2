/*
 * Persists an AbstractFixedHistogram in the SharedPreferences file named by key, opened in mode 0
 * (private), under the keys st, dr, nb and buk0 to buk(bucketCount-1). save commits synchronously
 * and only warns when the commit fails.
 */
package com.fenlazo.util.android.histogram;

import android.content.SharedPreferences;

import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.debug.Log;

public class SharedPreferencesFixedHistogramPersister implements HistogramPersister {
    /*
     * public methods
     */
    @Override
    public final void save(Object histogram_, String key) {
        AbstractFixedHistogram histogram = (AbstractFixedHistogram) histogram_;
        SharedPreferences sp = FenlaZoApplication.getAppContext().getSharedPreferences(key, 0);
        SharedPreferences.Editor e = sp.edit();
        e.putLong("st", histogram.startTime);
        e.putLong("dr", histogram.duration);
        e.putInt("nb", histogram.bucketCount);

        for (int i = 0; i < histogram.bucketCount; i++) {
            e.putFloat("buk" + i, histogram.buckets[i]);
        }
        if (!e.commit()) {
            Log.warn("commit failed");
        }
    }

    @Override
    public final boolean load(Object histogram_, String key) {
        boolean success = false;
        AbstractFixedHistogram histogram = (AbstractFixedHistogram) histogram_;
        SharedPreferences sp = FenlaZoApplication.getAppContext().getSharedPreferences(key, 0);

        // Zeroed first so that a missing st key leaves 0, which the check below treats as no saved
        // state.
        histogram.startTime = 0;
        if (sp.contains("st")) {
            histogram.startTime = sp.getLong("st", 0);
        }
        
        // anything that exists, but doesn't match should disable
        success = true;
        // The checks are lenient: an absent dr or nb key passes, and only a stored value that
        // differs rejects the load, for example a stored nb of 10 against a bucketCount of 12.
        if (sp.contains("dr") && (sp.getLong("dr", 0) != histogram.duration)) {
            success = false;
        }
        if (sp.contains("nb") && (sp.getInt("nb", 0) != histogram.bucketCount)) {
            success = false;
        }
        if (histogram.startTime == 0) {
            success = false;
        }
        
        if (success) {
            for (int i = 0; i < histogram.bucketCount; i++) {
                // Missing bucket keys read as 0, and buckets are only filled on success.
                histogram.buckets[i] = sp.getFloat("buk" + i, 0);
            }
        }
        
        return success;
    }
}
