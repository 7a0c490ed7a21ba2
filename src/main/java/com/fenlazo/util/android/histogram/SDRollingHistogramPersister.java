/*
 * Saves and restores an AbstractRollingHistogram through an SdFile named by key, in the line
 * format described below. Loading rejects stored data whose duration, bucket count or duration
 * count differs from the instance; windowCount is neither written nor checked. Errors are logged
 * rather than thrown, and load then returns false, which leads the rolling constructor to reset
 * the period and save fresh state.
 */
package com.fenlazo.util.android.histogram;

import com.fenlazo.util.android.SdFile;
import com.fenlazo.util.debug.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Stored Format, one value per line:
 *   start_time:        long    # startTime
 *   duration:          long    # duration
 *   num_buckets:       int     # bucketCount
 *   num_durations:     int     # durationCount
 *   period_start:      long    # periodStart
 *   old_buckets:       float   # oldBuckets, bucketCount lines
 *   current_buckets:   float   # currentBuckets, bucketCount lines
 */

public class SDRollingHistogramPersister implements HistogramPersister {
    /*
     * public methods
     */
    @Override
    public final void save(Object histogram_, String key) {
        // The cast sits outside the try, so passing another histogram type throws
        // ClassCastException to the caller.
        AbstractRollingHistogram histogram = (AbstractRollingHistogram) histogram_;
        
        try {
            SdFile f = new SdFile(key, false, true);
            f.writeLine(String.valueOf(histogram.startTime));
            f.writeLine(String.valueOf(histogram.duration));
            f.writeLine(String.valueOf(histogram.bucketCount));
            f.writeLine(String.valueOf(histogram.durationCount));
            f.writeLine(String.valueOf(histogram.periodStart));

            // Old buckets are written before current ones, and readFromFile depends on this order;
            // swapping the loops would load each set into the other.
            for (int i = 0; i < histogram.bucketCount; i++) {
                f.writeLine(String.valueOf(histogram.oldBuckets[i]));
            }

            for (int i = 0; i < histogram.bucketCount; i++) {
                f.writeLine(String.valueOf(histogram.currentBuckets[i]));
            }
            f.close();
        } catch (Throwable t) {
            Log.errorWithThrowable(t, "couldn't persist");
        }
    }

    @Override
    public final boolean load(Object histogram, String key) {
        return readFromFile((AbstractRollingHistogram) histogram, key);
    }

    /*
     * helper methods
     */
    private static boolean readFromFile(AbstractRollingHistogram histogram, String key) {
        boolean success = false;
        String line = null;
        try {
            SdFile f = new SdFile(key, 0);
            File file = f.file;
            // A null file means nothing was stored, so load returns false without logging.
            if (file != null) {
                BufferedReader br = new BufferedReader(new FileReader(file));
                // Assigned before validation, so a rejected file still changes startTime until
                // resetPeriod overwrites it.
                histogram.startTime = Long.parseLong(br.readLine());
                
                long duration = Long.parseLong(br.readLine());
                if (duration != histogram.duration) {
                    throw new Exception("persisted duration (" + duration + ") does not match expected duration (" + histogram.duration + ")");
                }

                int numBuckets = Integer.parseInt(br.readLine());
                if (numBuckets != histogram.bucketCount) {
                    throw new Exception("persisted num_buckets (" + numBuckets + ") does not match expected num_buckets (" + histogram.bucketCount + ")");
                }

                int numDurations = Integer.parseInt(br.readLine());
                if (numDurations != histogram.durationCount) {
                    throw new Exception("persisted num_durations (" + numDurations+ ") does not match expected num_durations (" + histogram.durationCount + ")");
                }

                // A missing period line leaves periodStart unchanged, but the bucket reads that
                // follow also hit end of file and fail unless bucketCount is zero.
                line = br.readLine();
                if (line != null) {
                    histogram.periodStart = Long.parseLong(line);
                }

                /* read the old buckets */
                for (int i = 0; i < histogram.bucketCount; i++) {
                    line = br.readLine();
                    // parseFloat on a null or malformed line throws; the catch turns that into a
                    // false result and leaves the buckets already read in place.
                    histogram.oldBuckets[i] = Float.parseFloat(line);
                }

                /* read the current buckets */
                for (int i = 0; i < histogram.bucketCount; i++) {
                    line = br.readLine();
                    histogram.currentBuckets[i] = Float.parseFloat(line);
                }

                success = true;
            }
        } catch (Throwable t) {
            Log.errorWithThrowable(t, "couldn't persist");
        }
        return success;
    }
}
