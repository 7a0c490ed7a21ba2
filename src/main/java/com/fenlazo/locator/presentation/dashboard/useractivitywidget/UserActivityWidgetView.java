/*
 * Shows a small dashboard widget about a user's activity and relays its view-activity button to
 * the presenter. The user id is carried in the Bundle under stallone.USER_ID and wrapped in a
 * UserIdModule during construction. createPresenter combines that module with the global
 * ServicesComponent through DaggerUserActivityWidgetView_Injector. After the layout is inflated
 * and bound by UserActivityWidgetView_ViewBinding, onViewCreated sets the section title. The
 * presenter later calls showUserName to switch the widget to its no-activity panel with the user's
 * name.
 */
package com.fenlazo.locator.presentation.dashboard.useractivitywidget;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.util.BundleBuilder;

import dagger.internal.Preconditions;

/**
 * A small dashboard widget that displays the user's activity.
 *
 */

public class UserActivityWidgetView extends BaseViewController implements UserActivityWidgetContract.View {

    /**
     * User's ID.
     */
    private final UserIdModule userIdModule;

    /**
     * UserActivityWidgetView_ViewBinding fills these fields when the layout is bound and sets them
     * back to null on unbind, so they are only usable in between.
     */
    @BindView(R.id.dashboard_section_title)
    TextView sectionTitle;

    @BindView(R.id.dashboard_user_activity_active)
    View activeUserActivity;

    @BindView(R.id.recent_usage_list)
    RecyclerView phoneActivityList;

    @BindView(R.id.dashboard_user_activity_null)
    View noUserActivityView;

    @BindView(R.id.no_activity_img)
    ImageView noActivityImg;

    @BindView(R.id.no_activity_found_message)
    TextView noActivityFoundText;

    @BindView(R.id.btn_view_activity)
    View viewActivityButton;

    @BindView(R.id.loading_animation)
    View loadingAnimation;

    /**
     * Dagger injector for {@link UserActivityWidgetView}.
     */
    @ActivityScope
    interface Injector {
        /**
         * @return The {@link UserActivityWidgetView} presenter.
         */
        UserActivityWidgetPresenter getPresenter();
    }

    /**
     * Constructor
     * @param userId the ID for the user.
     */
    public UserActivityWidgetView(String userId) {
        // Routes through the Bundle constructor so the id is read back from the same key the
        // bundle was built with.
        this(new BundleBuilder().putString("stallone.USER_ID", userId).bundle);
    }

    /**
     * Constructor
     * @param args the bundle.
     */
    public UserActivityWidgetView(Bundle args) {
        super(args);
        this.userIdModule = new UserIdModule(args.getString("stallone.USER_ID"));
    }

    @Override
    public d createPresenter() {
        DaggerUserActivityWidgetView_Injector.Builder builder = DaggerUserActivityWidgetView_Injector.builder();
        // A null ServicesComponent.get() throws a NullPointerException here, before the injector
        // is built.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        builder.userIdModule = Preconditions.checkNotNull(userIdModule);
        if (builder.userIdModule == null) {
            throw new IllegalStateException(UserIdModule.class.getCanonicalName() + " must be set");
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerUserActivityWidgetView_Injector(builder).getPresenter();
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dashboard_user_activity, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedViewState) {
        // sectionTitle must already be bound by UserActivityWidgetView_ViewBinding when this runs,
        // or setText throws a NullPointerException.
        super.onViewCreated(view, savedViewState);
        String sectionTitleText = getResources().getString(R.string.literal_activity);
        sectionTitle.setText(sectionTitleText);
    }

    @OnClick(R.id.btn_view_activity)
    void onViewActivityClick() {
        ((UserActivityWidgetContract.Presenter) this.presenter).viewActivity();
    }

    @Override
    public final void showUserName(String userName) {
        // Shows the empty-state panel and hides the active panel. The user name fills the argument
        // of the dashboard_user_pending_activity string.
        noUserActivityView.setVisibility(View.VISIBLE);
        activeUserActivity.setVisibility(View.GONE);
        noActivityFoundText.setText(getString(R.string.dashboard_user_pending_activity, userName));
        noActivityImg.setImageResource(R.drawable.ic_no_activity_copy);
    }
}
