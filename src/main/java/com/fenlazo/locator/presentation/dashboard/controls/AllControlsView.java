/*
 * Lays out the dashboard's controls section: a title plus two containers, each with its own child
 * router. One child router holds the content-filters controller and the other the location-alerts
 * controller, both for the same user. The user id arrives in the Bundle and is only forwarded to
 * those children. The presenter comes from DaggerAllControlsView_Injector and does no work of its
 * own.
 */
package com.fenlazo.locator.presentation.dashboard.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.dashboard.controls.contentfilter.ContentFiltersView;
import com.fenlazo.locator.presentation.dashboard.controls.locationalerts.LocationAlertsView;
import com.fenlazo.locator.util.BundleBuilder;

import dagger.internal.Preconditions;

public class AllControlsView extends BaseViewController implements AllControlsContract.View {

    @ActivityScope
    interface Injector {
        AllControlsPresenter providePresenter();
    }

    private final String userId;

    @BindView(R.id.dashboard_section_title)
    TextView sectionTitle;

    @BindView(R.id.content_filtering_control_container)
    ViewGroup contentFilteringContainer;

    @BindView(R.id.location_alerts_control_container)
    ViewGroup locationAlertsContainer;

    public AllControlsView(String userId) {
        this(new BundleBuilder().putString("stallone.USER_ID", userId).bundle);
    }

    public AllControlsView(Bundle args) {
        super(args);
        // Both constructors end here, so userId always comes from args.
        this.userId = args.getString("stallone.USER_ID");
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup container) {
        View rootView = layoutInflater.inflate(R.layout.dashboard_all_controls, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedViewState) {
        // Each container gets its own child router, and each child controller is built from userId
        // alone, so both sections show the same user.
        getChildRouter(contentFilteringContainer).d(RouterTransaction.with(new ContentFiltersView(userId)));
        getChildRouter(locationAlertsContainer).d(RouterTransaction.with(new LocationAlertsView(userId)));
        sectionTitle.setText(getResources().getString(R.string.literal_controls));
    }

    @Override
    public d createPresenter() {
        DaggerAllControlsView_Injector.Builder builder = DaggerAllControlsView_Injector.builder();
        // checkNotNull throws a NullPointerException if ServicesComponent.get() returns null,
        // before the builder is used.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerAllControlsView_Injector(builder).providePresenter();
    }


}
