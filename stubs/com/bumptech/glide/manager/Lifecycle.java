// Stand-in for Glide 4's manager.Lifecycle, written from the app's calls.
package com.bumptech.glide.manager;

public interface Lifecycle {

    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);

    /**
     * Glide has this as the top-level manager.LifecycleListener.
     */
    interface LifecycleListener {
        void onStart();

        void onStop();

        void onDestroy();
    }
}
