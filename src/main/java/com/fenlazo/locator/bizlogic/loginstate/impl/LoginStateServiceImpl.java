/*
 * Derives sign-in state from the stored access token and AdminService. getJwt reads the token
 * store and parses the token, and isLoggedIn tests whether its "gad" claim holds at least one
 * string. observeLoginState builds a token-presence result, combines isLoggedIn with the negated
 * isCurrentUserOwner check, and joins the two.
 */
package com.fenlazo.locator.bizlogic.loginstate.impl;

import com.auth0.android.jwt.JWT;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.loginstate.LoginStateService;
import com.fenlazo.locator.bizlogic.loginstate.TokenClaimTags;
import com.fenlazo.locator.data.stores.TokensStore;
import com.fenlazo.contentfiltering.utils.Optional;

import io.reactivex.c.i;
import io.reactivex.d.b.a_2;
import io.reactivex.d.b.b;
import io.reactivex.d.e.d.c;
import io.reactivex.h_2;
import io.reactivex.m;
import io.reactivex.s;
import io.reactivex.z;

import javax.inject.Inject;

public class LoginStateServiceImpl implements LoginStateService {
  /**
   * Read by both observeLoginState and getJwt; adminService is read only by observeLoginState.
   */
  private final TokensStore tokensStore;
  private final AdminService adminService;

  @Inject
  public LoginStateServiceImpl(TokensStore tokensStore, AdminService adminService) {
    this.tokensStore = tokensStore;
    this.adminService = adminService;
  }

  @Override
  public final z<Boolean> observeLoginState() {
    // Applies Optional::isPresent as the predicate over the stored access token values.
    s<Optional<String>> presentToken = tokensStore.getAccessToken()
            .b((i<Optional<String>>) Optional::isPresent);
    // requireNonNull throws NullPointerException with "predicate is null" if a_2.Nn() returns
    // null.
    i<Optional<String>> tokenPredicate = a_2.Nn();
    b.requireNonNull(tokenPredicate, "predicate is null");
    // No stored token gives false; a stored token leaves the Single empty, so it fails and falls
    // through to the checks below.
    z<Boolean> tokenState = io.reactivex.g.a_2.d(new c<>(presentToken, tokenPredicate))
            .a((i<Boolean>) value -> value)
            .f(value -> !value)
            .MU();

    // Non-empty "gad" claim on the access token, together with the negated admin check
    h_2<Boolean> checks = z.a(
            isLoggedIn()
                    .p(hasClaim -> hasClaim),
            adminService
                    .isCurrentUserOwner()
                    .p(value -> !value)
    );
    // This predicate returns each Boolean unchanged, so true passes and false does not.
    i<Boolean> allTrue = (i<Boolean>) value -> value;
    b.requireNonNull(allTrue, "predicate is null");

    return tokenState.c(io.reactivex.g.a_2.d(new io.reactivex.d.e.b.c<>(checks, allTrue)));
  }

  @Override
  public final z<Boolean> isLoggedIn() {
    // No stored token leaves the Maybe empty, which gives false.
    return getJwt()
            .f(jwt -> {
              // Example: a "gad" claim of ["x"] gives length 1 and true, and an empty array gives
              // 0 and false.
              com.auth0.android.jwt.Claim claim = jwt.getClaim(TokenClaimTags.GAD);
              // A null claim is swapped for a new a_2 so the next step can call asArray without a
              // null check.
              return claim == null ? new com.auth0.android.jwt.a_2() : claim;
            })
            .f(claim -> claim.asArray(String.class).length > 0)
            .bd(false);
  }

  /**
   * Optional::isPresent runs before Optional::get, so get never sees an empty Optional; JWT::new
   * then parses the remaining token string.
   */
  private m<JWT> getJwt() {
    return tokensStore.getAccessToken()
            .b((i<Optional<String>>) Optional::isPresent)
            .l(Optional::get)
            .MX()
            .f(JWT::new);
  }
}
