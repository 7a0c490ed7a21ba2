/*
 * Hosts the app's screen container and runs the startup flow. onCreate sends the app-download
 * analytics event only while a stored flag is unset. Each onStart shows a blocked-website screen
 * if the intent names one, otherwise a splash, then waits for remote config before routing. After
 * that, a deep-link token and the device's authenticated state are combined into an
 * AuthenticationEvent, an unregistered device with a token is registered, and the outcome becomes
 * an AuthenticationUiModel that the navigator renders. Devices already flagged as registered also
 * report setup status and fetch their configuration.
 */
package com.fenlazo.contentfiltering.app.screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlazo.contentfiltering.ContentFiltering;
import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.analytics.AmplitudeAnalytics;
import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.contentfiltering.app.jobs.DeviceConfigJob;
import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.receivers.AutoSetupReceiver;
import com.fenlazo.contentfiltering.app.screens.base.ConductorActivity;
import com.fenlazo.contentfiltering.app.screens.routing.Navigator;
import com.fenlazo.contentfiltering.app.utils.BranchUtils;
import com.fenlazo.contentfiltering.app.utils.FirebaseUtils;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.app.utils.persistence.realm.model.DeviceConfiguration;
import com.fenlazo.contentfiltering.model.SetupStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.b_2;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.s;
import io.reactivex.z;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class MainActivity extends ConductorActivity implements SetupStateHandler {
    
    /**
     * Intent extra naming the blocked website. When it is present, handleBlockedWebsite routes to
     * the blocked screen and the rest of the startup routing is skipped.
     */
    public static final String BLOCKED_WEBSITE_EXTRA = "blocked_website";

    @Inject
    protected DataStore dataStore;

    @Inject
    protected DeviceManager deviceManager;

    @Inject
    protected Navigator navigator;

    @Inject
    protected ProvisioningEvents analyticsEvent;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    protected TextView toolbarTitle;

    @BindView(R.id.controller_container)
    protected ViewGroup viewContainer;

    private AutoSetupReceiver autoSetupReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmplitudeAnalytics.Companion.init(this);
        setContentView(R.layout.activity_main);
        // The injected fields stay null until this call, so the download check below must come
        // after it.
        getComponent().inject(this);

        // On first launch the flag reads false, so the event is sent and the flag is set to true.
        // On later launches the get returns true and nothing is sent.
        if (!dataStore.hasSentAppDownloadEvent().get()) {
            analyticsEvent.childAppDownloaded();
            dataStore.hasSentAppDownloadEvent().set(true);
        }
    }

    @Override
    public ViewGroup getViewContainer() {
        return viewContainer;
    }

    @Override
    public SetupStateHandler getSetupStateHandler() {
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked before remote config arrives so that a blocked-website screen appears at once
        // instead of the splash.
        boolean handledBlocked = handleBlockedWebsite();

        if (!handledBlocked) {
            navigator.displaySplash(true);
        }
        // The callback continues whether or not the fetch succeeded. Only a successful fetch
        // activates the fetched values.
        FirebaseUtils.initializeRemoteConfig(task -> {
            if (task.isSuccessful()) {
                FirebaseUtils.activateFetched();
            }

            // Checked again inside the callback. When the intent names a blocked website, the main
            // view, registration and status updates are all skipped.
            boolean handledLink = handleBlockedWebsite();

            if (!handledLink) {
                if (isAuthenticated()) {
                    navigator.setMainView();
                } else {
                    navigator.displaySplash(false);
                }

                // Register the device if not already authenticated and retrieve its configuration

                z.a(
                        BranchUtils.retrieveDeepLinkToken(MainActivity.this)
                                .f(AuthenticationEvent::fromToken)
                                .onErrorReturn(e -> AuthenticationEvent.fromError(e.getMessage() != null ? e.getMessage() : e.toString()))
                                .g(e -> onMessageLinkClicked())
                                .bd(AuthenticationEvent.empty()),
                        deviceManager.isAuthenticated(),
                        (authenticationEvent, deviceAuthenticated) -> {
                            // Copies the device's authenticated state onto the token event so
                            // later steps see both values. The event is mutated in place, not
                            // copied.
                            authenticationEvent.deviceAuthenticated = deviceAuthenticated;
                            return authenticationEvent;
                        })
                        .h(io.reactivex.h.a_2.Hm())
                        .p(authenticationEvent -> {
                            // A token error only matters for a device that still needs
                            // registering. An authenticated device with an error passes through,
                            // and so does an empty event, because it carries no error.
                            if (!authenticationEvent.deviceAuthenticated && authenticationEvent.errorMessage != null) {
                                throw new RuntimeException("Device is not authenticated, but failed to retrieve authentication token.");
                            }
                            return authenticationEvent;
                        })
                        .a((Predicate<AuthenticationEvent>) authenticationEvent -> !authenticationEvent.deviceAuthenticated && authenticationEvent.token != null)
                        .c(authenticationEvent -> {
                            // The preceding predicate ensures the token is non-null and the device
                            // is unauthenticated. The registration is chained with a device-config
                            // fetch, and the result is built from inProgressState, the
                            // registration and registeredState, in that order.
                            b_2 registration = deviceManager.registerDevice(authenticationEvent.token)
                                    .a(deviceManager.getDeviceConfig().Ng());
                            return s.c((Callable<AuthenticationUiModel>) AuthenticationUiModel::inProgressState)
                                    .b(registration.MN())
                                    .b(s.c((Callable<AuthenticationUiModel>) AuthenticationUiModel::registeredState));
                        })
                        .e(s.c((Callable<AuthenticationUiModel>) AuthenticationUiModel::fallbackState))
                        .m(e -> AuthenticationUiModel.errorState(e.getMessage() != null ? e.getMessage() : e.toString()))
                        .f(AndroidSchedulers.mainThread())
                        .a(bindUntilEvent(com.trello.rxlifecycle2.a.a_2.STOP))
                        .a((Consumer<AuthenticationUiModel>) authenticationUiModel -> {
                            // Each factory sets exactly one flag or an error, so one branch
                            // applies per model. errorState always receives a non-null message
                            // because the mapper falls back to e.toString(); for example, a
                            // NullPointerException with no message yields its class name.
                            if (authenticationUiModel.inProgress) {
                                navigator.displayLoadingSplash();
                            } else if (authenticationUiModel.registered) {
                                navigator.refreshRootView();
                            } else {
                                if (authenticationUiModel.errorMessage != null) {
                                    navigator.registrationFailed();
                                    showNetworkError(authenticationUiModel.errorMessage);
                                } else if (authenticationUiModel.fallback) {
                                    navigator.refreshRootView();
                                }
                            }
                        }, (Consumer<Throwable>) e -> {
                            // Unlike the mapped error state, e.getMessage() may be null here and
                            // is passed on as is.
                            navigator.registrationFailed();
                            showNetworkError(e.getMessage());
                        });

                // Only devices already flagged as registered in the data store report status and
                // fetch config here. Both calls swallow errors with empty handlers.
                if (isAuthenticated()) {
                    // Update setup status on each start
                    deviceManager
                            .updateSetupStatus(ContentFiltering.isAccessibilityEnabled(),
                                    ContentFiltering.isDeviceAdminEnabled(),
                                    ContentFiltering.isVpnEnabled() ? SetupStatus.VpnEnum.ON : SetupStatus.VpnEnum.OFF)
                            .a(() -> {}, t -> {});

                    // Retrieve initial device configuration
                    deviceManager.getDeviceConfig().a((Consumer<DeviceConfiguration>) this::onDeviceConfigRetrieved, t -> {});
                }
            }
        });
    }

    /**
     * The config itself is unused. Each successful fetch on start schedules the periodic job
     * again.
     */
    protected void onDeviceConfigRetrieved(DeviceConfiguration config) {
        // Schedule job to periodically retrieve device configuration
        DeviceConfigJob.scheduleJobPeriodically();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so the next onStart reads the new blocked-website extra
        // rather than the one from the original launch.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // The navigator handles Back first. The default behaviour runs only when it reports that
        // it did not handle it.
        if (!navigator.handleBack()) {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.toolbar, R.id.toolbar_title})
    public void goToDebug() {
    }

    /**
     * Returns false for a null intent or a missing extra. The extra is never removed, so later
     * starts with the same intent show the blocked screen again.
     */
    private boolean handleBlockedWebsite() {
        if (getIntent() != null) {
            String website = getIntent().getStringExtra(BLOCKED_WEBSITE_EXTRA);
            if (website != null) {
                navigator.blockedWebsite(website);
                return true;
            }
        }
        return false;
    }

    /**
     * Records the message-link click from the token chain in onStart. The throws clause lets it be
     * used inside that lambda.
     */
    final void onMessageLinkClicked() throws Exception {
        analyticsEvent.childMessageLinkClicked();
    }

    private boolean isAuthenticated() {
        return dataStore.getDeviceRegistered().get();
    }

    /**
     * Only records the error in analytics. No message is shown to the user here.
     */
    private void showNetworkError(String errorMessage) {
        analyticsEvent.pairNetworkErrorView(errorMessage);
    }

    @Override
    public TextView getActionBarTitle() {
        return toolbarTitle;
    }

    @Override
    public void startSetup() {
        autoSetupReceiver = AutoSetupReceiver.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null unless startSetup ran during this activity's lifetime.
        if (autoSetupReceiver != null) {
            autoSetupReceiver.unregister(this);
        }
    }

    static final class AuthenticationEvent {

        final String token;

        final String errorMessage;

        /**
         * Mutable because the combiner in onStart fills it in after construction. Every factory
         * starts it as false.
         */
        boolean deviceAuthenticated;

        private AuthenticationEvent(String token, String errorMessage, boolean deviceAuthenticated) {
            this.token = token;
            this.errorMessage = errorMessage;
            this.deviceAuthenticated = deviceAuthenticated;
        }

        static AuthenticationEvent fromToken(String token) {
            return new AuthenticationEvent(token, null, false);
        }

        static AuthenticationEvent empty() {
            return new AuthenticationEvent(null, null, false);
        }

        static AuthenticationEvent fromError(String errorMessage) {
            return new AuthenticationEvent(null, errorMessage, false);
        }
    }

    private static final class AuthenticationUiModel {

        final boolean inProgress;

        final boolean fallback;

        final boolean registered;

        final String errorMessage;

        private AuthenticationUiModel(boolean inProgress, boolean fallback, boolean registered, String errorMessage) {
            this.inProgress = inProgress;
            this.fallback = fallback;
            this.registered = registered;
            this.errorMessage = errorMessage;
        }

        static AuthenticationUiModel inProgressState() {
            return new AuthenticationUiModel(true, false, false, null);
        }

        static AuthenticationUiModel fallbackState() {
            return new AuthenticationUiModel(false, true, false, null);
        }

        static AuthenticationUiModel registeredState() {
            return new AuthenticationUiModel(false, false, true, null);
        }

        static AuthenticationUiModel errorState(String errorMessage) {
            return new AuthenticationUiModel(false, false, false, errorMessage);
        }
    }
}
