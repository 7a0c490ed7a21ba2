// Stand-in for Optimizely's ViewManager, written from the in-tree Optimizely files' calls: the
// foreground activity's root view, the experiment views on screen, and view goals.
package com.optimizely.views;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewTreeObserver;

import com.optimizely.EditorModule;
import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.JSON.OptimizelyView;
import com.optimizely.Optimizely;
import com.optimizely.OptimizelyViewModule;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewManager {
    public final Optimizely optimizely;
    public final OptimizelyViewModule viewModule;
    public final EditorModule editorModule;
    public final ViewChangeHistory viewChangeHistory;
    public final GoalHandler goalHandler = new GoalHandler();
    public final List<OptimizelyView> viewsOnScreen = new ArrayList<>();
    public final Map<OptimizelyView, OptimizelyExperiment> viewExperiments = new HashMap<>();
    public Activity foregroundActivity;
    public View currentRootView;
    private JSONObject viewTree;
    private final TouchHandler touchHandler;
    public final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (currentRootView != null) {
                setViewTree(ViewUtils.getViewTree(currentRootView));
            }
        }
    };

    public ViewManager(Application application, Optimizely optimizely, OptimizelyViewModule viewModule, EditorModule editorModule,
                       TouchHandler touchHandler, ViewChangeHistory viewChangeHistory) {
        this.optimizely = optimizely;
        this.viewModule = viewModule;
        this.editorModule = editorModule;
        this.touchHandler = touchHandler;
        this.viewChangeHistory = viewChangeHistory;
    }

    public synchronized void setViewTree(JSONObject tree) {
        viewTree = tree;
    }

    public synchronized JSONObject getViewTree() {
        return viewTree;
    }

    public void sendViewToSocket(String data, boolean isAttrsBase64Encoded) {
        if (editorModule != null) {
            Map<String, Object> message = new HashMap<>();
            message.put("type", "view");
            message.put("data", data);
            message.put("base64", isAttrsBase64Encoded);
            editorModule.sendMap(message);
        }
    }

    /** Counts how often each view goal was reached. */
    public final class GoalHandler {
        private final Map<String, Integer> hits = new HashMap<>();

        public synchronized void handleViewGoal(String viewId) {
            Integer count = hits.get(viewId);
            hits.put(viewId, count == null ? 1 : count + 1);
            optimizely.verboseLog("ViewManager", "View goal %1$s reached", viewId);
        }

        public synchronized int getHits(String viewId) {
            Integer count = hits.get(viewId);
            return count == null ? 0 : count;
        }
    }
}
