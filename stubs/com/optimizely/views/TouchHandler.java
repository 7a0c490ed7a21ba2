// Stand-in for Optimizely's TouchHandler: in normal mode a tap on a view counts as a tap goal.
package com.optimizely.views;

import android.view.MotionEvent;
import android.view.View;

import com.optimizely.EditorModule;
import com.optimizely.Optimizely;
import com.optimizely.OptimizelyViewModule;

public class TouchHandler {
    private final Optimizely optimizely;
    private final OptimizelyViewModule viewModule;

    public TouchHandler(Optimizely optimizely, OptimizelyViewModule viewModule, EditorModule editorModule) {
        this.optimizely = optimizely;
        this.viewModule = viewModule;
    }

    public enum GoalType {
        MOBILE_TAP("mobile_tap"), MOBILE_VIEW("mobile_view");

        public final String value;

        GoalType(String value) {
            this.value = value;
        }
    }

    public static View.OnTouchListener getOnTouchListener(View view, Optimizely optimizely) {
        return new NormalModeTouchListener(optimizely);
    }

    public static class NormalModeTouchListener implements View.OnTouchListener {
        private final Optimizely optimizely;

        NormalModeTouchListener(Optimizely optimizely) {
            this.optimizely = optimizely;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && optimizely.viewModule != null) {
                String id = optimizely.viewModule.getOptimizelyId(v);
                if (id != null) {
                    optimizely.verboseLog("TouchHandler", "Tap goal on %1$s", id);
                }
            }
            return false;
        }
    }
}
