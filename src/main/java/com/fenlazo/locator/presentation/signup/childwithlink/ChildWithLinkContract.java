/*
 * Contract for the activation view: the presenter ends in either the not-activated screen or the
 * main screen.
 */
package com.fenlazo.locator.presentation.signup.childwithlink;

import com.fenlazo.locator.presentation.base.ConductorContract;

public interface ChildWithLinkContract {
    interface View extends ConductorContract.View {
        void showNotActivated();

        void openMainScreen();
    }

    interface Presenter extends ConductorContract.Presenter<View> {

    }
}
