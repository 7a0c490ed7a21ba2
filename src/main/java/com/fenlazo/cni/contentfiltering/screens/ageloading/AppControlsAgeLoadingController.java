/*
 * Shows the age-loading screen. It inflates controller_cf_age_loading and has ageLabel bound to
 * the age_label view. It sets that label's text whenever the presenter reports an age or a name.
 */
package com.fenlazo.cni.contentfiltering.screens.ageloading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlazo.cni.base.BaseController;
import com.fenlazo.locator.R;

import javax.inject.Inject;

public class AppControlsAgeLoadingController
        extends BaseController<AppControlsAgeLoadingContract.View, AppControlsAgeLoadingContract.Presenter>
        implements AppControlsAgeLoadingContract.View {

    @BindView(R.id.age_label)
    TextView ageLabel;

    /**
     * Used by the injection factory, which supplies the presenter.
     */
    @Inject
    public AppControlsAgeLoadingController(AppControlsAgeLoadingContract.Presenter presenter) {
        super(presenter);
    }

    public AppControlsAgeLoadingController(Bundle args) {
        super(args);
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_cf_age_loading, container, false);
    }

    @Override
    public void showAgeLabel(Integer age, String name) {
        // The strings come from the activity, so with no activity attached the call changes
        // nothing.
        if (getActivity() != null) {
            // A non-null age fills the age format string; a null age fills the no-age string with
            // the name instead.
            String ageString = age != null ? getActivity().getString(R.string.cf_age_loading_label, age) :
                                             getActivity().getString(R.string.cf_age_loading_no_age_label, name);
            ageLabel.setText(ageString);
        }
    }
}
