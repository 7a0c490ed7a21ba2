/*
 * Map-backed controller for the place notification settings screen. It shows the place on a
 * non-interactive map, the user and place names in the action bar, and the place address and
 * notification settings list below the map. createPresenter builds the Dagger injector from the
 * place id and user id stored in the constructor bundle, and the presenter then pushes data back
 * through the View contract methods. When the map is ready, the view attaches the place indicator
 * and asks the presenter to refresh, which moves the camera. The edit menu appears only after the
 * presenter calls showLoading, and its action opens AddPlaceView.
 */
package com.fenlazo.locator.presentation.places.notificationsettings;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.c.a.a.d;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.PlaceIdModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.presentation.maintabs.places.addplace.AddPlaceView;
import com.fenlazo.locator.presentation.map.conductor.BaseMapViewController;
import com.fenlazo.locator.presentation.ui.map.PlaceIndicator;
import com.fenlazo.locator.presentation.ui.map.TouchAwareMapView;
import com.fenlazo.locator.presentation.util.MapUtil;
import com.fenlazo.locator.util.BundleBuilder;

import dagger.internal.Preconditions;

import java.util.List;

import uk.co.ribot.easyadapter.EasyRecyclerAdapter;

public class PlaceNotificationSettingsView
        extends BaseMapViewController implements OnMapReadyCallback, PlaceNotificationSettingsContract.View {

    /**
     * Set by showMessage and returned by getTitle. It stays null until the presenter delivers the
     * user.
     */
    private String userName;

    /**
     * Set by showTitle and returned by getSubTitle.
     */
    private String placeName;

    /**
     * False until showLoading runs. It chooses between the edit menu and the empty menu in
     * getMenuResource.
     */
    private boolean editMenuEnabled;

    @BindView(R.id.map_view)
    TouchAwareMapView touchAwareMapView;

    @BindView(R.id.map_add_place_view)
    PlaceIndicator placeIndicator;

    @BindView(R.id.recycler_view)
    RecyclerView listView;

    @BindView(R.id.footer)
    View footerLayout;

    @BindView(R.id.place_notifications_title)
    TextView placeNotificationTitle;

    @BindView(R.id.progress_wheel)
    View progressWheel;

    /**
     * Created on the first showNotificationItems call and reused for later updates.
     */
    private EasyRecyclerAdapter<PlaceNotificationViewModel> adapter;

    /**
     * Built from the bundle in the Bundle constructor, so a restored controller gets the same ids
     * for its presenter.
     */
    private final PlaceIdModule placeIdModule;

    private final UserIdModule userIdModule;

    /**
     * Builds the injector from the shared ServicesComponent and this controller's two id modules,
     * then returns its presenter. Preconditions.checkNotNull throws NullPointerException as soon
     * as one of them is null.
     */
    @Override
    public d createPresenter() {
        DaggerPlaceNotificationSettingsView_Injector.Builder builder = DaggerPlaceNotificationSettingsView_Injector.builder();
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        builder.placeIdModule = Preconditions.checkNotNull(placeIdModule);
        builder.userIdModule = Preconditions.checkNotNull(userIdModule);
        if (builder.placeIdModule == null) {
            throw new IllegalStateException(PlaceIdModule.class.getCanonicalName() + " must be set");
        }
        if (builder.userIdModule == null) {
            throw new IllegalStateException(UserIdModule.class.getCanonicalName() + " must be set");
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerPlaceNotificationSettingsView_Injector(builder).getPresenter();
    }

    /**
     * Simple Controller constructor
     */
    public PlaceNotificationSettingsView(String placeId, String userId) {
        // The keys "PlaceId" and "UserId" must match the ones the Bundle constructor reads.
        this(new BundleBuilder().putString("PlaceId", placeId)
                .putString("UserId", userId).bundle);
    }

    /**
     * Controller restore constructor.
     *
     * @param bundle arguments holding the place and user ids.
     */
    public PlaceNotificationSettingsView(Bundle bundle) {
        super(bundle);
        placeIdModule = new PlaceIdModule(bundle.getString("PlaceId"));
        userIdModule = new UserIdModule(bundle.getString("UserId"));
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_place_notification_settings, container, false);
    }

    @Override
    public String getTitle() {
        return userName;
    }

    @Override
    public String getSubTitle() {
        return placeName;
    }

    @Override
    public final boolean hasTitle() {
        return true;
    }

    @Override
    public final void showProgress(String title, String subtitle) {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideProgress(String title) {
        progressWheel.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showNotificationItems(List<PlaceNotificationViewModel> viewModels) {
        // The adapter is created only once, the first time items arrive. The presenter is passed
        // to EasyRecyclerAdapter, which hands it to each PlaceNotificationsViewHolder.
        if (listView.getAdapter() == null) {
            adapter = new EasyRecyclerAdapter<>(getActivity(), PlaceNotificationsViewHolder.class, presenter);
            listView.setAdapter(adapter);
        }
        // An empty list hides the footer and leaves the adapter's items unchanged.
        if (viewModels.size() == 0) {
            footerLayout.setVisibility(View.GONE);
        } else {
            footerLayout.setVisibility(View.VISIBLE);
            listView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adapter.setItems(viewModels);
            // Shrink the footer so the map keeps its minimum height
            listView.post(() -> {
                int dif = getResources().getDimensionPixelSize(R.dimen.minimum_map_height) - touchAwareMapView.getHeight();
                if (dif > 0) {
                    footerLayout.getLayoutParams().height = footerLayout.getHeight() - dif;
                    footerLayout.requestLayout();
                }
            });
        }
    }

    @Override
    public final void showLoading() {
        // Enables the edit menu: it sets the flag that getMenuResource reads, then rebuilds the
        // menu.
        editMenuEnabled = true;
        updateOptionsMenu();
    }

    @Override
    public int getMenuResource () {
        return editMenuEnabled?R.menu.menu_saved_place:R.menu.empty;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean handled = true;
        // Edit asks the presenter to load the settings, which ends in AddPlaceView. Any other item
        // goes to the base controller.
        switch (item.getItemId()) {
            case R.id.action_edit:
                ((PlaceNotificationSettingsContract.Presenter) presenter).loadSettings();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The base class handles the map first. Then the indicator is attached, and refresh asks
        // the presenter to move the camera.
        super.onMapReady(googleMap);
        placeIndicator.attachToMap(touchAwareMapView, googleMap);
        ((PlaceNotificationSettingsContract.Presenter) presenter).refresh();
    }

    @Override
    public boolean isMapInteractive() {
        return false;
    }

    @Override
    public final void showPlace(Place place) {
        // The radius comes from the place and is fixed, so the indicator keeps the saved radius.
        placeIndicator.setPlace(place);
        placeIndicator.setRadiusMeters(place.getRadiusMeters().floatValue());
        placeIndicator.setFixedRadius(true);
    }

    @Override
    public final void showTitle(String title) {
        placeName = title;
        updateActionBar();
    }

    @Override
    public final void showSubtitle(String title) {
        placeNotificationTitle.setText(title);
    }

    @Override
    public final void showMessage(String message) {
        userName = message;
        updateActionBar();
    }

    @Override
    public void setMapView(Place place) {
        // Rebuilds the options menu. The zoom is one step out from MapUtil's zoom for the place
        // radius: for example, 15 becomes 14.
        getActivity().invalidateOptionsMenu();
        float zoom = MapUtil.getZoomForRadius(place) - 1;
        MapUtil.moveCameraToPlace(googleMap, place, zoom);
    }

    @Override
    public final void showPlaceLocation(String placeId, Location placeLocation) {
        // Opens AddPlaceView with the place id and the Location that loadSettings built.
        pushController(new AddPlaceView(placeId, placeLocation));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8 is handled. On RESULT_OK the activity is finished through a Handler
        // post, which runs after the current callback returns on this thread's looper.
        switch (requestCode) {
            case 8:
                if (resultCode == Activity.RESULT_OK) {
                    new Handler().post(() -> getActivity().finish());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Activity-scoped Dagger component that exposes only the presenter. createPresenter builds its
     * generated DaggerPlaceNotificationSettingsView_Injector.
     */
    @ActivityScope
    interface Injector {

        PlaceNotificationSettingsPresenter getPresenter();

    }
}
