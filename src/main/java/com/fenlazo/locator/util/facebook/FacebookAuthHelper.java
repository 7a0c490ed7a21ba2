/*
 * Exposes Facebook permission revocation as an RxJava Completable that wraps the Lambda$0 action
 * and passes it through c with the computation scheduler. Nothing runs until the Completable is
 * subscribed.
 */
package com.fenlazo.locator.util.facebook;

import com.facebook.login.LoginManager;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.debug.Log;

import io.reactivex.Completable;

import javax.inject.Inject;

public class FacebookAuthHelper {

    /**
     * The action class reads this field directly, so it must stay visible within the package.
     */
    final LoginManager loginManager = LoginManager.getInstance();

    @Inject
    public FacebookAuthHelper() {
    }

    public final Completable revokePermission() {
        return Completable.fromAction(new FacebookAuthHelper$$Lambda$0(this)).c(Rx2Schedulers.computationScheduler());
    }

    static final void onPermissionRevoked() {
        Log.d("revoked facebook permission for this app for user");
    }
}
