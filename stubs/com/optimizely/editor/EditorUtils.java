// Stand-in for Optimizely's EditorUtils, written from the in-tree Optimizely files' calls: while in
// edit mode it keeps the resumed activity's root view wired for the edit gesture.
package com.optimizely.editor;

import android.app.Activity;
import android.view.View;

import com.optimizely.Optimizely;
import com.optimizely.OptimizelyEditorModule;
import com.optimizely.ViewModule;

public final class EditorUtils {
    private static OptimizelyEditorModule editorModule;
    private static ViewModule viewModule;

    private EditorUtils() {
    }

    public static void init(Optimizely optimizely, ViewModule views, OptimizelyEditorModule editor) {
        viewModule = views;
        editorModule = editor;
    }

    public static void onActivityResumed(Activity activity) {
        if (editorModule != null && activity != null && activity.getWindow() != null) {
            View root = activity.getWindow().getDecorView();
            editorModule.enableGesture(root);
        }
    }

    public static void onActivityPaused(Activity activity) {
    }
}
