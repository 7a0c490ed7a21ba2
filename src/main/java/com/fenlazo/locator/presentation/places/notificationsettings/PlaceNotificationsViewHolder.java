/*
 * Binds one row of a place's notification settings list: a member's profile photo and name plus
 * two switches for arrival and departure alerts. Each holder gets its image getter and resource
 * provider from a Dagger injector built over the shared ServicesComponent when it is constructed.
 * onSetValues copies the view model's setting and flags into the widgets with the listener
 * detached, so binding does not count as a user change. After that, each toggle edits the held
 * PlaceNotificationSetting in place and passes it to the listener that onSetListeners looked up.
 * The base class handles the profile photo through the three getter overrides.
 */
package com.fenlazo.locator.presentation.places.notificationsettings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.data.entity.PlaceNotificationSetting;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.ui.ProfilePhotoViewHolder;

import dagger.internal.Preconditions;

import javax.inject.Inject;

import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.list_item_place_notification_settings)
public class PlaceNotificationsViewHolder extends ProfilePhotoViewHolder
        implements CompoundButton.OnCheckedChangeListener {

    @ViewId(R.id.profile_image) ImageView       profileImage;
    @ViewId(R.id.text_user_name) TextView       userName;
    @ViewId(R.id.arrives_switch) SwitchCompat   arrivesSwitch;
    @ViewId(R.id.leaves_switch) SwitchCompat    leavesSwitch;

    @Inject ProfileImageGetter             profileImageGetter;
    @Inject ResourceProvider               resourceProvider;

    /**
     * Holds the same object as the bound view model's setting, not a copy, so toggles change the
     * model's setting directly.
     */
    private PlaceNotificationSetting       setting;
    /**
     * Null until onSetListeners runs; onCheckedChanged checks for null, so a toggle before then
     * only updates setting.
     */
    private PlaceNotificationSettingsContract.PlaceNotificationSettingChanged settingChangedListener;

    /**
     * Inject dependencies w/Dagger
     */
    @ActivityScope
    interface Injector {
        void inject(PlaceNotificationsViewHolder holder);
    }

    public PlaceNotificationsViewHolder(View itemView) {
        super(itemView);
        injectDependencies();
    }

    public PlaceNotificationsViewHolder(View itemView, PlaceNotificationViewModel viewModel) {
        super(itemView, viewModel);
        injectDependencies();
    }

    @Override
    public ImageView getProfilePhotoView() {
        return profileImage;
    }

    @Override
    public ProfileImageGetter getProfileImageGetter() {
        return profileImageGetter;
    }

    @Override
    public int getProfilePhotoSize() {
        // Looked up from the dimension resource on every call and returned in pixels.
        return resourceProvider.getDimenAsPixel(R.dimen.family_list_profile_photo_size);
    }

    @Override
    public final void onSetValues(Object item, PositionInfo positionInfo) {
        // The cast throws ClassCastException if the adapter binds any other item type to this
        // holder.
        PlaceNotificationViewModel viewModel = (PlaceNotificationViewModel) item;
        setting = viewModel.setting;
        // Set with the listener removed, so restoring stored state does not call onCheckedChanged
        // and report a change the user never made.
        setCheckedSilently(arrivesSwitch, viewModel.isArrivingNotificationOn());
        setCheckedSilently(leavesSwitch, viewModel.isLeavingNotificationOn());
        userName.setText(viewModel.getUserName());
        setupProfilePhoto(viewModel.user);
    }

    private void injectDependencies() {
        // A fresh injector is built for every holder, with a default ContextModule filled in when
        // the builder has none.
        DaggerPlaceNotificationsViewHolder_Injector.Builder builder = DaggerPlaceNotificationsViewHolder_Injector.builder();
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        // Fills profileImageGetter and resourceProvider; this must happen before the base class
        // uses any getter override.
        new DaggerPlaceNotificationsViewHolder_Injector(builder).inject(this);
    }

    @Override
    public final void onSetListeners() {
        arrivesSwitch.setOnCheckedChangeListener(this);
        leavesSwitch.setOnCheckedChangeListener(this);
        // The result of getListener is cast directly, so it must be null or implement
        // PlaceNotificationSettingChanged.
        settingChangedListener = (PlaceNotificationSettingsContract.PlaceNotificationSettingChanged) getListener(PlaceNotificationSettingsContract.PlaceNotificationSettingChanged.class);
    }

    private void setCheckedSilently(CompoundButton button, boolean state) {
        // setChecked fires the checked-change listener when the state changes, so the listener is
        // removed first. Reattaching this afterwards means the switches report toggles even if
        // onSetListeners has not run yet.
        button.setOnCheckedChangeListener(null);
        button.setChecked(state);
        button.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Identity comparison tells the two switches apart; any other button skips both setters
        // but the setting is still reported.
        if (buttonView == arrivesSwitch) {
            setting.setNotifyOnEnter(isChecked);
        } else if (buttonView == leavesSwitch) {
            setting.setNotifyOnExit(isChecked);
        }
        if (settingChangedListener != null) {
            settingChangedListener.onSettingChanged(setting);
        }
    }
}
