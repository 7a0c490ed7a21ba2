/*
 * Shows the settings tab as a controller holding a RecyclerView of setting rows, and carries out
 * what the presenter asks for. createPresenter builds the presenter through
 * DaggerSettingsTabView_Injector from the global ServicesComponent. The presenter then calls back
 * into the show methods, which set the list adapter, push the manage family or about controllers,
 * open the login activity, compose a feedback email or ask the user to confirm logout. Confirming
 * logout calls the presenter's logout, which ends in showLoginScreen.
 */
package com.fenlazo.locator.presentation.maintabs.settings;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.app.RingApplication;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.maintabs.settings.about.AboutView;
import com.fenlazo.locator.presentation.maintabs.settings.managefamily.ManageFamilyView;
import com.fenlazo.locator.presentation.splash.SplashActivity;
import com.fenlazo.locator.presentation.ui.DialogHelper;
import com.fenlazo.locator.util.JsonUtil;
import com.fenlazo.ring.gateway.model.Platform;

import dagger.internal.Preconditions;

import java.io.File;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * A Controller to provide simple ui to configure the most common settings user can use in the app. User will be also
 * able to logout and go to log in again.
 */
public class SettingsTabView extends BaseViewController implements SettingsTabContract.View {

    /**
     * SettingsTabView_ViewBinding fills this field, and it requires the view to exist in the
     * layout.
     */
    @BindView(R.id.recycler_view)
    RecyclerView settingsList;

    private String filename = null;

    @Override
    public d createPresenter() {
        DaggerSettingsTabView_Injector.Builder builder = DaggerSettingsTabView_Injector.newBuilder();
        // ServicesComponent.get() must already return a component when this controller creates its
        // presenter; a null aborts presenter creation with an exception.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        // A new injector is built on each call, so each call yields a new presenter instance.
        return new DaggerSettingsTabView_Injector(builder).getPresenter();
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_settings_tab, container, false);
    }

    @Override
    public String getSubTitle() {
        return getResources().getString(R.string.bottom_nav_settings);
    }

    @Override
    public final void showSettingItems(List<SettingItem> items) {
        // Resets the action bar to a plain title with no custom view before the list appears.
        getActionBar().setCustomView(null);
        getActionBar().setTitle(getTitle());
        getActionBar().setDisplayShowCustomEnabled(false);


        // The presenter is cast to the listener type, so row taps reach its onItemSelected. Each
        // call replaces the previous adapter with a new one.
        SettingsListAdapter adapter = new SettingsListAdapter(items, (SettingsTabContract.SettingsItemListener) presenter);

        settingsList.setAdapter(adapter);
    }

    @Override
    public final void showManageFamily() {
        pushController(new ManageFamilyView());
    }

    @Override
    public final void showLoginScreen() {
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        // CLEAR_TASK combined with NEW_TASK clears the existing task, so pressing back from the
        // splash screen cannot return to the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Composes a feedback email with app and device details attached.
     */
    @Override
    public final void showFeedbackEmail(String userId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String recipientEmail = getResources().getString(R.string.settings_feedback_email);
        String subject = getResources().getString(R.string.send_feedback_subject);
        String appVersion = RingApplication.getVersion();
        // For example, a release string of 9 on API level 28 gives osVersion "9 28".
        String osVersion = Build.VERSION.RELEASE + " " + Build.VERSION.SDK_INT;
        String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        FeedbackItem feedbackItem = new FeedbackItem(appVersion, osVersion,
                deviceModel, userId, Platform.ANDROID);
        // A mailto: data URI with ACTION_VIEW targets email apps, and the recipient and subject
        // are passed as extras.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipientEmail});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        String feedbackText = JsonUtil.toJson(feedbackItem);
        // The email opens whether or not storage permission is granted. Only when it is granted is
        // the JSON written to feedback-info.json in external storage and attached as a stream.
        requestPermissions(23, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .h((io.reactivex.c.f<BaseViewController.PermissionResults>) result -> {
                    if (result.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        String filePath = Environment.getExternalStorageDirectory() + "/feedback-info.json";
                        FilesKt.writeText(new File(filePath), feedbackText, Charsets.UTF_8);
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filePath));
                    }
                    // A null result means no installed app handles the intent; in that case
                    // nothing opens and the user sees no message.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                });
    }

    @Override
    public final void showAbout() {
        pushController(new AboutView());
    }

    @Override
    public final void showLogoutConfirmation() {
        DialogHelper helper = createDialogHelper()
                .setTitleResId(R.string.settings_logout)
                .setMessageResId(R.string.logout_confirm_message)
                .setPositiveButtonResId(R.string.literal_ok);
        // Pressing OK calls onLogoutConfirmed. No listener is set for the cancel button here.
        helper.positiveListener = (dialog, which) -> onLogoutConfirmed();
        helper.setNegativeButtonResId(R.string.literal_cancel)
                .show();
    }

    /**
     * Logs the user out once the logout was confirmed.
     */
    final void onLogoutConfirmed() {
        ((SettingsTabContract.Presenter) presenter).logout();
    }

    /**
     * Dagger injector interface for obtaining Presenters.
     */
    @ActivityScope
    interface Injector {

        /**
         * DaggerSettingsTabView_Injector implements this, and its getPresenter builds a new
         * presenter on each call.
         */
        SettingsTabPresenter getPresenter();
    }

}
