/*
 * Pairs the manual add-family view's callbacks for validation errors, completion and failure with
 * the presenter's single addMember entry point.
 */
package com.fenlazo.locator.presentation.addfamily.manual;

import com.fenlazo.locator.presentation.base.ConductorContract;

public interface ManualAddFamilyContract {

    interface View extends ConductorContract.View {
        void showEmptyNameError();

        void showInvalidNumberError();

        void finish();

        void showError(Throwable error);
    }

    interface Presenter extends ConductorContract.Presenter<View> {
        void addMember(String name, String phone);
    }
}
