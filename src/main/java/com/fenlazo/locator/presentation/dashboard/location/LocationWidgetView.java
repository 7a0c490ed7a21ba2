/*
 * Dashboard card that shows one user's location on a non-interactive map and switches between
 * status panels as the presenter asks. The user id comes in through the constructor bundle, is
 * wrapped in a UserIdModule, and is handed to the component that builds the presenter. The
 * presenter then drives the show and set methods here, and the button and map taps are routed back
 * to presenter methods. The confirmation dialog is kept in a field so onDetach can dismiss it.
 */
package com.fenlazo.locator.presentation.dashboard.location;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.c.a.a.d;
import com.google.android.gms.maps.GoogleMap;
import com.fenlazo.cni.util.SMSUtil;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.GeocoderModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.map.conductor.BaseMapViewController;
import com.fenlazo.locator.presentation.ui.DialogHelper;
import com.fenlazo.locator.presentation.ui.map.TouchAwareMapView;
import com.fenlazo.locator.presentation.util.ColorUtil;
import com.fenlazo.locator.util.BundleBuilder;

import dagger.Component;
import dagger.internal.Preconditions;

public class LocationWidgetView extends BaseMapViewController implements LocationWidgetContract.View {

    /**
     * These views are assigned by the view binding class after inflation and set back to null when
     * it unbinds, so they are only usable while the view is bound.
     */
    @BindView(R.id.map_description) TextView description;
    @BindView(R.id.map_view) TouchAwareMapView mapView;
    @BindView(R.id.map_container) ViewGroup mapContainer;
    @BindView(R.id.not_seen_view) ViewGroup notSeenView;
    @BindView(R.id.not_seen_title) TextView notSeenTitle;
    @BindView(R.id.btn_turn_on_location) TextView turnOnLocation;
    @BindView(R.id.btn_send_text) TextView sendText;
    @BindView(R.id.location_off_pretext) TextView locationOffPretext;
    /**
     * Built once in the bundle constructor and reused on every createPresenter call, so each
     * presenter built for this controller gets the same user id.
     */
    private final UserIdModule userIdModule;

    /**
     * Holds the most recently shown dialog so onDetach can close it; null when no dialog is
     * showing or after detach.
     */
    private DialogHelper dialogHelper;

    /**
     * Joins the app-wide ServicesComponent with the user id, context and geocoder modules;
     * buildPresenter is the only thing it exposes.
     */
    @ActivityScope
    @SuppressWarnings("WeakerAccess")
    @Component(dependencies = ServicesComponent.class,
            modules = { UserIdModule.class, ContextModule.class, GeocoderModule.class })
    interface Injector {
        LocationWidgetPresenter buildPresenter();
    }

    public LocationWidgetView(String userId) {
        // The "UserId" key must match the one read in the bundle constructor, or the module
        // receives null.
        this(new BundleBuilder().putString("UserId", userId).bundle);
    }

    public LocationWidgetView(Bundle bundle) {
        super(bundle);
        // If the bundle lacks the key, getString returns null and the module is built with a null
        // user id.
        userIdModule = new UserIdModule(bundle.getString("UserId"));
    }

    @Override
    public d createPresenter() {
        DaggerLocationWidgetView_Injector.Builder builder = DaggerLocationWidgetView_Injector.builder();
        // The services component and user id module are required, and checkNotNull throws a
        // NullPointerException if either is null.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        builder.userIdModule = Preconditions.checkNotNull(userIdModule);
        // The context and geocoder modules fall back to default instances when they are not set,
        // so only the two required modules come from outside.
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        if (builder.geocoderModule == null) {
            builder.geocoderModule = new GeocoderModule();
        }
        return new DaggerLocationWidgetView_Injector(builder).buildPresenter();
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // attaches the returned view.
        View view = inflater.inflate(R.layout.dashboard_location_widget, container, false);
        return view;
    }

    @Override
    public boolean isMapInteractive() {
        return false;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);

        // Runs after super.onMapReady so the base class sets up the map first; getDimension
        // returns the padding already converted to pixels.
        float autozoomPadding = getActivity().getResources().getDimension(R.dimen.map_widget_auto_zoom_padding);
        cameraUpdater.setAutoZoomPadding(autozoomPadding);
    }

    @Override
    public final void showNotRecentlySeen(boolean show, String lastUpdatedLabel) {
        notSeenView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The label is set even when the panel is hidden, so it is current the next time it is
        // shown.
        notSeenTitle.setText(lastUpdatedLabel);
    }

    @Override
    public final void showNotSeenLessThanOneDay(boolean show) {
        locationOffPretext.setVisibility(show ? View.VISIBLE : View.GONE);
        // One flag drives three things together: the pretext visibility, the grayscale map, and
        // the container background.
        ColorUtil.setGrayscale(mapView, show);

        Activity activity = getActivity();
        // getActivity can be null when the controller is detached; in that case the background is
        // left unchanged while visibility and grayscale are still applied.
        if (activity != null) {
            int backgroundColor = ContextCompat.getColor(activity, R.color.dashboard_background);
            // For example, show=true paints the dashboard_background color, and show=false paints
            // plain white.
            mapContainer.setBackgroundColor(show ? backgroundColor : Color.WHITE);
        }
    }

    @Override
    public final void showTurnOnLocation(boolean show) {
        turnOnLocation.setVisibility(show ? View.VISIBLE : View.GONE);
        // Both buttons share one flag, so they always appear and disappear as a pair.
        sendText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setTitle(Spanned title) {
        description.setText(title);
    }

    @OnClick(R.id.btn_turn_on_location)
    void onTurnOnLocationClicked() {
        ((LocationWidgetContract.Presenter) presenter).onTurnOnLocationClicked();
    }

    @OnClick(R.id.btn_send_text)
    void onSendTextClicked() {
        ((LocationWidgetContract.Presenter) presenter).onSendTextClicked();
    }

    @Override
    public final void openLocationSettings(User user) {
        // Each call builds a new helper, and the field below replaces any earlier reference
        // without dismissing that dialog.
        DialogHelper helper = new DialogHelper(getActivity());
        helper.title = getString(R.string.location_off_send_text_dialog_title, user.getDisplayName());
        helper.message = getString(R.string.location_off_send_text_dialog_message, user.getDisplayName());
        DialogHelper configured = helper.setPositiveButtonResId(R.string.location_off_send_text_dialog_positive_button)
            .setNegativeButtonResId(R.string.location_off_send_text_dialog_negative_button);
        // The positive button leads through onDialogConfirmed to presenter.onSendTextClicked, the
        // same presenter call the send-text button makes.
        configured.positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onDialogConfirmed();
                }
            };
        dialogHelper = configured;
        dialogHelper.show();
    }

    final void onDialogConfirmed() {
        ((LocationWidgetContract.Presenter) presenter).onSendTextClicked();
    }

    @Override
    public final void sendText(String phoneNumber) {
        String messageText = getString(R.string.dashboard_location_send_text_message);
        // The application context is passed rather than the activity, so this works from a
        // callback that fires while the activity is changing.
        SMSUtil.sendSms(getApplicationContext(), phoneNumber, messageText);
    }

    @Override
    public void onDetach(View view) {
        super.onDetach(view);
        // Dismissing here keeps the dialog from outliving the view; clearing the field makes a
        // second detach do nothing.
        if (dialogHelper != null) {
            dialogHelper.dismiss();
            dialogHelper = null;
        }
    }

    @OnClick(R.id.map_view)
    public void onMapClick() {
        ((LocationWidgetContract.Presenter) presenter).onWidgetTapped();
    }
}
