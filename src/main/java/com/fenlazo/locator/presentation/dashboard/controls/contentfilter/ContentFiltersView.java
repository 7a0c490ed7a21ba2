/*
 * Dashboard control card for content filters: it supplies the icon and title and builds its
 * presenter through a hand-assembled DaggerContentFiltersView_Injector. createPresenter fills the
 * builder's package-private fields with the services component, the view's UserIdModule and a new
 * ContextModule, then asks the component for a ContentFiltersPresenter.
 */
package com.fenlazo.locator.presentation.dashboard.controls.contentfilter;

import android.os.Bundle;

import com.fenlazo.locator.presentation.dashboard.controls.BaseControlsContract;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.dashboard.controls.BaseControlsView;

import dagger.internal.Preconditions;

public class ContentFiltersView extends BaseControlsView {

    /**
     * Component contract implemented by DaggerContentFiltersView_Injector; its single method hands
     * out the presenter.
     */
    @ActivityScope
    interface Injector {
        ContentFiltersPresenter getPresenter();
    }

    public ContentFiltersView(String userId) {
        super(userId);
    }

    public ContentFiltersView(Bundle args) {
        super(args);
    }

    @Override
    public BaseControlsContract.Presenter createPresenter() {
        DaggerContentFiltersView_Injector.Builder builder = DaggerContentFiltersView_Injector.builder();
        // Preconditions.checkNotNull throws NullPointerException when ServicesComponent.get() or
        // getUserIdModule() returns null. A missing services component or user id module therefore
        // stops creation here, before any provider is wired.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        builder.userIdModule = Preconditions.checkNotNull(getUserIdModule());
        if (builder.userIdModule == null) {
            throw new IllegalStateException(UserIdModule.class.getCanonicalName() + " must be set");
        }
        // The builder was just created and nothing assigns contextModule before this point, so
        // this branch always runs and supplies a new ContextModule.
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerContentFiltersView_Injector(builder).getPresenter();
    }

    @Override
    public int getIconResource() {
        return R.drawable.controls_content_filters_image;
    }

    @Override
    public String getCardTitle() {
        return getString(R.string.controls_content_filters);
    }
}
