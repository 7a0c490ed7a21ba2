/*
 * Shows the dashboard's basic-info panel: the user's name, a pause/resume internet button and a
 * battery indicator. It hands user actions to a presenter and shows whatever the presenter reports
 * back through the BasicInfoContract.View callbacks. The user id travels in the constructor bundle
 * under "UserId" and is wrapped in a UserIdModule, which createPresenter passes to the injector
 * along with the shared ServicesComponent. The button opens a confirmation dialog through the
 * presenter. Confirming or cancelling that dialog calls back into the presenter. Open dialogs are
 * kept in fields so onDetach can close them.
 */
package com.fenlazo.locator.presentation.dashboard.basicinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.c.a.a.d;
import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.cni.ui.CustomDialogInterface;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.util.BundleBuilder;

import dagger.internal.Preconditions;

/**
 * UI for presenting basic info.
 */
public class BasicInfoView extends BaseViewController implements BasicInfoContract.View {

    @Override
    public d createPresenter() {
        // Each call to this method builds a new injector from the global ServicesComponent and
        // this view's user id module, then asks it for the presenter.
        DaggerBasicInfoView_Injector.Builder builder = DaggerBasicInfoView_Injector.builder();
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        builder.userIdModule = Preconditions.checkNotNull(userIdModule);
        if (builder.userIdModule == null) {
            throw new IllegalStateException(UserIdModule.class.getCanonicalName() + " must be set");
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerBasicInfoView_Injector(builder).getPresenter();
    }

    @ActivityScope
    interface Injector {

        /**
         * DaggerBasicInfoView_Injector implements this by feeding the user id and five services
         * into BasicInfoPresenter_Factory.
         */
        BasicInfoPresenter getPresenter();
    }

    /**
     * Set once in the constructor, so createPresenter can read it whenever the base class calls
     * it.
     */
    private final UserIdModule userIdModule;

    @BindView(R.id.text_user_name)
    TextView userName;

    @BindView(R.id.pause_internet_button)
    Button pauseInternetButton;

    @BindView(R.id.battery_indicator_view)
    ViewGroup batteryView;

    @BindView(R.id.battery_level_img)
    ImageView batteryImage;

    @BindView(R.id.battery_level_text)
    TextView batteryText;

    @BindString(R.string.pause_internet)
    String pauseInternet;

    @BindString(R.string.pause_internet_dialog)
    String pauseInternetDialogTitle;

    @BindString(R.string.literal_resume_internet)
    String resumeInternet;

    @BindString(R.string.resume_internet_dialog)
    String resumeInternetDialogTitle;

    @BindString(R.string.battery_low)
    String lowBatteryText;

    @BindString(R.string.battery_normal)
    String normalBatteryText;

    @BindString(R.string.battery_unknown)
    String unknownBatteryText;

    /**
     * These hold the last dialog shown, so onDetach can dismiss it; a later show call replaces the
     * reference.
     */
    private CustomAlertDialog errorDialog;
    private CustomAlertDialog pauseResumeDialog;

    private User user;

    public BasicInfoView(String userId) {
        // Stores the id under "UserId", the same key the bundle constructor reads, so both
        // constructors end in the same state.
        this(new BundleBuilder().putString("UserId", userId).bundle);
    }

    /**
     * Constructor
     */
    public BasicInfoView(Bundle args) {
        super(args);
        // If the bundle lacks "UserId", Bundle.getString returns null and the module is built with
        // null.
        userIdModule = new UserIdModule(args.getString("UserId"));
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the container attaches the view itself; passing true would
        // make inflate return the container instead of the layout root.
        return inflater.inflate(R.layout.dashboard_basic_info, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The battery indicator stays hidden until setBatteryStatus supplies a status.
        batteryView.setVisibility(View.GONE);

    }

    @OnClick(R.id.pause_internet_button)
    public void pauseInternetButtonClicked() {
        ((BasicInfoContract.Presenter) presenter).openPauseInternetDialog();
    }

    @Override
    public final void showPauseDialog(String userName, boolean doPause) {

        // All three texts switch on doPause. For example, true gives the pause title, the pause
        // body formatted with userName and the pause button label; false gives the resume
        // versions.
        String title = doPause ? pauseInternetDialogTitle : resumeInternetDialogTitle;
        String body = getString(doPause ? R.string.pause_internet_dialog_body :
                R.string.resume_internet_dialog_body, userName);
        int buttonTextResource = doPause ? R.string.cf_pause_internet_button :
                R.string.resume_internet_button;

        CustomAlertDialog.Builder builder =
                new CustomAlertDialog.Builder(getActivity(), CustomAlertDialog.DIALOG_TYPE.DEFAULT)
                .setTitle(title)
                .setMessage(body)
                .setBannerImage(R.drawable.img_paused)
                .setPositiveButtonRes(
                        buttonTextResource,
                        which -> this.onPositiveClicked()
                )
                .setNegativeButton(
                        R.string.literal_cancel,
                        which -> this.onNegativeClicked()
                );

        // The title is centred on the builder's dialog before createAndShow creates and displays
        // it.
        CustomAlertDialog.centerTitle(builder.dialog);

        pauseResumeDialog = builder
                .createAndShow();
    }

    /**
     * Confirming the dialog asks the presenter to toggle the state; the view does not change the
     * button until setPauseInternetButtonState is called.
     */
    final boolean onPositiveClicked() {
        ((BasicInfoContract.Presenter) presenter).togglePauseInternet();
        return true;
    }

    final boolean onNegativeClicked() {
        ((BasicInfoContract.Presenter) presenter).trackCancelAction();
        return true;
    }

    @Override
    public final void showProgress(String progressTitle, String progressMessage) {

    }

    @Override
    public final void showUser(User user) {
        this.user = user;
        this.userName.setText(user.getDisplayName());
    }

    @Override
    public void setPauseInternetButtonState(boolean isPauseInternetActive) {
        // For example, true shows the pause label with the button not activated; false shows the
        // resume label with the button activated.
        pauseInternetButton.setText(isPauseInternetActive ? pauseInternet : resumeInternet);
        pauseInternetButton.setActivated(!isPauseInternetActive);
    }

    @Override
    public final void showPauseInternetError() {
        // The error dialog has a generic message and an OK button with no click listener attached.
        errorDialog = new CustomAlertDialog.Builder(getActivity(), CustomAlertDialog.DIALOG_TYPE.DEFAULT)
                .setMessageFormat(R.string.generic_exception)
                .setPositiveButtonRes(
                        R.string.ok,
                        (CustomDialogInterface.OnClickListener) null
                )
                .createAndShow();
    }

    @Override
    public final void setBatteryStatus(BatteryStatus status) {
        // This reverses the hiding done in onViewCreated and showDashboard, and it happens before
        // the content is set.
        batteryView.setVisibility(View.VISIBLE);
        int batteryImageResourceId;
        String batteryText;

        // Low and Normal get their own icon and text; any other value falls to the generic icon
        // and unknown text. A null status throws NullPointerException at the switch.
        switch (status) {
            case Low:
                batteryImageResourceId = R.drawable.ic_battery_low;
                batteryText = this.lowBatteryText;
                break;
            case Normal:
                batteryImageResourceId = R.drawable.ic_battery_normal;
                batteryText = this.normalBatteryText;
                break;
            default:
                batteryImageResourceId = R.drawable.ic_battery;
                batteryText = this.unknownBatteryText;
                break;
        }
        batteryImage.setImageResource(batteryImageResourceId);
        this.batteryText.setText(batteryText);
    }

    @Override
    public final void showDashboard() {
        // Hides the battery indicator again until the next setBatteryStatus call.
        batteryView.setVisibility(View.GONE);
    }

    @Override
    public void onDetach(View view) {
        super.onDetach(view);

        // Each field is null until its dialog has been shown once. Dismissing here keeps no dialog
        // on screen after the view detaches.
        if(pauseResumeDialog != null) {
            pauseResumeDialog.dismiss();
        }

        if(errorDialog != null) {
            errorDialog.dismiss();
        }
    }
}
