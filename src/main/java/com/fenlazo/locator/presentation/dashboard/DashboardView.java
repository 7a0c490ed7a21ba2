/*
 * Shows the dashboard for one selected family member: a strip of user avatars in the action bar
 * and four holders (basic info, location, controls, call button), plus a banner, each filled by
 * its own child controller. The presenter drives it through DashboardContract.View. showUsers
 * fills the strip, showSelectedUser gives each holder a controller for the chosen user's id, and
 * the navigation methods start activities with string extras or push tab controllers. The strip
 * lives in the action bar's custom view, so showToolbar installs it again on each attach and
 * pushController removes it before another screen shows.
 */
package com.fenlazo.locator.presentation.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.c.a.a.d;
import com.fenlazo.cni.contentfiltering.AppControlsActivity;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.addfamily.AddFamilyActivity;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.dashboard.actionbar.UserItemHolder;
import com.fenlazo.locator.presentation.dashboard.actionbar.UserItemViewModel;
import com.fenlazo.locator.presentation.dashboard.basicinfo.BasicInfoView;
import com.fenlazo.locator.presentation.dashboard.calluser.CallUserView;
import com.fenlazo.locator.presentation.dashboard.controls.AllControlsView;
import com.fenlazo.locator.presentation.dashboard.dashboardbanner.DashboardBannerView;
import com.fenlazo.locator.presentation.dashboard.location.LocationWidgetView;
import com.fenlazo.locator.presentation.dashboard.unprovisioned.UnprovisionedView;
import com.fenlazo.locator.presentation.maintabs.home.HomeTabView;
import com.fenlazo.locator.presentation.maintabs.places.PlacesTabView;
import com.fenlazo.locator.presentation.maintabs.settings.SettingsTabView;

import dagger.internal.Preconditions;

import java.util.List;

import uk.co.ribot.easyadapter.EasyRecyclerAdapter;

/**
 * View controller for the dashboard view
 */
