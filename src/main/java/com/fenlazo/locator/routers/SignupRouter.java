/*
 * Names the signup activity as its target, which the base router uses to build and start the
 * launch intent.
 */
package com.fenlazo.locator.routers;

import android.app.Activity;

import com.fenlazo.locator.presentation.signup.SignupActivity;

public class SignupRouter extends BaseRouter {

    @Override
    public Class<? extends Activity> getOwnActivityClass() {
        return SignupActivity.class;
    }
}
