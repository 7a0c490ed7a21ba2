/*
 * Declares both sides of the splash screen: the view offers navigation targets, error display and
 * the hosting activity's intent, task-root state and finish, and the presenter drives them.
 */
package com.fenlazo.locator.presentation.splash;

import android.content.Intent;

import com.fenlazo.locator.presentation.base.ConductorContract;

/**
 * Contract for the splash screen
 */
public interface SplashContract {

    interface View extends ConductorContract.View {
        void showError(Throwable t);

        void showSignup();

        void showDashboard();

        void showMainActivity();

        void showChildWithLink();

        void showChildDashboard();

        Intent getIntent();

        boolean isTaskRoot();

        void finish();
    }

    interface Presenter extends ConductorContract.Presenter<View> {
    }
}
