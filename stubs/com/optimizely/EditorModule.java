// Stand-in for Optimizely's EditorModule interface, written from the in-tree Optimizely files' calls.
package com.optimizely;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public interface EditorModule {
    void setViewModule(ViewModule viewModule);

    void initialize(boolean editorEnabled);

    void start();

    boolean sendMap(Map<String, Object> map);

    void socketBatchBegin();

    void socketBatchEnd();

    void setupEditMode();

    void setupPreviewMode();

    void sendScreenShotToEditor();

    void enableGesture(View view);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void replayPreviewSettings();
}
