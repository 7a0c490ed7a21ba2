// Stand-in for Optimizely's IntegrationViews: the views that integrations add to those on screen.
package com.optimizely.integration;

import com.optimizely.JSON.OptimizelyView;

import java.util.ArrayList;
import java.util.List;

public class IntegrationViews {
    private final List<OptimizelyView> views = new ArrayList<>();

    public synchronized List<OptimizelyView> getIntegrationViews() {
        return new ArrayList<>(views);
    }

    public synchronized void add(OptimizelyView view) {
        views.add(view);
    }
}
