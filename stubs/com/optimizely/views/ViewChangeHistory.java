// Stand-in for Optimizely's ViewChangeHistory: per view and property, a stack of the changes made
// from the editor, with the original value at the bottom.
package com.optimizely.views;

import com.optimizely.OptimizelyViewModule;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class ViewChangeHistory {
    public final Map<String, Map<String, ChangeStack>> changes = new HashMap<>();
    public final long mergeInterval = 500L;
    public final int maxSize = 50;
    public final OptimizelyViewModule viewModule;

    public ViewChangeHistory(OptimizelyViewModule viewModule) {
        this.viewModule = viewModule;
    }

    public static class Change {
        public final String viewId;
        public final String property;
        public Object value;
        public long timestamp = System.currentTimeMillis();

        public Change(String viewId, String property, Object value) {
            this.viewId = viewId;
            this.property = property;
            this.value = value;
        }
    }

    public static class ChangeStack extends ArrayDeque<Change> {
        public ChangeStack(Change original) {
            push(original);
        }
    }
}
