/*
 * Base controller that sits on the Rx, ref-watching and ButterKnife controller chain and adds a
 * per-controller Dagger component, toolbar title handling and runtime permission requests.
 * onCreateView builds a ControllerComponent from the hosting ConductorActivity's component and
 * takes the ActionBarProvider from it. getActionBar and getActionBarTitle therefore depend on
 * onCreateView having run while an activity was present. Permission results reach the
 * RxPermissions helper only through onRequestPermissionsResult.
 */
package com.fenlazo.contentfiltering.app.screens.base;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c.a.a.d;
import com.c.a.a.e;
import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.dagger.ControllerComponent;
import com.fenlazo.contentfiltering.app.dagger.DaggerControllerComponent;
import com.fenlazo.contentfiltering.app.screens.ActionBarProvider;

import io.reactivex.Maybe;

public abstract class BaseController<V extends e, P extends d<V>> extends RxController<V, P> implements RxPermissions.SystemPermissionRequestDispatcher {
    private ActionBarProvider actionBarProvider;
    /**
     * Passing this controller as the dispatcher makes RxPermissions ask the system through this
     * controller's requestPermissions(String[], int).
     */
    private final RxPermissions permissions = new RxPermissions(this);

    protected String defaulToolbarTitle;
    private ControllerComponent controllerComponent;

    protected BaseController() {}

    protected BaseController(Bundle args) {
        super(args);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        if (getActivity() != null) {
            // The cast requires the hosting activity to be a ConductorActivity, and that activity
            // builds its component in setContentView.
            controllerComponent = DaggerControllerComponent.builder()
                    .conductorActivityComponent(((ConductorActivity) getActivity()).getComponent())
                    .build();
            actionBarProvider = controllerComponent.actionBarProvider();
        }
        return super.onCreateView(inflater, container);
    }

    @Override
    public void onAttach(View view) {
        // The default title is reloaded from resources on every attach and applied before the
        // superclass attach runs.
        defaulToolbarTitle = getString(R.string.app_toolbar_title);
        setTitle();
        super.onAttach(view);
    }

    protected ControllerComponent getComponent() {
        return controllerComponent;
    }

    protected void bindService(Intent service, ServiceConnection connection, int flags) {
        if (getActivity() != null) {
            getActivity().bindService(service, connection, flags);
        }
    }

    protected void unbindService(ServiceConnection connection) {
        if (getActivity() != null) {
            getActivity().unbindService(connection);
        }
    }

    protected ActionBar getActionBar() {
        return actionBarProvider.getSupportActionBar();
    }

    protected TextView getActionBarTitle() {
        return actionBarProvider.getActionBarTitle();
    }

    /**
     * Walks up the parent chain and returns early if any ancestor that is a BaseController reports
     * a non-null title. For example, a child whose parent returns the default string leaves the
     * toolbar alone, while a top-level controller writes its own title.
     */
    protected void setTitle() {
        // If one of the controller's ancestor has a title don't update
        com.bluelinelabs.conductor.Controller ctrl = getParentController();
        while (ctrl != null) {
            if (ctrl instanceof BaseController && ((BaseController) ctrl).getTitle() != null) {
                return;
            }
            ctrl = ctrl.getParentController();
        }

        CharSequence title = getTitle();
        TextView titleTextView = getActionBarTitle();
        // Nothing is written when the title is null or the provider has no title view.
        if (title != null && titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    protected CharSequence getTitle() {
        return defaulToolbarTitle;
    }

    protected String getString(int resId, Object... formatArgs) {
        return getApplicationContext().getString(resId, formatArgs);
    }

    protected Maybe<RxPermissions.Results> requestPermissions(int code, String... permissions) {
        return this.permissions.requestPermissions(getActivity(), code, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to RxPermissions is required, because a Maybe from requestPermissions that is
        // waiting on a system request only completes when a result is pushed here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
