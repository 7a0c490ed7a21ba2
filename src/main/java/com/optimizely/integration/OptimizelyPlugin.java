/*
 * Contract for a plugin: it reports a name, its supported events and a listener, is started with
 * the Optimizely instance plus JSON settings, and can be stopped.
 */
package com.optimizely.integration;

import com.optimizely.Optimizely;

import java.util.List;

import org.json.JSONObject;

/**
 * Interface that all OptimizelyPlugins must implement
 */
public interface OptimizelyPlugin {
    public String getName();

    public List<String> getSupportedEvents();

    public IntegrationListener getListener();

    public boolean start(Optimizely optimizelyManager, JSONObject settings);

    public void stop();
}
