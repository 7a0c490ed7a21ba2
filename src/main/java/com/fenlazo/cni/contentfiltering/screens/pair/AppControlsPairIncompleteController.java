/*
 * Pairing screen for an incomplete pairing. It reuses the shared layout and dialogs and sets only
 * the incomplete header and a body naming the child, leaving the button labels and the reset
 * button as the layout defines them.
 */
package com.fenlazo.cni.contentfiltering.screens.pair;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.locator.R;

import javax.inject.Inject;

public class AppControlsPairIncompleteController extends AppControlsPairBaseController {

    public AppControlsPairIncompleteController() {
    }

    @Inject
    public AppControlsPairIncompleteController(AppControlsPairContract.Presenter presenter, ToolbarStateHandler handler) {
        super(presenter, handler);
    }

    @Override
    public final void showPairInstructions(String kidName) {
        pairHeader.setText(getActivity().getString(R.string.pair_incomplete_header));
        pairContent.setText(getActivity().getString(R.string.initial_pair_phone_content, kidName));

    }
}
