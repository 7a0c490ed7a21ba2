/*
 * Saves and restores histogram state under a key; load reports whether state was restored.
 */
package com.fenlazo.util.android.histogram;

public interface HistogramPersister<T> {
    /*
     * public methods
     */
    public void save(T histogram, String key);
    public boolean load(T histogram, String key);
}
