// Stand-in for Optimizely's PreviewRestarter: restarts the app's launch activity so that a new
// editor mode takes effect.
package com.optimizely.editor;

import android.content.Context;
import android.content.Intent;

import com.optimizely.Optimizely;
import com.optimizely.OptimizelyEditorModule;

public final class PreviewRestarter {
    private final Optimizely optimizely;
    private final String tag;

    public PreviewRestarter(Optimizely optimizely, OptimizelyEditorModule editorModule, String tag) {
        this.optimizely = optimizely;
        this.tag = tag;
    }

    public void restart() {
        Context context = optimizely.context;
        if (context == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            optimizely.verboseLog(tag, "No launch activity to restart");
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(launch);
    }
}
