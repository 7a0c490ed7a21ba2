/*
 * Hosts the deactivation flow in one activity. onCreate sets the main layout and injects the
 * Navigator, and each onStart asks that Navigator to display the deactivate screen. The activity
 * acts as its own SetupStateHandler, and its startSetup does nothing. It hands its bound container
 * and toolbar title to the base class through getViewContainer and getActionBarTitle.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.deactivate;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.screens.SetupStateHandler;
import com.fenlazo.contentfiltering.app.screens.base.ConductorActivity;
import com.fenlazo.contentfiltering.app.screens.routing.Navigator;

import javax.inject.Inject;

public class DeactivateActivity extends ConductorActivity implements SetupStateHandler {
    @Inject
    protected Navigator navigator;

    @BindView(R.id.controller_container)
    protected ViewGroup viewContainer;
    @BindView(R.id.toolbar_title)
    protected TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection happens here, after the layout is set, so navigator is non-null by the time
        // onStart uses it.
        getComponent().inject(this);
    }

    @Override
    public ViewGroup getViewContainer() {
        return viewContainer;
    }

    @Override
    public SetupStateHandler getSetupStateHandler() {
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, not just the first, so returning to the activity asks for the
        // deactivate screen again.
        navigator.displayDeactivate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent means later getIntent calls see the newest one rather than
        // the one that created the activity.
        setIntent(intent);
    }

    /* SetupStateHandler Implementation */

    @Override
    public void startSetup() {
        // no-op
    }

    @Override
    public void onBackPressed() {
        // The Navigator gets the back press first, and the superclass behaviour runs only when
        // handleBack returns false.
        if (!navigator.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public TextView getActionBarTitle() {
        return toolbarTitle;
    }
}
