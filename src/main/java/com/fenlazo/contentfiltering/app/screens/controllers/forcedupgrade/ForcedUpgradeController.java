package com.fenlazo.contentfiltering.app.screens.controllers.forcedupgrade;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.screens.base.BaseController;

import javax.inject.Inject;

/**
 * Tells the child this version of the app must be upgraded; the button opens the app's store
 * listing.
 */
public class ForcedUpgradeController
        extends BaseController<ForcedUpgradeContract.View, ForcedUpgradeContract.Presenter>
        implements ForcedUpgradeContract.View {

    @Inject
    public ForcedUpgradeController() {
        super();
    }

    public ForcedUpgradeController(Bundle args) {
        super(args);
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.cf_view_forced_upgrade, container, false);
    }

    @Override
    public ForcedUpgradeContract.Presenter createPresenter() {
        return getComponent().forcedUpgradePresenter();
    }

    void onUpgradeButtonClick() {
        final String appPackageName = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
