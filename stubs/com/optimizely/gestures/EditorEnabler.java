// Stand-in for Optimizely's EditorEnabler: a long press with four fingers opens edit mode.
package com.optimizely.gestures;

import android.view.MotionEvent;
import android.view.View;

import com.optimizely.Optimizely;
import com.optimizely.OptimizelyEditorModule;
import com.optimizely.ViewModule;

public final class EditorEnabler {
    private EditorEnabler() {
    }

    public static void enable(View view, final Optimizely optimizely, final OptimizelyEditorModule editorModule, ViewModule viewModule) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() >= 4
                    && editorModule.getPreviewManager() != null) {
                editorModule.getPreviewManager().enterEditMode();
                return true;
            }
            return false;
        });
    }
}
