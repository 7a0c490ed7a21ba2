/*
 * Screen pushed when link-based activation fails. It inflates the unpaired-device layout detached
 * from the container, shows the application name as subtitle and pairs with a presenter that adds
 * no behaviour.
 */
package com.fenlazo.locator.presentation.signup.childwithlink;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.base.BaseViewController;

public class AppNotActivatedView extends BaseViewController implements RegistrationFailedContract.View {

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_unpaired_device, container, false);
    }

    @Override
    public d createPresenter() {
        return new RegistrationFailedPresenter();
    }

    @Override
    public String getSubTitle() {
        return getString(R.string.app_name);
    }
}
