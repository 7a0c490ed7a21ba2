/*
 * Shows one family member's details screen, built from a Bundle that carries the member's id and
 * display name. The constructor turns the id into a UserIdModule, which createPresenter passes to
 * a Dagger component to get the presenter, and which onViewCreated uses to embed that member's
 * history list in a child router. The presenter pushes state back through showDetails, which sets
 * texts and button states, and through the other show methods, which start the dialer, the
 * messaging app, Google Maps directions or AddPlaceActivity. Taps go back to the presenter by
 * casting the inherited presenter field to FamilyMemberContract.Presenter.
 */
package com.fenlazo.locator.presentation.maintabs.home.member;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.GeocoderModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.LocationStateEvent;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.history.HistoryListView;
import com.fenlazo.locator.presentation.maintabs.home.diagnostic.DiagnosticDialog;
import com.fenlazo.locator.presentation.maintabs.places.addplace.AddPlaceActivity;
import com.fenlazo.locator.presentation.util.ColorUtil;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberDetailsViewModel;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel;
import com.fenlazo.locator.util.BundleBuilder;

import dagger.Component;

public class FamilyMemberView extends BaseViewController implements FamilyMemberContract.View {

    /**
     * The BindView fields are set by FamilyMemberView_ViewBinding and set back to null on unbind,
     * so they hold views only while the layout is bound.
     */
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.details)
    TextView details;

    @BindView(R.id.timestamp_container)
    ViewGroup timestampContainer;

    @BindView(R.id.accuracy)
    TextView accuracy;

    @BindView(R.id.timestamp)
    TextView timestamp;

    @BindView(R.id.profile_image)
    ImageView profileImage;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.refresh_icon)
    ImageView refreshIcon;

    @BindView(R.id.diagnostic_icon)
    ImageView diagnosticIcon;

    @BindView(R.id.history_container)
    ViewGroup historyContainer;

    @BindView(R.id.btn_navigate)
    View navigateButton;

    @BindView(R.id.btn_family_member_view)
    TextView familyMemberViewButton;

    /**
     * Display name read from the "UserName" argument and returned unchanged as the screen title.
     */
    private String userName;

    /**
     * Dagger generates DaggerFamilyMemberView_Injector from this interface; it needs a
     * ServicesComponent plus the three listed modules to build the presenter.
     */
    @ActivityScope
    @Component(modules = {UserIdModule.class, ContextModule.class, GeocoderModule.class}, dependencies = {
            ServicesComponent.class})
    interface Injector {

        FamilyMemberPresenter getPresenter();

    }

    /**
     * Created once in the constructor and shared by createPresenter, onViewCreated and
     * showPosition, so all three use the same user id.
     */
    private UserIdModule userIdModule;

    /**
     * Packs the id and name into a Bundle and delegates to the Bundle constructor, so a controller
     * rebuilt from its saved args reads the same keys.
     */
    public FamilyMemberView(User user) {
        this(new BundleBuilder()
            .putString("UserId", user.getId())
            .putString("UserName", user.getDisplayName())
            .bundle);
    }

    /**
     * The keys "UserId" and "UserName" must match those written by the User constructor; a missing
     * key yields null.
     */
    public FamilyMemberView(Bundle args) {
        super(args);

        String userId = args.getString("UserId");
        userName = args.getString("UserName");

        userIdModule = new UserIdModule(userId);
    }


    /**
     * Fills the generated builder's fields directly: the shared ServicesComponent, the user-id
     * module from the args, and a new context and geocoder module on each call.
     */
    @Override
    public d createPresenter() {
        DaggerFamilyMemberView_Injector.Builder builder = DaggerFamilyMemberView_Injector.newBuilder();
        builder.servicesComponent = ServicesComponent.get();
        builder.userIdModule = userIdModule;
        builder.contextModule = new ContextModule();
        builder.geocoderModule = new GeocoderModule();
        return new DaggerFamilyMemberView_Injector(builder).getPresenter();

    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_person_details, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedViewState) {
        super.onViewCreated(view, savedViewState);
        ColorUtil.applyThemeBackground(view);

        // The history list is keyed on the same user id as this screen.
        RouterTransaction historyTransaction = RouterTransaction.with(new HistoryListView(
            userIdModule.getUserId()));

        Router child = getChildRouter(historyContainer);

        // The history transaction goes to the child router only when child.jV() returns false;
        // otherwise the router is left unchanged.
        if (!child.jV()) {
            child.d(historyTransaction);
        }
    }

    @Override
    public String getTitle() {
        return userName;
    }

    @Override
    public String getSubTitle() {
        return getString(R.string.map_family_member_subtitle);
    }

    @Override
    public final void showDetails(FamilyMemberDetailsViewModel viewModel, Bitmap profilePic,
        boolean showMembers) {
        // The texts are resolved with the current activity, and the title and status are rendered
        // as HTML.
        FamilyMemberViewModel.UserDetails userDetails = viewModel.getUserDetails(getActivity());

        title.setText(Html.fromHtml(userDetails.title));
        profileImage.setImageBitmap(profilePic);

        // TextUtils.isEmpty is true for both null and "", so either one hides the status line.
        if (TextUtils.isEmpty(userDetails.statusText)) {
            details.setVisibility(View.GONE);
        } else {
            if (viewModel.unableToLocate) {
                viewModel.getUser();
            }
            details.setVisibility(View.VISIBLE);
            details.setText(Html.fromHtml(userDetails.statusText));
        }

        // Hiding the container also hides the accuracy text, which is set only when a timestamp is
        // present.
        if (TextUtils.isEmpty(userDetails.timestampText)) {
            timestampContainer.setVisibility(View.GONE);
        } else {
            timestampContainer.setVisibility(View.VISIBLE);
            timestamp.setText(userDetails.timestampText);
            accuracy.setText(userDetails.accuracyText);
        }

        boolean loading = viewModel.isLocationLoading();
        boolean hasPosition = viewModel.getPosition() != null;
        boolean hasGeofence = viewModel.getGeofencePlace() != null;

        // When the member can't be located, the history button becomes a Retry button that calls
        // onRefreshClicked, and the navigate button and refresh icon are hidden. The listener is
        // replaced on every call, so the button's action always follows the latest state.
        if (viewModel.unableToLocate) {
            familyMemberViewButton.setText(getString(R.string.retry));
            familyMemberViewButton.setVisibility(View.VISIBLE);
            familyMemberViewButton.setEnabled(true);
            familyMemberViewButton.setOnClickListener(v -> onRetryClicked());
            navigateButton.setVisibility(View.GONE);
            refreshIcon.setVisibility(View.GONE);
        } else {
            // Example: with a position, not loading, and a geofence place set, the navigate button
            // is enabled but the history button is disabled; with showMembers false, the history
            // button is hidden whatever its enabled state.
            navigateButton.setVisibility(View.VISIBLE);
            navigateButton.setEnabled(hasPosition && !loading);
            familyMemberViewButton.setText(getString(R.string.family_member_view_history));
            familyMemberViewButton.setEnabled(hasPosition && !loading && !hasGeofence);
            familyMemberViewButton.setVisibility(showMembers ? View.VISIBLE : View.GONE);
            familyMemberViewButton.setOnClickListener(v -> onMemberButtonClicked());
            refreshIcon.setVisibility(loading ? View.GONE : View.VISIBLE);
        }

        // This runs in both branches, so the progress bar always shows exactly while the location
        // is loading.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);

        // shown only when the app is installed, network locate is off
        // and the location services are disabled
        boolean enable = viewModel.isAppInstalled() && !viewModel.isNetworkLocateEnabled()
            && viewModel.isLocationDisabled();

        diagnosticIcon.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Both handlers are attached as lambdas in showDetails rather than through the view binding.
     */
    final void onRetryClicked() {
        ((FamilyMemberContract.Presenter) presenter).onRefreshClicked();
    }

    final void onMemberButtonClicked() {
        ((FamilyMemberContract.Presenter) presenter).onHistoryClicked();
    }

    @Override
    public final void showAddress(String address) {
        // Opens the dialer with the value as a tel: number, e.g. "555" becomes "tel:555";
        // ACTION_DIAL only fills in the number and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + address));
        startActivity(intent);
    }

    @Override
    public final void showPlaceName(String address) {
        // Opens a messaging app through the mms-sms MIME type, with the given value passed as the
        // recipient in the "address" extra.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        intent.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        intent.setType("vnd.android-dir/mms-sms");
        intent.putExtra("address", address);
        startActivity(intent);
    }

    @Override
    public final void setMapCenter(double lat, double lng) {
        // Example: lat 48.1 and lng 11.5 give daddr=48.1,11.5, which asks Google Maps for
        // directions to that point; setClassName sends the intent to that one activity.
        String map = "http://maps.google.com/maps?daddr=" + lat + "," + lng;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(map));
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(intent);
    }

    @Override
    public final void showLocationState(final FamilyMemberDetailsViewModel viewModel,
        LocationStateEvent event,
        final boolean canLocate) {

        // An anonymous DiagnosticDialog subclass whose confirm action depends on the values
        // captured here.
        new DiagnosticDialog(getActivity(), viewModel, event, canLocate) {
            @Override
            public final void onConfirm() {
                // Confirm does nothing when the member can be located but network locate is off;
                // in every other case it asks the presenter to locate.
                if (canLocate && !viewModel.isNetworkLocateEnabled()) return;
                ((FamilyMemberContract.Presenter) FamilyMemberView.this.presenter).onLocateClicked();
            }
        }.show();
    }



    /**
     * The navigate button is forwarded to the presenter's onProfileClicked.
     */
    @OnClick(R.id.btn_navigate)
    void onNavigateClicked() {
        ((FamilyMemberContract.Presenter) presenter).onProfileClicked();
    }

    @OnClick(R.id.refresh_icon)
    void onRefreshClicked() {
        ((FamilyMemberContract.Presenter) presenter).onRefreshClicked();
    }

    @OnClick(R.id.diagnostic_icon)
    void onDiagnosticClicked() {
        ((FamilyMemberContract.Presenter) presenter).onDiagnosticClicked();
    }

    @Override
    public final void showPosition(boolean isAdmin, double lat, double lon) {
        // The Location object only carries the coordinates as a Parcelable extra; "location" is
        // just its provider label.
        Location location = new Location("location");
        location.setLatitude(lat);
        location.setLongitude(lon);

        // AddPlaceActivity receives the start location, the admin flag and this member's id under
        // the "stallone." keys.
        Intent intent = new Intent(getActivity(), AddPlaceActivity.class);
        intent.putExtra("stallone.INITIAL_LOCATION", location);
        intent.putExtra("stallone.IS_ADMIN", isAdmin);
        intent.putExtra("stallone.USER_ID", userIdModule.getUserId());

        startActivity(intent);
    }

}
