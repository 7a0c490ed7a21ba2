/*
 * Provides the location alerts control card: its icon and title come from app resources, and its
 * presenter is built on demand through a Dagger component. createPresenter fills a builder with
 * the shared ServicesComponent and the base view's user id module, adds a default ContextModule,
 * and asks the resulting injector for a LocationAlertsPresenter.
 */
package com.fenlazo.locator.presentation.dashboard.controls.locationalerts;

import android.os.Bundle;

import com.fenlazo.locator.presentation.dashboard.controls.BaseControlsContract;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.dashboard.controls.BaseControlsView;

import dagger.internal.Preconditions;

public class LocationAlertsView extends BaseControlsView {

    public LocationAlertsView(String controlId) {
        super(controlId);
    }

    public LocationAlertsView(Bundle bundle) {
        super(bundle);
    }

    @Override
    public int getIconResource() {
        return R.drawable.controls_location_alert_image;
    }

    @Override
    public String getCardTitle() {
        return getString(R.string.controls_location_alerts);
    }

    @Override
    public BaseControlsContract.Presenter createPresenter() {
        DaggerLocationAlertsView_Injector.Builder builder = DaggerLocationAlertsView_Injector.builder();
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        // getUserIdModule comes from the base view; checkNotNull makes a missing module fail right
        // here with a NullPointerException, before any presenter is built.
        builder.userIdModule = Preconditions.checkNotNull(getUserIdModule());
        if (builder.userIdModule == null) {
            throw new IllegalStateException(UserIdModule.class.getCanonicalName() + " must be set");
        }
        // ContextModule is the only module given a default, so callers never need to set it.
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerLocationAlertsView_Injector(builder).getPresenter();
    }

    @ActivityScope
    interface Injector {
        LocationAlertsPresenter getPresenter();
    }
}
