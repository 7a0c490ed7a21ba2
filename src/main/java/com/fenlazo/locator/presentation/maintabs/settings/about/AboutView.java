/*
 * Shows the about screen: a line with the app version and a list of legal entries whose taps open
 * web documents. The presenter comes from a fresh DaggerAboutView_Injector. After attaching, the
 * presenter calls showSettings, which wires the list adapter back to that same presenter as the
 * item listener. A tapped entry reaches the presenter through the adapter. The presenter then
 * calls one of the show methods here, and each pushes a WebDocumentView built from a URL and a
 * title string resource.
 */
package com.fenlazo.locator.presentation.maintabs.settings.about;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.maintabs.settings.SettingItem;
import com.fenlazo.locator.presentation.maintabs.settings.SettingsListAdapter;
import com.fenlazo.locator.presentation.maintabs.settings.SettingsTabContract;
import com.fenlazo.locator.presentation.web.WebDocumentView;
import com.fenlazo.util.android.FenlaZoApplication;

import java.util.List;

public class AboutView extends BaseViewController implements AboutContract.View{

    @ActivityScope
    interface Injector {
        AboutPresenter getPresenter();
    }

    @BindView(R.id.app_version)
    TextView appVersionText;

    @BindView(R.id.recycler_view)
    RecyclerView settingsList;

    private SettingsListAdapter settingsAdapter;


    @NonNull
    @Override
    public d createPresenter() {
       // A new injector is built on each call, so each call yields a new AboutPresenter, because
       // its factory constructs one on every get().
       DaggerAboutView_Injector.Builder builder = DaggerAboutView_Injector.builder();
       return new DaggerAboutView_Injector(builder).getPresenter();
    }

    @NonNull
    @Override
    public final View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.view_about, container, false);
    }

    @Nullable
    @Override
    public String getSubTitle() {
        return getResources().getString(R.string.settings_about);
    }


    @Override
    public final void showSettings(List<SettingItem> items) {
        appVersionText.setText(getString(R.string.settings_version_title, FenlaZoApplication.getVersion()));
        // Removes any custom action bar view and turns off custom display, so only the plain title
        // shows.
        getActionBar().setCustomView(null);
        getActionBar().setTitle(getTitle());
        getActionBar().setDisplayShowCustomEnabled(false);
        // The cast holds because AboutPresenter implements SettingsItemListener through
        // AboutContract.Presenter. Taps in the list therefore go straight to its onItemSelected.
        settingsAdapter = new SettingsListAdapter(items, (SettingsTabContract.SettingsItemListener) presenter);
        settingsList.setAdapter(settingsAdapter);
    }

    @Override
    public final void showTermsOfService() {
        String url = getResources().getString(R.string.terms_of_service_url);
        String title =  getResources().getString(R.string.terms_of_service);
        pushController(new WebDocumentView(url, title));
    }

    @Override
    public final void showPrivacyPolicy() {
        String url = getResources().getString(R.string.privacy_policy_url);
        String title =  getResources().getString(R.string.privacy_policy);
        pushController(new WebDocumentView(url, title));
    }

    @Override
    public final void showLicenses() {
        String url = getResources().getString(R.string.licenses_url);
        String title =  getResources().getString(R.string.licenses);
        pushController(new WebDocumentView(url, title));
    }
}
