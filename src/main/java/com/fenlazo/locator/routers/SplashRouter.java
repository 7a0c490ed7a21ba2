/*
 * Names the splash activity as its target and offers static exits from a given activity to signup.
 * One exit passes no extras; the others name the first view that signup is to show. Each exit
 * finishes the current activity before launching signup.
 */
package com.fenlazo.locator.routers;

import android.app.Activity;
import android.os.Bundle;

import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.splash.SplashActivity;

public final class SplashRouter extends BaseRouter {

    @Override
    public final Class<? extends Activity> getOwnActivityClass() {
        return SplashActivity.class;
    }

    public static void finishToSignup(Activity activity) throws IllegalStateException {
        activity.finish();
        // Bundle.EMPTY gives signup no extras, so no first view is named.
        new SignupRouter().launch(activity, Bundle.EMPTY);
    }

    public static void finishToSignupWithView(Class<? extends BaseViewController> viewClass, Activity activity) {
        // Passes the fully qualified class name on to the string form.
        finishToSignupWithView(viewClass.getName(), activity);
    }

    /**
     * The first view named by its class name, for views not in the build yet.
     */
    public static void finishToSignupWithView(String viewClassName, Activity activity) {
        activity.finish();
        Bundle bundle = new Bundle();
        // The class name is the only extra signup receives.
        bundle.putString("EXTRA_FIRST_VIEW_CLASS", viewClassName);
        new SignupRouter().launch(activity, bundle);
    }
}
