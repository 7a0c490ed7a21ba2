/*
 * Empty contract for the not-activated screen, adding nothing to the Conductor base contract.
 */
package com.fenlazo.locator.presentation.signup.childwithlink;

import com.fenlazo.locator.presentation.base.ConductorContract;

public interface RegistrationFailedContract {
    interface View extends ConductorContract.View {

    }

    interface Presenter extends ConductorContract.Presenter<View> {

    }
}
