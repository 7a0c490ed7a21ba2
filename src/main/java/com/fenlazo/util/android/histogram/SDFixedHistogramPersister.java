/*
 * Persists an AbstractFixedHistogram to an SdFile named by key, one value per line: startTime,
 * duration, bucketCount, then each bucket. Loading reads the same order and rejects files whose
 * duration or bucket count differs from the instance. Any failure is logged and reported as false;
 * save also logs instead of throwing.
 */
package com.fenlazo.util.android.histogram;

import com.fenlazo.util.android.SdFile;
import com.fenlazo.util.debug.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Implements the raw interface, so both methods take Object and cast it; because both casts sit
 * outside the try blocks, any other histogram type throws ClassCastException.
 */
public class SDFixedHistogramPersister implements HistogramPersister {
    /*
     * public methods
     */
    @Override
    public final void save(Object histogram_, String key) {
        AbstractFixedHistogram histogram = (AbstractFixedHistogram) histogram_;
        try {
            SdFile f = new SdFile(key, false, true);
            f.writeLine(String.valueOf(histogram.startTime));
            f.writeLine(String.valueOf(histogram.duration));
            f.writeLine(String.valueOf(histogram.bucketCount));
            for (int i = 0; i < histogram.bucketCount; i++) {
                f.writeLine(String.valueOf(histogram.buckets[i]));
            }
            f.close();
        } catch (Throwable t) {
            Log.errorWithThrowable(t, "couldn't persist");
        }
    }

    @Override
    public final boolean load(Object histogram, String key) {
        return readFromFile((AbstractFixedHistogram) histogram, key);
    }

    /*
     * helper methods
     */
    private static boolean readFromFile(AbstractFixedHistogram histogram, String key) {
        boolean success = false;
        String line = null;
        try {
            SdFile f = new SdFile(key, 0);
            File file = f.file;

            // A null file means nothing is stored, and load then returns false without logging.
            if (file != null) {
                BufferedReader br = new BufferedReader(new FileReader(file));
                // startTime is assigned before the checks, so a rejected file still changes it;
                // the fixed-histogram constructor then overwrites it on failure.
                histogram.startTime = Long.parseLong(br.readLine());

                long duration = Long.parseLong(br.readLine());
                if (duration != histogram.duration) {
                    throw new Exception("persisted duration (" + duration + ") does not match expected duration (" + histogram.duration + ")");
                }

                int numBuckets = Integer.parseInt(br.readLine());
                if (numBuckets != histogram.bucketCount) {
                    throw new Exception("persisted num_buckets (" + numBuckets + ") does not match expected num_buckets (" + histogram.bucketCount + ")");
                }

                for (int i = 0; i < histogram.bucketCount; i++) {
                    line = br.readLine();
                    // At end of file readLine returns null and parseFloat throws, so a truncated
                    // file fails the load while the buckets already read keep their values.
                    histogram.buckets[i] = Float.parseFloat(line);
                }

                success = true;
            }
        } catch (Throwable t) {
            Log.errorWithThrowable(t, "couldn't persist");
        }
        return success;
    }
}
