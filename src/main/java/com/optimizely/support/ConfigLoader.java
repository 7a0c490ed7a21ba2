/*
 * Loads configuration off the main thread. LoadTask runs in an AsyncTask background thread, calls
 * the client's configManager.loadConfig(false) and hands the result to its ConfigHandler.
 */
package com.optimizely.support;

import android.os.AsyncTask;

import com.optimizely.Optimizely;

public class ConfigLoader {
    public static final String TAG = ConfigLoader.class.getSimpleName();

    public LoadTask loadTask;
    public final Optimizely optimizely;

    public ConfigLoader(Optimizely optimizely) {
        this.optimizely = optimizely;
    }

    public final class LoadTask extends AsyncTask<Object, Void, Object> {
        public final ConfigHandler loader;

        public LoadTask(ConfigHandler loader) {
            this.loader = loader;
        }

        @Override
        protected final Object doInBackground(Object... params) {
            loader.handleConfig(optimizely.configManager.loadConfig(false));
            return null;
        }
    }
}
