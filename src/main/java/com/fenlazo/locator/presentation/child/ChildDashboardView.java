/*
 * Shows the child's own dashboard, using a presenter built through
 * DaggerChildDashboardView_Injector, and is driven by the contract methods. The panel state is
 * fixed at construction and carried in the arguments bundle under one key, so a controller rebuilt
 * from the same bundle keeps it. Attaching starts location tracking and detaching stops it. The
 * presenter fills the views through the show and set methods, and clicks on the call, turn-on and
 * dismiss buttons are passed back to the presenter.
 */
package com.fenlazo.locator.presentation.child;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.util.BundleBuilder;

import dagger.internal.Preconditions;

/**
 * The child's own dashboard: the child's profile, a call button for the parent and the state of
 * location tracking. The panel state says how the phone came here (paired, unpaired, deactivating,
 * update needed, location off).
 */
public class ChildDashboardView extends BaseViewController implements ChildDashboardContract.View {

    /**
     * How the dashboard was reached; ChildDashboardActivity reads it by name from its intent.
     */
    public enum PanelDisplayState {
        SHOW_STATUS_CONNECTED,
        SHOW_STATUS_DISCONNECTED,
        SHOW_STATUS_DEACTIVATING,
        SHOW_STATUS_UPDATE_NEEDED,
        SHOW_STATUS_LOCATION_OFF
    }

    @ActivityScope
    interface Injector {
        ChildDashboardPresenter providePresenter();
    }

    /**
     * Bundle key that holds the enum constant's name, written by the state constructor and read by
     * the Bundle constructor.
     */
    private static final String KEY_PANEL_DISPLAY_STATE = "PanelDisplayState";

    @BindView(R.id.child_dashboard_loading)
    View loadingView;

    @BindView(R.id.child_dashboard_content)
    View contentView;

    @BindView(R.id.child_dashboard_update_banner)
    View updateBanner;

    @BindView(R.id.child_dashboard_photo)
    ImageView photoView;

    @BindView(R.id.child_dashboard_name)
    TextView nameView;

    @BindView(R.id.child_dashboard_call_parent)
    View callParentButton;

    @BindView(R.id.child_dashboard_location_state)
    TextView locationStateView;

    @BindView(R.id.child_dashboard_turn_on_location)
    View turnOnLocationButton;

    @BindView(R.id.child_dashboard_unpaired)
    View unpairedView;

    private final PanelDisplayState panelDisplayState;

    /**
     * Started by SignupActivity from the splash screen for a signed-in child: the phone is paired.
     */
    public ChildDashboardView() {
        this(PanelDisplayState.SHOW_STATUS_CONNECTED);
    }

    public ChildDashboardView(PanelDisplayState state) {
        // Stores the enum's name rather than the enum itself, so the Bundle holds only a string
        // that the Bundle constructor parses back.
        this(new BundleBuilder().putString(KEY_PANEL_DISPLAY_STATE, state.name()).bundle);
    }

    public ChildDashboardView(Bundle args) {
        super(args);
        // The bundle must hold an exact constant name under the key: a missing key gives a
        // NullPointerException and an unknown name an IllegalArgumentException from valueOf.
        panelDisplayState = PanelDisplayState.valueOf(args.getString(KEY_PANEL_DISPLAY_STATE));
    }

    @Override
    public d createPresenter() {
        DaggerChildDashboardView_Injector.Builder builder = DaggerChildDashboardView_Injector.builder();
        // The builder's fields are set directly; checkNotNull fails here at once if there is no
        // services component, rather than later inside a provider's get.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        // The builder starts with a null context module, and the injector builds its context
        // provider from it, so a default is filled in first.
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        return new DaggerChildDashboardView_Injector(builder).providePresenter();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_child_dashboard, container, false);
    }

    @Override
    public void onAttach(View view) {
        // Tracking starts only after the base class has attached, and onDetach stops it before the
        // base class detaches, giving one start and one stop per attach.
        super.onAttach(view);
        ((ChildDashboardContract.Presenter) getPresenter()).startLocationTracking();
    }

    @Override
    public void onDetach(View view) {
        ((ChildDashboardContract.Presenter) getPresenter()).stopLocationTracking();
        super.onDetach(view);
    }

    @Override
    public final PanelDisplayState getPanelDisplayState() {
        return panelDisplayState;
    }

    @Override
    public final void showLoading() {
        // Loading and content swap visibility, and showProfile reverses the swap, so content stays
        // hidden from showLoading until a profile arrives.
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public final void showProfile(String nickname, Bitmap userProfilePicture) {
        nameView.setText(nickname);
        photoView.setImageBitmap(userProfilePicture);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showUpdateBanner() {
        // Only shows the banner; hiding it is left to the dismiss click, which also tells the
        // presenter.
        updateBanner.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.child_dashboard_banner_dismiss)
    final void onDismissBannerClicked() {
        updateBanner.setVisibility(View.GONE);
        ((ChildDashboardContract.Presenter) getPresenter()).dismissBanner();
    }

    @Override
    public final void setParentContactVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        callParentButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.child_dashboard_call_parent)
    final void onCallParentClicked() {
        ((ChildDashboardContract.Presenter) getPresenter()).startCall();
    }

    @Override
    public final void showCallNumber(String mdn) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mdn)));
    }

    @Override
    public final void setLocationServiceEnabled(boolean enabled) {
        // Example: enabled false shows the location-off text and reveals the turn-on button;
        // enabled true shows the location-on text and hides the button.
        locationStateView.setText(enabled ? R.string.child_dashboard_location_on : R.string.child_dashboard_location_off);
        turnOnLocationButton.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the location settings; the presenter reports the outcome when this screen is shown
     * again.
     */
    @OnClick(R.id.child_dashboard_turn_on_location)
    final void onTurnOnLocationClicked() {
        ((ChildDashboardContract.Presenter) getPresenter()).requestLocationFix();
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    public final void showUnpairedSuccess() {
        // Reveals the unpaired view on top of whatever else is visible; nothing in this class
        // hides it again.
        unpairedView.setVisibility(View.VISIBLE);
    }
}
