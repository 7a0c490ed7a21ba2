package com.fenlazo.contentfiltering.app.screens.base;

import android.os.Bundle;

/**
 * Activity that may offer the debug screen on a shake. This is a release build, so no shake
 * detection is set up; subclasses may still turn the hook off.
 */
public abstract class DebuggableActivity extends RxActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeShakeDetection();
    }

    protected void initializeShakeDetection() {
    }
}
