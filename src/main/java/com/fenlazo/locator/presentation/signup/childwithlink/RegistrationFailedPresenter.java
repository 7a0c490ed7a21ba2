/*
 * Presenter for the not-activated screen, with no behaviour beyond BasePresenter.
 */
package com.fenlazo.locator.presentation.signup.childwithlink;

import com.fenlazo.locator.presentation.base.BasePresenter;

public class RegistrationFailedPresenter extends BasePresenter<RegistrationFailedContract.View>
implements RegistrationFailedContract.Presenter {

}
