/*
 * Launcher activity that hosts SplashView as its first controller inside a full-screen root
 * layout. It hides the action bar once the base onCreate has run.
 */
package com.fenlazo.locator.presentation.splash;

import android.os.Bundle;

import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.base.ConductorActivity;

/**
 * Launcher activity: shows the splash screen, whose presenter then routes by login state.
 */
public class SplashActivity extends ConductorActivity {

    @Override
    public BaseViewController getFirstController() {
        return new SplashView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden after super.onCreate so the base activity's setup runs first.
        hideActionBar();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_fullscreen_fragment;
    }
}
