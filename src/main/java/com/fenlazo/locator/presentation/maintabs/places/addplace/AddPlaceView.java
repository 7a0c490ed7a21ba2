/*
 * Runs a map screen for adding or editing a place: the user pans the map under an indicator to
 * place it, types a name, picks an address through a separate search activity, and the save button
 * sends position, radius and name to the presenter. Arguments travel in a Bundle, which the
 * constructor turns into an AddPlaceModule, and createPresenter feeds that module into the Dagger
 * Injector. onMapReady wires the map and field listeners and then calls refresh, after which the
 * presenter drives the screen through the AddPlaceContract.View callbacks. Camera moves reach the
 * presenter through onCameraChange. The save button is disabled while a request runs and
 * re-enabled by showError or finish.
 */
package com.fenlazo.locator.presentation.maintabs.places.addplace;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.c.a.a.d;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.GeocoderModule;
import com.fenlazo.locator.bizlogic.exception.EntityAlreadyExistsException;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.dashboard.SwappableUserId;
import com.fenlazo.locator.presentation.maintabs.places.placesbanner.PlacesBannerView;
import com.fenlazo.locator.presentation.maintabs.places.search.SearchAddressActivity;
import com.fenlazo.locator.presentation.map.conductor.BaseMapViewController;
import com.fenlazo.locator.presentation.places.notificationsettings.PlaceNotificationViewModel;
import com.fenlazo.locator.presentation.places.notificationsettings.PlaceNotificationsViewHolder;
import com.fenlazo.locator.presentation.ui.ClearableEditText;
import com.fenlazo.locator.presentation.ui.ColorButtonsDialogBuilder;
import com.fenlazo.locator.presentation.ui.map.AddPlaceIndicator;
import com.fenlazo.locator.presentation.ui.map.TouchAwareMapView;
import com.fenlazo.locator.presentation.util.MapUtil;
import com.fenlazo.locator.util.BundleBuilder;
import com.fenlazo.util.android.KeyboardUtil;

import dagger.Component;

import io.reactivex.aa;
import io.reactivex.z;

import java.util.List;

import uk.co.ribot.easyadapter.EasyRecyclerAdapter;

