package com.fenlazo.locator.bizlogic.loginstate;

import io.reactivex.z;

/**
 * Exposes the current user's login state as a stream of Boolean values.
 */
public interface LoginStateService {

  z<Boolean> observeLoginState();

  /** Whether a user is signed in on this phone: a stored access token whose "gad" claim is non-empty. */
  z<Boolean> isLoggedIn();
}
