/*
 * Decides where the app goes after the splash screen. On attach, the child flavor first runs
 * stored deep-link params through checkDeepLink; every other flavor goes straight on.
 * proceedToNext then waits on the launch intent's URI chain, a Firebase Remote Config fetch and a
 * splash timer, all capped by a timeout, before asking LoginStateService whether the user is
 * logged in. onLoginState routes on that answer and on the flavor, group admin status and group
 * size. Lookup errors go to onLoginError. splashShown is the only mutable state.
 */
package com.fenlazo.locator.presentation.splash;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.auth.AuthenticationService;
import com.fenlazo.locator.bizlogic.deeplink.DeepLinkParamsService;
import com.fenlazo.locator.bizlogic.loginstate.LoginStateService;
import com.fenlazo.locator.data.entity.DeepLinkParams;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.locator.util.FlavorUtils;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    /**
     * Starts false and flips on the first proceedToNext call. From then on the splash delay is 0,
     * so later calls do not make the user wait through the splash time again.
     */
    private boolean splashShown = false;
    final LoginStateService loginStateService;
    final AdminService adminService;
    private final CurrentGroupAndUserService currentGroupAndUserService;
    private final AuthenticationService authenticationService;
    private final DeepLinkParamsService deepLinkParamsService;

    /**
     * Constructor
     *
     * @param loginStateService     the login state service
     * @param adminService          the admin service
     * @param authenticationService the authentication service
     */
    @Inject
    public SplashPresenter(LoginStateService loginStateService, AdminService adminService,
                           CurrentGroupAndUserService currentGroupAndUserService,
                           AuthenticationService authenticationService,
                           DeepLinkParamsService deepLinkParamsService) {
        this.loginStateService = loginStateService;
        this.adminService = adminService;
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.authenticationService = authenticationService;
        this.deepLinkParamsService = deepLinkParamsService;
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();

        Log.d("BranchService.startCheck");

        // proceed always routes onward. proceedOrFinish routes only when the host activity is the
        // task root and otherwise closes the activity instead of routing.
        Action proceed = this::proceedToNext;
        Action proceedOrFinish = () -> {
            if (getView().isTaskRoot()) {
                proceedToNext();
            } else {
                getView().finish();
            }
        };
        // In the child flavor the boolean that reaches the final callback picks the action: true
        // leads to proceedOrFinish, false to plain proceed.
        if (FlavorUtils.isChild()) {
            deepLinkParamsService.getParams()
                    .a((io.reactivex.functions.Function<DeepLinkParams, io.reactivex.Maybe<Boolean>>) params -> checkDeepLink(params).Nh())
                    .bd(false)
                    .h(Rx2Schedulers.ioScheduler())
                    .h(loggedIn -> {
                        if (loggedIn) {
                            proceedOrFinish.run();
                        } else {
                            proceed.run();
                        }
                    });
        } else {
            // Action.run declares Exception, hence the try. If it throws here, no routing happens.
            try {
                proceedOrFinish.run();
            } catch (Exception ex) {
                // pass silently
            }
        }
    }

    /**
     * Worked example with the defaults on a first call, assuming the URI chain finishes quickly. A
     * fetch done in 500 ms still waits for the 2000 ms timer. A fetch taking 3000 ms releases the
     * wait at about 3000 ms. One still running near 6000 ms is cut off by the timeout, which
     * supplies false. If REMOTE_CONFIG_FETCH_TIMEOUT is set below SPLASH_TIME_MILLIS, the timeout
     * always ends the wait. The resulting boolean is not read; the callback receiving it only
     * starts the login-state check.
     */
    private void proceedToNext() {
        int maxDelay = splashShown ? 0 : Conf.getInt("SPLASH_TIME_MILLIS", 2000);
        int rcMaxDelay = Conf.getInt("REMOTE_CONFIG_FETCH_TIMEOUT", 6000);
        // Set before the wait starts, so even a timed-out or failed wait leaves later calls
        // without the splash delay.
        splashShown = true;
        // Goes on once the deep link check, the remote config fetch and the splash delay
        // have all finished, or with false once the fetch timeout has passed
        addDisposable(
                Single.merge(
                        BranchUtils.initFromUri(getView().getIntent().getData())
                                .i(Rx2Schedulers.computationScheduler())
                                .n(this::checkDeepLink)
                                .bl(false),
                        Single.create((SingleEmitter<Boolean> emitter) -> {
                                    FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
                                    int remoteConfigCacheExpireHours =
                                            Conf.getInt("FIREBASE_CACHE_EXIPRE_HOURS", 12);
                                    // With the default of 12 hours this is 43200 seconds.
                                    // Developer mode forces it to 0, so each fetch skips the
                                    // cache.
                                    long cacheExpireSeconds =
                                            TimeUnit.HOURS.toSeconds(remoteConfigCacheExpireHours);
                                    if (rc.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
                                        cacheExpireSeconds = 0;
                                    }
                                    long startTime = System.currentTimeMillis();
                                    // The emitter always gets onSuccess carrying the fetch's
                                    // success flag, so a failed fetch yields false rather than an
                                    // error and does not end the merge early. activateFetched runs
                                    // only on success, leaving the active values unchanged
                                    // otherwise.
                                    rc.fetch(cacheExpireSeconds)
                                            .addOnCompleteListener(
                                                    task -> {
                                                        if (task.isSuccessful()) {
                                                            rc.activateFetched();
                                                        }
                                                        long endTime = System.currentTimeMillis();
                                                        (new Object[1])[0] = endTime - startTime;
                                                        emitter.onSuccess(task.isSuccessful());
                                                    });
                                })
                                .i(Rx2Schedulers.computationScheduler()),
                        Single.timer(maxDelay, TimeUnit.MILLISECONDS)
                                .m(ignored -> {
                                    (new Object[1])[0] = maxDelay;
                                })
                                .p(ignored -> true))
                        .last(true)
                        .timeout(rcMaxDelay, TimeUnit.MILLISECONDS, Single.just(false))
                        .h(Rx2Schedulers.ioScheduler())
                        .a(ignored -> addDisposable(
                                loginStateService.isLoggedIn()
                                        .m(SplashPresenter::logLoginState)
                                        .h(Rx2Schedulers.ioScheduler())
                                        .a(this::onLoginState, this::onLoginError)
                        ), ignored -> {
                            // ignore!
                        }));
    }

    /**
     * Attempts an SMS login with the user id, secret and device id carried by the params; the
     * chain also involves clearParams on the deep-link service. It is referenced both from the
     * child-flavor branch of onViewAttach and from the launch-URI chain in proceedToNext.
     */
    final Single<Boolean> checkDeepLink(DeepLinkParams params) {
        return authenticationService.loginWithSms(
                params.getUserId(), params.getSecret(), params.getDeviceId())
                .c(deepLinkParamsService.clearParams().ba(false));
    }

    static final void logLoginState(Boolean isLoggedIn) throws Exception {
        (new Object[1])[0] = isLoggedIn;
    }

    /**
     * Routing table. Child flavor: logged in goes to MainActivity, otherwise to
     * ChildWithLinkActivity, and the activity is finished in both cases. Other flavors, logged in:
     * isAdmin is checked for the current group's id, and its boolean (named hasGroup) picks
     * between a second group lookup and the child dashboard. Not logged in: signup.
     */
    final void onLoginState(Boolean isLoggedIn) {
        if (FlavorUtils.isChild()) {
            (new Object[1])[0] = FlavorUtils.getUserType();
            if (isLoggedIn) {
                getView().showMainActivity();
            } else {
                getView().showChildWithLink();
            }
            getView().finish();
        } else if (isLoggedIn) {
            currentGroupAndUserService.getCurrentGroup()
                    .d(group -> adminService.isAdmin(group.getId()))
                    .h(Rx2Schedulers.ioScheduler())
                    .a(hasGroup -> {
                        if (hasGroup) {
                            currentGroupAndUserService.getCurrentGroup()
                                    .d(Rx2Schedulers.ioScheduler())
                                    .a(group -> {
                                        // A group with 1 member leads to signup; 2 or more lead to
                                        // the dashboard.
                                        if (group.getMembers().size() > 1) {
                                            getView().showDashboard();
                                        } else {
                                            getView().showSignup();
                                        }
                                    }, this::onLoginError);
                        } else {
                            getView().showChildDashboard();
                        }
                    }, this::onLoginError);
        } else {
            getView().showSignup();
        }
    }

    /**
     * Passed alongside the success callbacks of the login-state check and both group lookups, so
     * any of them ends in the fatal error dialog.
     */
    final void onLoginError(Throwable t) {
        Log.e(t, "Encountered an error while trying to figure out LoginState");
        getView().showError(t);
    }
}
