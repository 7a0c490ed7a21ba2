/*
 * Drives the home screen. On attach it asks the presenter to check the upgrade state, which comes
 * back through setViews to pick the header and footer; it then starts PairingPhoneService and
 * routes to the connected dashboard. The uninstall and deactivate buttons both open a
 * DeactivateDialog, and a correct code there routes to the deactivating dashboard. The upgrade
 * button opens the app's store page, and the open dialog is kept so onDetach can dismiss it.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.screens.ChildDashboardRouter;
import com.fenlazo.contentfiltering.app.screens.base.BaseController;
import com.fenlazo.contentfiltering.app.screens.services.PairingPhoneService;
import com.fenlazo.util.ui.ViewUtil;

import javax.inject.Inject;

public class HomeController extends BaseController<HomeContract.View, HomeContract.Presenter> implements HomeContract.View {

    @BindView(R.id.home_header)
    TextView homeHeaderTextView;

    @BindString(R.string.home_header)
    protected String homeHeader;

    @BindString(R.string.home_header_upgrade)
    protected String homeHeaderUpgrade;

    @BindView(R.id.home_footer)
    View homeFooter;

    @BindView(R.id.home_footer_upgrade)
    View homeFooterUpgrade;

    private DeactivateDialog deactivateDialog;

    @Inject
    public HomeController() {
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_home, container, false);
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        getComponent().inject(this);
        getPresenter().checkUpgrade();
        getActivity().startService(new Intent(getApplicationContext(), PairingPhoneService.class));
        ChildDashboardRouter.navigateToChildDashboardConnected(getActivity());
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // Dismissing also cancels any pending code check, so its callback cannot navigate after
        // detach.
        if (deactivateDialog != null) {
            deactivateDialog.dismiss();
        }
    }

    @Override
    public HomeContract.Presenter createPresenter() {
        return getComponent().homePresenter();
    }


    @OnClick({R.id.uninstall_button, R.id.deactivate_button})
    protected void uninstallApp() {
        // Each click builds a new dialog and replaces the stored one, so onDetach dismisses only
        // the latest.
        if (isAttached() && getActivity() != null) {
            deactivateDialog = new DeactivateDialog(getActivity(),
                    () -> ChildDashboardRouter.navigateToChildDashboardDeactivating(getActivity()));
            deactivateDialog.show();
        }
    }

    @OnClick(R.id.upgrade_button)
    protected void onUpgradeClick() {
        final String appPackageName = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void setViews(boolean isShowSuggested) {
        // Exactly one footer is visible: true shows the upgrade header and upgrade footer and
        // hides the normal footer, and false does the reverse.
        homeHeaderTextView.setText(isShowSuggested ? homeHeaderUpgrade : homeHeader);
        ViewUtil.setVisibleOrGone(isShowSuggested, homeFooterUpgrade);
        ViewUtil.setVisibleOrGone(!isShowSuggested, homeFooter);
    }
}
