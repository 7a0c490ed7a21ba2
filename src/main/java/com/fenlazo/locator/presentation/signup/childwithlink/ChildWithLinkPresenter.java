/*
 * Tries to activate the device from deep-link parameters once its view attaches. It reads the
 * parameters from DeepLinkParamsService. It uses hasCredentials to decide whether to call
 * AuthenticationService.loginWithSms. The boolean outcome goes to onActivationResult, and any
 * error from either stage goes to onActivationError. Only the inner login chain is registered with
 * addDisposable.
 */
package com.fenlazo.locator.presentation.signup.childwithlink;

import com.fenlazo.locator.bizlogic.auth.AuthenticationService;
import com.fenlazo.locator.bizlogic.deeplink.DeepLinkParamsService;
import com.fenlazo.locator.data.entity.DeepLinkParams;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.debug.Log;

import io.reactivex.s;

import javax.inject.Inject;

public class ChildWithLinkPresenter extends BasePresenter<ChildWithLinkContract.View> implements ChildWithLinkContract.Presenter {

    final AuthenticationService authenticationService;
    private final DeepLinkParamsService deepLinkParamsService;

    @Inject
    public ChildWithLinkPresenter(final AuthenticationService authenticationService,
                                  final DeepLinkParamsService deepLinkParamsService) {
        this.authenticationService = authenticationService;
        this.deepLinkParamsService = deepLinkParamsService;
    }

    @Override
    public void onViewAttach() {
        super.onViewAttach();

        deepLinkParamsService.getParams().MU()
                .h(Rx2Schedulers.ioScheduler())
                .a(params ->
                        {
                            // Activate only when the link carries both a user id and a secret
                            addDisposable(
                                    s.bf(params)
                                            .b(params1 -> hasCredentials(params))
                                            .j((io.reactivex.functions.Function<DeepLinkParams, io.reactivex.z<Boolean>>) params2 -> authenticationService.loginWithSms(params.getUserId(), params.getSecret(), params.getDeviceId()))
                                            .bg(false)
                                            .f(Rx2Schedulers.ioScheduler())
                                            .a(result -> {
                                                // True opens the main screen; false shows the
                                                // not-activated screen.
                                                onActivationResult(result);
                                            }, e -> {
                                                // Login errors end on the same not-activated screen
                                                // as a false result.
                                                onActivationError();
                                            })
                            );
                        },
                        e -> {
                            // A failure to read the link parameters is treated like a failed
                            // login.
                            onActivationError();
                        }
                );
    }

    /**
     * Shared failure path for both the parameter lookup and the login.
     */
    void onActivationError() throws Exception {
        getView().showNotActivated();
    }

    /**
     * True only when user id and secret are both non-null; empty strings pass, and the device id
     * is not checked, so it may reach loginWithSms as null.
     */
    static boolean hasCredentials(final DeepLinkParams params){
        return params.getUserId() != null && params.getSecret() != null;
    }

    /**
     * The Boolean is unboxed, so a null value would throw NullPointerException; false writes a
     * debug log before switching screens.
     */
    void onActivationResult(Boolean result) {
        if (result) {
            getView().openMainScreen();
        } else {
            Log.d("Activation failed");
            getView().showNotActivated();
        }
    }
}
