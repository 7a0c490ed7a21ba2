/*
 * Pairs a call-button view, which shows a user's name and dials a number, with a presenter that
 * places the call on request.
 */
package com.fenlazo.locator.presentation.dashboard.calluser;

import com.fenlazo.locator.presentation.base.ConductorContract;

interface CallUserContract {

    interface View extends ConductorContract.View {

        void updateCallButton(String displayName, Boolean enabled);

        void dialNumber(String mdn);
    }

    interface Presenter extends ConductorContract.Presenter<View> {
        void placeCall();
    }
}
