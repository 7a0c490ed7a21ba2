package com.fenlazo.contentfiltering.app.screens.debug;

import android.os.Bundle;

import com.fenlazo.contentfiltering.app.screens.base.BaseActivity;

public class DebugActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opening this activity always fails right after base setup, so no screen is ever shown
        // here.
        throw new RuntimeException("You shouldn't be here, there's nothing to do on this page.");
    }

    @Override
    protected void initializeShakeDetection() {
        // There's no reason to shake this screen, since it IS the development screen.
    }
}
