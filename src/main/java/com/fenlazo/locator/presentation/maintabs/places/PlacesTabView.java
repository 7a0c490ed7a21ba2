/*
 * Shows one user's places in a RecyclerView, or an add-place prompt when the user has none, with a
 * banner controller hosted in a child router above the list. The user id and display name travel
 * in the arguments Bundle, so the Bundle constructor sets up all state whether the controller is
 * new or restored. createPresenter builds a Dagger component around the user id to get the
 * presenter. The presenter drives the view through showPlaces, showEmptyState and the two navigate
 * methods, and clicks on the add button are routed back to it.
 */
package com.fenlazo.locator.presentation.maintabs.places;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.dashboard.SwappableUserId;
import com.fenlazo.locator.presentation.maintabs.places.addplace.AddPlaceActivity;
import com.fenlazo.locator.presentation.maintabs.places.placesbanner.PlacesBannerView;
import com.fenlazo.locator.presentation.places.notificationsettings.PlaceNotificationSettingsActivity;
import com.fenlazo.locator.util.BundleBuilder;

import java.util.List;

/**
 * Shows the list of places of a single user.
 */
public class PlacesTabView extends BaseViewController implements PlacesTabContract.View {

    /**
     * Dagger component whose only job is to hand out this tab's presenter.
     */
    @ActivityScope
    interface Injector {
        PlacesTabPresenter getPresenter();
    }

    /**
     * Holds the user id read from the Bundle; it feeds the presenter component, the banner and the
     * add-place intent.
     */
    private final UserIdModule userIdModule;
    private final String userName;

    private PlacesAdapter adapter;

    @BindView(R.id.recycler_view) RecyclerView placesList;
    @BindView(R.id.add_place_prompt_layout) View promptLayout;
    @BindView(R.id.title) TextView promptLayoutTitle;
    @BindView(R.id.subtitle) TextView promptLayoutSubtitle;
    @BindView(R.id.add_place_button) View addPlaceButton;

    private Router childRouter;

    /**
     * Packs the user into a Bundle under the keys the Bundle constructor reads, so a restored
     * controller sees the same values.
     */
    public PlacesTabView(User child) {
        this(new BundleBuilder()
                .putString("UserId", child.getId())
                .putString("UserName", child.getDisplayName())
                .bundle);
    }

    public PlacesTabView(Bundle bundle) {
        super(bundle);
        userIdModule = new UserIdModule(bundle.getString("UserId"));
        userName = bundle.getString("UserName");
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_places_list, container, false);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedViewState) {
        super.onViewCreated(rootView, savedViewState);

        childRouter = getChildRouter((ViewGroup) rootView.findViewById(R.id.banner_container));
        // The banner root is set only when the router has none, so a restored router keeps its
        // existing banner instead of stacking a second one; the tag lookup then finds the banner
        // either way and gives it the user id if it accepts one.
        if (!childRouter.hasRootController()) {
            childRouter.setRoot(RouterTransaction.with(new PlacesBannerView()).tag("AlertBannerController"));
        }
        Controller bannerController = childRouter.getControllerWithTag("AlertBannerController");
        if (bannerController instanceof SwappableUserId) {
            ((SwappableUserId) bannerController)
                    .setNewUserId(userIdModule.getUserId());
        }
    }

    @Override
    public String getTitle() {
        return userName;
    }

    @Override
    public String getSubTitle() {
        return getString(R.string.place_list_subtitle);
    }

    @Override
    public final void showPlaces(List<PlaceViewModel> places, boolean hasNotificationSettings) {
        promptLayout.setVisibility(View.GONE);
        placesList.setVisibility(View.VISIBLE);
        if (adapter == null) {
            // The presenter doubles as the click listener, and hasNotificationSettings is read
            // only here, so values passed on later calls do not reach the existing adapter.
            adapter = new PlacesAdapter((PlacesTabContract.OnPlaceClickListener)presenter, hasNotificationSettings);
        }
        // A recreated view brings a new RecyclerView with no adapter, so the kept adapter is
        // attached again whenever it is not already set.
        if (placesList.getAdapter() != adapter) {
            placesList.setAdapter(adapter);
        }
        adapter.setItems(places);
    }

    @Override
    public final void showEmptyState() {
        promptLayout.setVisibility(View.VISIBLE);
        placesList.setVisibility(View.GONE);
    }

    /**
     * Forwards the tap to the presenter instead of navigating here; opening the add screen is left
     * to navigateToAddPlace.
     */
    @OnClick(R.id.add_place_button)
    void onAddPlaceClicked() {
        ((PlacesTabContract.Presenter) presenter).onAddPlaceClicked();
    }

    @Override
    public final void navigateToAddPlace() {
        // AddPlaceActivity hands its whole extras Bundle to its first controller, so the user id
        // travels along under this key.
        startActivity(new Intent(getActivity(), AddPlaceActivity.class)
                .putExtra("stallone.USER_ID", userIdModule.getUserId()));
    }

    @Override
    public final void navigateToPlaceDetail(String placeId, String userId) {
        PlaceNotificationSettingsActivity.start(getActivity(), placeId, userId);
    }

    @Override
    public d createPresenter() {
        // Each call builds a fresh component and presenter from the shared services component and
        // this tab's user id.
        DaggerPlacesTabView_Injector.Builder builder = DaggerPlacesTabView_Injector.newBuilder();
        builder.servicesComponent = ServicesComponent.get();
        builder.userIdModule = userIdModule;
        return new DaggerPlacesTabView_Injector(builder).getPresenter();
    }
}
