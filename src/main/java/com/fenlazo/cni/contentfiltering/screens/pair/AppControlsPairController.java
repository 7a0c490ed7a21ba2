/*
 * Normal pairing screen: it fills the shared layout with the initial header, a body naming the
 * child, and the kid-phone button label. Taps on the back arrow go to the activity's back
 * handling.
 */
package com.fenlazo.cni.contentfiltering.screens.pair;

import butterknife.OnClick;
import butterknife.Optional;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.util.ViewUtils;
import com.fenlazo.locator.R;

import javax.inject.Inject;

public class AppControlsPairController extends AppControlsPairBaseController {
    public AppControlsPairController() {
    }

    @Inject
    public AppControlsPairController(AppControlsPairContract.Presenter presenter, ToolbarStateHandler handler) {
        super(presenter, handler);
    }

    @Override
    public final void showPairInstructions(String kidName) {
        ViewUtils.setVisibility(resetFilters, buttonSpacer);
        pairHeader.setText(getActivity().getString(R.string.initial_pair_phone_header));
        pairContent.setText(getActivity().getString(R.string.almost_done_pair_phone_content, kidName));
        // The label comes from the kid-phone string resource bound in the base class.
        pairPhone.setText(pairKidPhone);
    }

    @Optional
    @OnClick(R.id.back_navigation)
    public void navigateBack() {
        getActivity().onBackPressed();
    }

}