public class AddPlaceView extends BaseMapViewController implements GoogleMap.OnCameraChangeListener, OnMapReadyCallback,
                                                                   AddPlaceContract.View{

    /**
     * Keys read back in the Bundle constructor; the other constructors must write under these same
     * keys so a recreated controller gets the same place id, user id and start location.
     */
    private static final String PLACE_ID_TO_EDIT = "stallone.PLACE_ID_TO_EDIT";
    private static final String INITIAL_LOCATION = "stallone.INITIAL_LOCATION";
    private static final String USER_ID = "stallone.USER_ID";

    /**
     * Matched in onActivityResult. ADDRESS_EXTRA carries the current address text out to
     * SearchAddressActivity and is read back as an Address parcelable.
     */
    private static final int ADDRESS_REQUEST_CODE = 7;
    private static final String ADDRESS_EXTRA = "stallone.ADDRESS_EXTRA";
    public static final String PLACE_ID = "stallone.PLACE_ID";

    /**
     * Tag under which the banner child controller is pushed, so setChild can find it again in
     * bannerRouter.
     */
    private static final String BANNER_TAG = "AlertBannerController";

    @BindView(R.id.edit_text_place_name)
    ClearableEditText editTextPlaceName;
    @BindView(R.id.edit_text_place_address)
    ClearableEditText editTextPlaceAddress;
    @BindView(R.id.map_view)
    TouchAwareMapView touchAwareMapView;
    @BindView(R.id.button_center)
    View buttonCenter;
    @BindView(R.id.button_save)
    View buttonSave;
    @BindView(R.id.button_cancel)
    TextView buttonCancel;
    @BindView(R.id.map_add_place_view)
    AddPlaceIndicator addPlaceIndicator;
    @BindView(R.id.recycler_view)
    RecyclerView listView;

    private Router bannerRouter;
    /**
     * Name the place had when loaded, set in setInitialView ("" when the place has no name);
     * onSaveClicked compares the typed name against it.
     */
    private String originalName;
    /**
     * -1 means no camera position seen yet; onCameraChange stores the first zoom here and compares
     * every later zoom with it.
     */
    private float currentZoom = -1;
    private EasyRecyclerAdapter<PlaceNotificationViewModel> placeNotificationAdapter;
    private String subTitle;
    private String userName;

    private final AddPlaceModule addPlaceModule;

    /**
     * Every argument is optional: a null bundle or a missing key gives null, so new
     * AddPlaceView(null) builds a module with null place id, user id and location. The other
     * constructors route their arguments through this one as a Bundle.
     */
    public AddPlaceView(Bundle bundle) {
        super(bundle);
        String placeIdToEdit = bundle != null ? bundle.getString(PLACE_ID_TO_EDIT) : null;
        Location initial = bundle != null ? (Location) bundle.getParcelable(INITIAL_LOCATION) : null;
        String userId = bundle != null ? bundle.getString(USER_ID) : null;
        addPlaceModule = new AddPlaceModule(placeIdToEdit, userId, initial);
    }

    public AddPlaceView(String placeIdToEdit, Location initial) {
        this(initialArgs(placeIdToEdit, initial));
    }

    /**
     * The Location is put straight on the builder's exposed bundle, not through a BundleBuilder
     * method.
     */
    private static Bundle initialArgs(String placeIdToEdit, Location initial) {
        BundleBuilder builder = new BundleBuilder()
                .putString(PLACE_ID_TO_EDIT, placeIdToEdit);
        builder.bundle.putParcelable(INITIAL_LOCATION, initial);
        return builder.bundle;
    }

    /**
     * Stores no initial location, so the module receives null for it.
     */
    public AddPlaceView(String placeIdToEdit, String userId) {
        this(new BundleBuilder()
                    .putString(PLACE_ID_TO_EDIT, placeIdToEdit)
                    .putString(USER_ID, userId)
                    .bundle);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_edit_place, container, false);
    }

    /**
     * Builds the generated component for Injector by setting its builder fields directly: the
     * shared ServicesComponent, this screen's module and new context and geocoder modules, then
     * returns the AddPlacePresenter it provides.
     */
    @Override
    public d createPresenter() {
        DaggerAddPlaceView_Injector.Builder builder = DaggerAddPlaceView_Injector.builder();
        builder.servicesComponent = ServicesComponent.get();
        builder.addPlaceModule = addPlaceModule;
        builder.contextModule = new ContextModule();
        builder.geocoderModule = new GeocoderModule();
        return new DaggerAddPlaceView_Injector(builder).getPresenter();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedViewState) {
        super.onViewCreated(view, savedViewState);
        ViewGroup bannerContainer = (ViewGroup) view.findViewById(R.id.banner_container);
        bannerRouter = getChildRouter(bannerContainer);
        // The banner is pushed only when jV() returns false, and always under BANNER_TAG so
        // setChild can look it up.
        if (!bannerRouter.jV()) {
            bannerRouter.d(RouterTransaction.with(new PlacesBannerView())
                            .tag(BANNER_TAG));
        }
    }

    /**
     * An empty name shows a toast and leaves save enabled. Otherwise save is disabled until
     * showError or finish re-enables it; if the indicator has no marker position nothing is sent
     * and the button stays disabled. The radius is truncated to whole metres, e.g. 149.8 becomes
     * 149, and the last argument is true when the name differs from originalName.
     */
    @OnClick(R.id.button_save)
    void onSaveClicked() {
        String placeName = editTextPlaceName.getText();
        String address = editTextPlaceAddress.getText();
        if (!TextUtils.isEmpty(placeName)) {
            buttonSave.setEnabled(false);
            LatLng markerPosition = addPlaceIndicator.getMarkerPosition();
            if(markerPosition != null) {
                int radius = (int) addPlaceIndicator.getRadiusMeters();
                ((AddPlaceContract.Presenter) presenter).savePlace(markerPosition, radius, placeName, address, !originalName.equals(placeName));
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.add_place_without_name_toast), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.button_cancel)
    void onDeleteClicked() {
        ((AddPlaceContract.Presenter) presenter).onPlaceNameEntered();
    }

    @OnClick(R.id.button_center)
    void onCenterButtonClicked() {
        ((AddPlaceContract.Presenter) presenter).onCenterButtonClicked();
    }

    /**
     * The dialog reports true for its delete button and false for cancel; the result == true
     * lambda tests that value before saveNewPlace is reached.
     */
    @Override
    public final void showAddressError() {
        confirmSaveUnknownAddress()
                .a((io.reactivex.c.i<Boolean>) result -> result == true)
                .h(result -> saveNewPlace());
    }

    /**
     * Disables save before asking the presenter to delete, so the button can't fire again while
     * the request runs; finish or showError turn it back on.
     */
    final void saveNewPlace() throws Exception {
        buttonSave.setEnabled(false);
        ((AddPlaceContract.Presenter) presenter).deletePlace();
    }

    @Override
    public final boolean shouldDisplayHomeAsUp() {
        return true;
    }

    @Override
    public String getTitle() {
        return userName;
    }

    @Override
    public String getSubTitle() {
        // Falls back to the add-place title only while no subtitle is set, so the edit title
        // stored by setInitialView is kept.
        if(TextUtils.isEmpty(subTitle)){
            subTitle = getString(R.string.add_place_title);
        }
        return subTitle;
    }

    @Override
    public final void showProgress() {
        // Asks for the fine location permission and reports the outcome to the presenter.
        requestPermissions(5, new String[]{"android.permission.ACCESS_FINE_LOCATION"}).h((io.reactivex.c.f<PermissionResults>) results -> {
            // Granted goes to the presenter's onCancelClicked, denied to its onSaveClicked.
            if (results.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
                ((AddPlaceContract.Presenter) presenter).onCancelClicked();
            } else {
                ((AddPlaceContract.Presenter) presenter).onSaveClicked();
            }
        });
    }

    /**
     * A null name means the place has no saved name: originalName becomes "" and the subtitle
     * stays the add title. A stored radius is applied and locked until onCameraChange sees the
     * zoom change. The camera is moved to the place last.
     */
    @Override
    public void setInitialView(Place place) {
        String placeName = place.getName();
        if(placeName != null) {
            originalName = placeName;
            editTextPlaceName.setText(placeName);
            subTitle = getString(R.string.edit_place_title);
            setTitles(getTitle(), subTitle);
        } else {
            originalName = "";
        }

        if (place.getRadiusMeters() != null) {
            addPlaceIndicator.setRadiusMeters(place.getRadiusMeters().floatValue());
            addPlaceIndicator.setFixedRadius(true);
        }

        MapUtil.moveCameraToPlace(googleMap, place);
    }

    /**
     * Hands the saved place's id back to the hosting activity as a RESULT_OK intent under
     * PLACE_ID; finish then re-enables save and closes the activity.
     */
    @Override
    public final void showPlace(Place place) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(PLACE_ID, place.getId());
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public final void showPlaceDetails(Place place) {
        String text = getString(R.string.place_deleted_toast, place.getName());
        Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void finish() {
        buttonSave.setEnabled(true);
        getActivity().finish();
    }

    /**
     * Re-enables save so the user can retry; an EntityAlreadyExistsException gets the name-taken
     * message, every other error the generic one.
     */
    @Override
    public final void showError(Throwable error) {
        buttonSave.setEnabled(true);

        int errorMessage = error instanceof EntityAlreadyExistsException ?
                R.string.place_error_name_exists :
                R.string.place_error;

        createDialogHelper()
                .setTitleResId(R.string.error_title)
                .setMessageResId(errorMessage)
                .setPositiveButtonResId(R.string.ok)
                .show();
    }

    /**
     * Everything that needs the map is wired here, and refresh comes last so presenter callbacks
     * find the indicator attached and the listeners in place.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);

        addPlaceIndicator.attachToMap(touchAwareMapView, googleMap);

        googleMap.setOnCameraChangeListener(this);

        editTextPlaceName.setListener(new ClearableEditText.EditTextListener() {
            @Override
            public final void onFocusChanged(boolean hasFocus) {

            }
            @Override
            public final void onSubmit() {
                // Submitting the name field only hides the keyboard.
                KeyboardUtil.hideKeyboard(editTextPlaceName);
            }
        });

        // The address is never typed into directly: gaining focus, submitting, or tapping either
        // icon opens the search screen.
        editTextPlaceAddress.setListener(new ClearableEditText.EditTextListener() {
            @Override
            public final void onFocusChanged(boolean hasFocus) {
                if (hasFocus) {
                    launchAddressSearch();
                }
            }

            @Override
            public final void onSubmit() {
                launchAddressSearch();
            }
        });

        View.OnClickListener addressSearchListener = view -> launchAddressSearch();

        editTextPlaceAddress.setLeftIconOnClickListener(addressSearchListener);
        editTextPlaceAddress.setDeleteIconOnClickListener(addressSearchListener);

        ((AddPlaceContract.Presenter) presenter).refresh();
    }


    /**
     * The current address text is the starting query. Focus then moves to the name field so the
     * address field loses it; otherwise it would stay focused and the next tap on it would raise
     * no focus change to reopen search.
     */
    final void launchAddressSearch() {
        Intent intent = new Intent(getApplicationContext(), SearchAddressActivity.class);
        intent.putExtra(ADDRESS_EXTRA, editTextPlaceAddress.getText());
        startActivityForResult(intent, ADDRESS_REQUEST_CODE);

        editTextPlaceName.requestFocus();
    }

    /**
     * Only RESULT_OK answers to ADDRESS_REQUEST_CODE are handled; a null intent or an extra that
     * is not an Address is ignored. The address field is not set here; the camera moves and the
     * presenter hears of it through onCameraChange.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case ADDRESS_REQUEST_CODE:
                    // The address search.
                    if (data != null) {
                        Parcelable address = data.getParcelableExtra(ADDRESS_EXTRA);
                        if (address instanceof Address) {
                            Address selectedAddress = (Address) address;
                            LatLng location = new LatLng(selectedAddress.getLatitude(), selectedAddress.getLongitude());
                            animateCameraTo(location);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The first callback records the starting zoom. Once a later zoom differs, e.g. 15 then
        // 16, the radius locked by setInitialView is released; since currentZoom is never updated
        // again, every comparison is with that first zoom. Each change, pans included, is passed
        // to the indicator and its centre to the presenter.
        if(currentZoom == -1) {
            currentZoom = cameraPosition.zoom;
        }

        if (currentZoom != cameraPosition.zoom) {
            addPlaceIndicator.setFixedRadius(false);
        }

        addPlaceIndicator.onCameraChange(cameraPosition);
        ((AddPlaceContract.Presenter) presenter).onMapLocationChanged(cameraPosition.target);
    }

    @Override
    public void setCancelButtonText(int resId) {
        buttonCancel.setText(resId);
    }

    @Override
    public void setCenterButtonVisible(boolean visible) {
        // GONE also removes the button's space from the layout.
        buttonCenter.setVisibility(visible ? View.VISIBLE: View.GONE);
    }

    @Override
    public final void setAddress(String address) {
        editTextPlaceAddress.setText(address);
    }

    /**************
     *** Dialogs
     **************/

    final z<Boolean> confirmSaveUnknownAddress() {
        // Each button completes the emitter with the user's choice: the delete action emits true,
        // cancel emits false. The dialog text asks to confirm deleting the place.
        return z.a(emitter -> {
            new ColorButtonsDialogBuilder(getActivity())
                    .withPositiveTextColor()
                    .setTitle(getString(R.string.action_delete))
                    .setMessage(getString(R.string.place_delete_confirmation_message))
                    .setPositiveButton(getString(R.string.action_delete), (dialog, which) -> completeConfirm(emitter))
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> completeCancel(emitter))
                    .show();
        });
    }

    /********************
     *** Static Helpers
     ********************/

    static final void completeConfirm(aa emitter) {
        emitter.onSuccess(true);
    }

    static final void completeCancel(aa emitter) {
        emitter.onSuccess(false);
    }

    /**
     * Activity-scoped component built in createPresenter from the three modules, with
     * ServicesComponent supplying its other dependencies.
     */
    @ActivityScope
    @Component(modules = {AddPlaceModule.class, ContextModule.class, GeocoderModule.class }, dependencies = ServicesComponent.class)
    interface Injector {
        AddPlacePresenter getPresenter();
    }

    /**
     * The user's display name becomes the action bar title, and the controller bannerRouter.I
     * returns for BANNER_TAG gets the new user id when it implements SwappableUserId.
     */
    @Override
    public void setChild(User child) {
        userName = child.getDisplayName();
        updateActionBar();

        Controller banner = bannerRouter.I(BANNER_TAG);
        if (banner instanceof SwappableUserId) {
            SwappableUserId userIdSwappable = (SwappableUserId) banner;
            userIdSwappable.setNewUserId(child.getId());
        }
    }

    @Override
    public final void showNotificationSettings(List<PlaceNotificationViewModel> placeNotificationsViewModels) {
        // The adapter is made once, on the first call, with the presenter passed on to the view
        // holders; later calls only replace its items. WRAP_CONTENT lets the list take the height
        // of its rows.
        if (listView.getAdapter() == null) {
            placeNotificationAdapter = new EasyRecyclerAdapter<>(getActivity(), PlaceNotificationsViewHolder.class, presenter);
            listView.setAdapter(placeNotificationAdapter);
        }

        listView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        placeNotificationAdapter.setItems(placeNotificationsViewModels);
    }
}
