// Stand-in for Optimizely's ViewModule interface, written from the in-tree Optimizely files' calls.
package com.optimizely;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.JSON.OptimizelyGoal;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ViewModule {
    void sendFonts();

    void sendViewToSocket(String data, boolean isAttrsBase64Encoded);

    View rootView(Activity activity);

    boolean isViewOnScreen(View v, Optimizely optimizely);

    Rect getViewBoundsOnScreen(View v, boolean ignoreRoot, Optimizely optimizely);

    View.OnTouchListener getOnTouchListener(View view, Optimizely optimizely);

    boolean isNormalModeTouchHandler(View.OnTouchListener touchListener);

    void setEditorModule(EditorModule editorModule);

    void initialize(OkHttpClient client);

    Activity getForegroundActivity();

    void setForegroundActivity(Activity activity);

    void handleViewGoal(String viewId);

    void resetViewChangeHistory();

    void updateCurrentRootView(Activity activity);

    View getCurrentRootView();

    void sendToEditor(EditorModule editor);

    void sendViewHierarchy(View rootView, Optimizely optimizely, ViewModule viewModule, EditorModule editorModule);

    String getOptimizelyId(View view);

    Map<String, Object> getFont(TextView textView);

    String getAssetName(View view);

    void setViewProperty(String viewId, String property, JSONObject options);

    boolean isAssetCached(Map options);

    void prepareAssets(Map events);

    void loadGoals(List<OptimizelyGoal> goals, Map<String, OptimizelyExperiment> orderedExperiments,
                   Map<String, Set<String>> actionIdsExperiments);
}
