package com.fenlazo.cni.retrofit.contentfiltering;

/**
 * Interface for managers with cached data.
 */
public interface CachedManager {
    /**
     * Drops cached data, so the next request fetches it again.
     */
    void clearCache();
}
