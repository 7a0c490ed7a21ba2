package com.fenlazo.locator.presentation.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenlazo.locator.R;
import com.fenlazo.locator.app.RingApplication;
import com.fenlazo.locator.bizlogic.debug.ShakeHandler;

import javax.inject.Inject;

/**
 * Activity used by all Conductor UI
 *
 */
public abstract class ConductorActivity extends AppCompatActivity {

    /**
     * controller router
     */
    private Router router;

    /**
     * shake handler
     */
    @Inject
    ShakeHandler shakeHandler;

    /**
     * controller container
     */
    @BindView(R.id.main_view_container)
    ViewGroup controllerContainer;

    /**
     * App bar container for toolbar positioning
     */
    @BindView(R.id.appbar_layout)
    ViewGroup toolbarContainer;

    /**
     * preview badge
     */
    @BindView(R.id.preview_badge)
    View previewBadge;

    /**
     * Toolbar
     */
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds the container and toolbar views.
        setContentView(getRootLayoutId());

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        router = Conductor.attachRouter(this, controllerContainer, savedInstanceState);

        // A router restored from savedInstanceState already has a root, so the first controller is
        // set only on a fresh start.
        if (!router.jV()) {
            router.d(RouterTransaction.with(getFirstController()));
        }

        ((RingApplication)getApplication()).getApplicationComponent().injectConductorActivity(this);

    }

    /**
     * Returns root view id layout
     * defaults to activity_no_scrollview
     * @return root view id layout
     */
    public int getRootLayoutId() {
        return R.layout.activity_no_scrollview;
    }

    /**
     * @return First controller to display
     */
    public abstract BaseViewController getFirstController();

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateHomeButton();
    }

    @Override
    public void onBackPressed() {
        // The activity default runs only when the router has nothing to pop.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
        updateHomeButton();
    }

    private void updateHomeButton() {
        boolean toShow = false;
        boolean hasBackStackEntries = getSupportFragmentManager().getBackStackEntryCount() > 0;
        // Show home button if this not the root activity.
        if (!isTaskRoot() || hasBackStackEntries) {
            toShow = true;
        } else {
            if (!router.jU().isEmpty()) {
                // root controller has back stack entries
                Controller current = router.jU().get(0).apn;
                if (current instanceof BaseViewController) {
                    if (((BaseViewController) current).hasBackStackEntries()) {
                        toShow = true;
                    }
                }
            }
        }
        android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(toShow);
        }
    }

    /**
     * Access router for this activity
     * @return Router instance
     */
    public Router getRouter() {
        return router;
    }

    @Override
    public boolean onSupportNavigateUp() {
        boolean backHandled = false;
        // Check for backstack. We check the backstack first in case
        // some code has directly manipulated the fragment manager.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            backHandled = true;
        }

        if (!backHandled && !router.handleBack()) {
            // If we're not the root activity, just finish.
            if (!isTaskRoot()) {
                finish();
                backHandled = true;
            }

            if (!backHandled) {
                backHandled = super.onSupportNavigateUp();
            }
        } else {
            backHandled = true;
        }

        return backHandled;
    }

    /**
     * Sets action bar title
     * @param title title
     */
    public void setActionBarTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Hide the action bar early
     */
    public final void hideActionBar() {
        if (null != getSupportActionBar()) {
            toolbarContainer.setVisibility(View.GONE);
            getSupportActionBar().hide();
        }
    }
}
