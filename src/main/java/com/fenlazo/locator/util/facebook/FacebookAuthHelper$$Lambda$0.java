/*
 * RxJava action that reads the current profile id and access token first, then makes the
 * null-argument calls below, and finally sends a Graph request to "/{id}/permissions/" with the
 * shared Lambda$1 callback.
 */
package com.fenlazo.locator.util.facebook;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginManager;

import io.reactivex.functions.Action;

final class FacebookAuthHelper$$Lambda$0 implements Action {
    private final FacebookAuthHelper helper;

    FacebookAuthHelper$$Lambda$0(FacebookAuthHelper facebookAuthHelper) {
        this.helper = facebookAuthHelper;
    }

    @Override
    public final void run() {
        FacebookAuthHelper helper = this.helper;
        Profile profile = Profile.getCurrentProfile();
        String userID = profile != null ? profile.id : null;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        LoginManager loginManager = helper.loginManager;
        // clear the local session before revoking the permissions
        AccessToken.a(null);
        Profile.a(null);
        loginManager.ap(false);
        // The request is skipped when there was no profile or no token, for example when no user
        // was logged in.
        if (userID != null && accessToken != null) {
            GraphRequest.a(accessToken, "/" + userID + "/permissions/", FacebookAuthHelper$$Lambda$1.callback).pq();
        }
    }
}