public class DashboardView extends BaseViewController implements DashboardContract.View {

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.dash_basic_info_holder)
    ViewGroup basicInfoHolder;

    @BindView(R.id.dash_location_holder)
    ViewGroup locationHolder;

    @BindView(R.id.dash_all_controls_holder)
    ViewGroup allControlsHolder;

    @BindView(R.id.dash_call_button_holder)
    ViewGroup callButtonHolder;

    /**
     * Created on the first showToolbar call and reused afterwards, so the list set by showUsers
     * survives each time the action bar view is inflated again.
     */
    private EasyRecyclerAdapter<UserItemViewModel> userItemAdapter;

    /**
     * Router for the banner container, kept so showSelectedUser can reach the banner tagged in
     * onViewCreated.
     */
    private Router childRouter;

    @Override
    public d createPresenter() {
        // The injector is built from the global ServicesComponent alone, with a new injector on
        // each call.
        DaggerDashboardView_Injector.Builder builder = DaggerDashboardView_Injector.builder();
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerDashboardView_Injector(builder).buildPresenter();
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.view_dashboard, parent, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedViewState) {
        super.onViewCreated(view, savedViewState);
        ViewGroup bannerContainer = view.findViewById(R.id.banner_container);
        childRouter = getChildRouter(bannerContainer);

        // The tag must be the same string showSelectedUser uses when it passes a new user id to
        // the banner.
        if (!childRouter.jV()) {
            childRouter.d(RouterTransaction.with(new DashboardBannerView())
                    .tag("AlertBannerController"));
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.dashboard);
    }


    @Override
    public final void showToolbar() {
        super.showToolbar();

        // Lazy, so the adapter and its items survive repeated calls from onAttach and showUsers.
        // The presenter is the adapter's listener, which UserItemHolder looks up as an
        // OnUserClickedListener on click.
        if (userItemAdapter == null) {
            userItemAdapter = new EasyRecyclerAdapter<>(getActivity(), UserItemHolder.class, presenter);
        }

        EasyRecyclerAdapter<UserItemViewModel> adapter = userItemAdapter;

        // Skipped while there is no activity. Otherwise the custom view is set again on each call,
        // so the RecyclerView is looked up afresh and given the kept adapter and a horizontal
        // layout.
        if (getActivity() != null) {
            ActionBar actionBar = getActionBar();
            actionBar.setCustomView(R.layout.view_dashboard_user_selector);
            actionBar.setDisplayShowCustomEnabled(true);

            RecyclerView recyclerView = getActivity().findViewById(R.id.dashboard_actionbar_recycle_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        // Puts back the avatar strip that pushController removed when another screen was shown.
        showToolbar();
    }

    @Override
    public int getMenuResource() {
        return R.menu.menu_actionbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here. Returning false for other items lets normal menu
        // handling go on.
        if (item.getItemId() == R.id.action_settings) {
            ((DashboardContract.Presenter) presenter).onSettingsClicked();

            return true;
        }
        return false;
    }

    @Override
    public final void showUsers(List<UserItemViewModel> userItems) {
        showToolbar();
        userItemAdapter.setItems(userItems);
    }

    @Override
    public final void showSelectedUser(UserItemViewModel selectedUserItem, boolean isProvisioned) {
        // A null selection changes no holder. showToolbar must already have run, because the
        // adapter is used directly below.
        if (selectedUserItem != null) {
            // Rebinds the visible holders so each one redraws its highlight from its item's
            // selected flag.
            userItemAdapter.notifyDataSetChanged();

            String uid = selectedUserItem.getUser().getId();

            getChildRouter(basicInfoHolder).d(RouterTransaction.with(new BasicInfoView(uid)));

            BaseViewController locationWidgetView;

            // LocationWidgetView when isProvisioned is true, UnprovisionedView otherwise, both
            // keyed by the same uid.
            if (isProvisioned) {
                locationWidgetView = new LocationWidgetView(uid);
            } else {
                locationWidgetView = new UnprovisionedView(uid);
            }

            getChildRouter(locationHolder).d(RouterTransaction.with(locationWidgetView));
            getChildRouter(allControlsHolder).d(RouterTransaction.with(new AllControlsView(uid)));
            getChildRouter(callButtonHolder).d(RouterTransaction.with(new CallUserView(uid)));

            // Unlike the holders above, the banner is not replaced. It only gets the new id, and
            // only when it implements SwappableUserId.
            Controller alertBannerController = childRouter.I("AlertBannerController");
            if (alertBannerController instanceof SwappableUserId) {
                ((SwappableUserId) alertBannerController).setNewUserId(uid);
            }
        }
    }

    @Override
    public final void openAppControls(String userId, String userName, String source) {
        Intent intent = new Intent(getActivity(), AppControlsActivity.class);

        // Both app-controls intents share the user id and name extras and differ only in the
        // third: SOURCE here, CATEGORY_NAME in openAppControlsForCategory.
        intent.putExtra("stallone.USER_ID", userId);
        intent.putExtra("stallone.USER_NAME", userName);
        intent.putExtra("stallone.SOURCE", source);

        startActivity(intent);
    }

    @Override
    public final void openAppControlsForCategory(String userId, String userName, String category) {
        Intent intent = new Intent(getActivity(), AppControlsActivity.class);

        intent.putExtra("stallone.USER_ID", userId);
        intent.putExtra("stallone.USER_NAME", userName);
        intent.putExtra("stallone.CATEGORY_NAME", category);

        startActivity(intent);
    }

    @Override
    public final void showSettingsTab() {
        pushController(new SettingsTabView());
    }

    @Override
    public final void scrollToTop() {
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public final void showPlacesTab(User selectedUser) {
        pushController(new PlacesTabView(selectedUser));
    }

    @Override
    public final void showHomeTab(String userId) {
        pushController(new HomeTabView(userId));
    }

    @Override
    public final void openAddFamily() {
        Intent intent = new Intent(getActivity(), AddFamilyActivity.class);
        // Same SOURCE extra key as openAppControls, here with the fixed value "dashboard".
        intent.putExtra("stallone.SOURCE", "dashboard");
        startActivity(intent);
    }

    @Override
    public final void pushController(BaseViewController controller) {
        // Clears the custom view first so the avatar strip does not stay over the pushed screen.
        // onAttach restores it when this view is attached again.
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(null);
        actionBar.setDisplayShowCustomEnabled(false);
        super.pushController(controller);
    }

    /**
     * Implemented by DaggerDashboardView_Injector, which createPresenter builds to get a
     * DashboardPresenter.
     */
    @ActivityScope
    interface Injector {
        DashboardPresenter buildPresenter();
    }
}
