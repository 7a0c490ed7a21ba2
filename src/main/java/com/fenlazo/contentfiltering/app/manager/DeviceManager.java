/*
 * Keeps this device's state in line with the backend through DeviceService. registerDevice stores
 * the response as an UnlockPassword and a DeviceInfo record. The other backend calls read that
 * DeviceInfo from the local store for the device id and auth token, so they fail with
 * NoSuchElementException until registration has succeeded. getDeviceConfig sends the cached config
 * hash, reuses the cached configuration on HTTP 304, persists the result and hands it to the
 * block-app, VPN, camera and lock modules. clearAndLogout wipes local data and setup state;
 * unlockDevice calls it, and so does getDeviceConfig when lock-to-phone is off.
 */
package com.fenlazo.contentfiltering.app.manager;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.fenlazo.contentfiltering.app.application.CFChildHackApplication;
import com.fenlazo.contentfiltering.app.service.DeviceService;
import com.fenlazo.contentfiltering.app.utils.BranchUtils;
import com.fenlazo.contentfiltering.app.utils.UnlockUtils;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.app.utils.persistence.realm.model.DeviceConfiguration;
import com.fenlazo.contentfiltering.app.utils.persistence.realm.model.DeviceInfo;
import com.fenlazo.contentfiltering.app.utils.persistence.realm.model.UnlockPassword;
import com.fenlazo.contentfiltering.model.ChangeDescription;
import com.fenlazo.contentfiltering.model.PatchDevice;
import com.fenlazo.contentfiltering.model.RegistrationRequest;
import com.fenlazo.contentfiltering.model.RegistrationResponse;
import com.fenlazo.contentfiltering.model.SetupStatus;
import com.fenlazo.contentfiltering.modules.BlockAppModule;
import com.fenlazo.contentfiltering.modules.CameraModule;
import com.fenlazo.contentfiltering.modules.LockAppFeaturesModule;
import com.fenlazo.contentfiltering.modules.UninstallModule;
import com.fenlazo.contentfiltering.modules.VpnConfigModule;
import com.fenlazo.contentfiltering.utils.Optional;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A singleton that manages device registration, configuration and unlocking against the backend.
 */
@Singleton
public class DeviceManager {

    final DeviceService deviceService;

    final PushManager pushManager;

    final PersistenceManager persistenceManager;

    final DataStore dataStore;

    final LibPreferences libPreferences;

    final BlockAppModule blockAppModule;

    final VpnConfigModule vpnConfigModule;

    final CameraModule cameraModule;

    final LockAppFeaturesModule lockAppFeaturesModule;

    private final UninstallModule uninstallModule;

    /**
     * Supplies the Completable that clearAndLogout returns once the local clearing is done; it is
     * set only in the constructor.
     */
    private CFChildHackApplication.LogoutListener logoutListener;

    @Inject
    public DeviceManager(DeviceService deviceService,
                         PushManager pushManager,
                         PersistenceManager persistenceManager,
                         DataStore dataStore,
                         LibPreferences libPreferences,
                         BlockAppModule blockAppModule,
                         VpnConfigModule vpnConfigModule,
                         CameraModule cameraModule,
                         LockAppFeaturesModule lockAppFeaturesModule,
                         UninstallModule uninstallModule,
                         CFChildHackApplication.LogoutListener logoutListener) {

        this.deviceService = deviceService;
        this.pushManager = pushManager;
        this.persistenceManager = persistenceManager;
        this.dataStore = dataStore;
        this.libPreferences = libPreferences;
        this.blockAppModule = blockAppModule;
        this.vpnConfigModule = vpnConfigModule;
        this.cameraModule = cameraModule;
        this.lockAppFeaturesModule = lockAppFeaturesModule;
        this.uninstallModule = uninstallModule;
        this.logoutListener = logoutListener;
    }

    /**
     * @return Single with true if a cached auth token exists and false otherwise.
     */
    public Single<Boolean> isAuthenticated() {
        // Every error, including the NoSuchElementException for an unregistered device, becomes
        // false, so callers never see a failure from this check.
        return getDeviceInfoFromCacheSingle()
            .i(Schedulers.Hm())
            .map(DeviceInfo::getAuthToken)
            .map(authToken -> authToken != null)
            .onErrorReturnItem(false);
    }

    /**
     * Initiate a register call to Backend.
     */
    public Completable registerDevice(String inviteToken) {
        return Single.just(inviteToken)
            .map(token -> {
                // The invite token is the only field set on the registration request.
                RegistrationRequest request = new RegistrationRequest();
                request.inviteToken = token;
                return request;
            })
            .flatMap(value -> {
                RegistrationRequest request = (RegistrationRequest) value;
                return deviceService.registerDevice(request).Nf();
            })
            .h(Schedulers.Ho())
                .doOnSuccess(value -> {
                    RegistrationResponse response = (RegistrationResponse) value;
                    // Both records are built from the same response; verifyUnlockPassword relies
                    // on the UnlockPassword and every later backend call relies on the DeviceInfo.
                    persistenceManager.update(new UnlockPassword(response));
                    persistenceManager.update(new DeviceInfo(response));
                    // The registered flag is set only after both records were written, so a
                    // failure while persisting leaves it unset.
                    dataStore.getDeviceRegistered().set(true);
                })
            .Ng();
    }

    public Completable updateSetupStatus(boolean accessibility, boolean deviceAdmin, SetupStatus.VpnEnum vpn) {
        // The request is built once per call and then changed inside the chain, so every
        // subscription to the returned Completable reuses and overwrites this same object.
        SetupStatus setupStatusRequest = new SetupStatus();
        setupStatusRequest.accessibility = accessibility;
        setupStatusRequest.deviceAdmin = deviceAdmin;
        setupStatusRequest.vpn = vpn;
        return getDeviceInfoFromCacheSingle()
            .i(Schedulers.Ho())
            .h(Schedulers.Hm())
            .flatMapCompletable(value -> {
                DeviceInfo deviceInfo = (DeviceInfo) value;
                return pushManager
                    .getPushTokenObservable()
                    .f(token -> {
                        // The push token is copied onto the shared request, which is then passed
                        // on as the body.
                        setupStatusRequest.pushToken = token;
                        return setupStatusRequest;
                    })
                    .be(setupStatusRequest)
                    .e(result -> {
                        SetupStatus setupStatus = (SetupStatus) result;
                        return deviceService.updateSetupStatus(deviceInfo.getDeviceId(), setupStatus, deviceInfo.getAuthToken())
                            .b(() -> {
                              // Only a request that actually carried a push token records it and
                              // sets setupSent; a request without one leaves setupSent as it was,
                              // so the status can be sent again.
                              if (setupStatus.getPushToken() != null) {
                                String pushToken = Objects.requireNonNull(setupStatus.getPushToken());
                                // The stored DeviceInfo is read fresh through pushManager's
                                // persistence manager instead of reusing the deviceInfo captured
                                // above.
                                DeviceInfo storedDeviceInfo = pushManager.persistenceManager.findFirst(DeviceInfo.class);
                                // If no DeviceInfo is stored any more, the push id is not saved,
                                // but setupSent is still set below.
                                if (storedDeviceInfo != null) {
                                  storedDeviceInfo.setPushId(pushToken);
                                  pushManager.persistenceManager.update(storedDeviceInfo);
                                }
                                libPreferences.getSetupSent().set(true);
                              }
                            })
                            .aj(2L);
                    });
            });
    }

    /**
     * Initiate a fetch of device configuration from Backend and update corresponding configurations.
     */
    public Single<DeviceConfiguration> getDeviceConfig() {
        // The device id and auth token come from the cached DeviceInfo; a missing record fails the
        // whole fetch.
        return getDeviceInfoFromCacheSingle()
            .i(Schedulers.Ho())
            .h(Schedulers.Hm())
            .flatMap(value -> {
                DeviceInfo deviceInfo = (DeviceInfo) value;
                return getDeviceConfigurationFromCacheSingle()
                    .map(DeviceManager::configHashOf)
                    .onErrorReturnItem(Optional.empty())
                    .flatMap(storedConfigHash ->
                        deviceService
                            .getDeviceConfig(
                                deviceInfo.getDeviceId(),
                                deviceInfo.getAuthToken(),
                                storedConfigHash.isPresent() ? storedConfigHash.get() : null)
                            // 304 Not Modified: fall back to the cached configuration
                            .q(error -> error instanceof HttpException &&
                                        ((HttpException) error).code() == 304 ?
                                    getDeviceConfigurationFromCacheSingle()
                                        .map(DeviceConfiguration::toDto) :
                                        Single.error(error))
                            .Nf());
            })
            .h(Schedulers.Ho())
                .map(DeviceConfiguration::new)
                .doOnSuccess(value -> {
                    DeviceConfiguration deviceConfiguration = (DeviceConfiguration) value;
                    // The configuration is persisted before any module is updated, so if a module
                    // throws, the new configuration is still stored while the error propagates.
                    persistenceManager.update(deviceConfiguration);
                    blockAppModule.setBlockedApps(
                        deviceConfiguration
                            .getRestrictionPolicy()
                            .getBlockedPackages()
                    );
                    vpnConfigModule.updateConfig(
                        deviceConfiguration.getDnsPolicy()
                                           .getEdnsIdentifier(),
                        deviceConfiguration.getDnsPolicy()
                                           .getServerUrls()
                    );
                    // The camera flag is the inverse of the policy's cameraDisabled: true disables
                    // it, false enables it.
                    cameraModule.setCameraEnabled(!deviceConfiguration
                            .getRestrictionPolicy()
                            .getCameraDisabled());
                    lockAppFeaturesModule.setLockFeatures(deviceConfiguration
                                        .getRestrictionPolicy()
                                        .getLockAppToPhone());
                    // The logout runs after the configuration was stored and every module was
                    // updated. clearAndLogout does its clearing as soon as it is called, here
                    // inside the success callback.
                    if(!deviceConfiguration
                            .getRestrictionPolicy()
                            .getLockAppToPhone()) {
                       clearAndLogout().MM();
                    }
                });
    }

    /**
     * Initiate a fetch of device configuration from Backend and update corresponding configurations
     * without returning results.
     */
    public Completable pollForDeviceConfig() {
        // This runs the same side effects as getDeviceConfig; only the configuration value is
        // dropped.
        return getDeviceConfig().Ng();
    }

    /**
     * Util method to get configHash as Optional<String> since null is not a value that can
     * be propagated in Rx chains.
     *
     * @param configuration DeviceConfiguration record from cache
     */
    static final Optional<String> configHashOf(DeviceConfiguration configuration) throws Exception {
        // A null hash gives an empty Optional, which getDeviceConfig turns back into a null hash
        // argument for the request.
        return Optional.ofNullable(configuration.getConfigHash());
    }

    /**
     * Set the App version.
     */
    public Completable setAppVersion(String appVersion) {
        // The null check runs when this method is called, so a null version throws right away
        // instead of failing the returned Completable.
        Objects.requireNonNull(appVersion);
        ChangeDescription appVersionChange = new ChangeDescription();
        appVersionChange.attribute = "appVersion";
        appVersionChange.to = String.valueOf(appVersion);
        PatchDevice patchDevice = new PatchDevice();
        // The patch holds a single change and is built once, so every subscription sends the same
        // body.
        patchDevice.changes = Collections.singletonList(appVersionChange);
        return getDeviceInfoFromCacheSingle()
            .flatMapCompletable(value -> {
                DeviceInfo deviceInfo = (DeviceInfo) value;
                return deviceService.updateDeviceAttributes(deviceInfo.getDeviceId(), patchDevice, deviceInfo.getAuthToken()).aj(2L);
            });
    }

    /**
     * Initiate a unlock device call to Backend.
     */
    public Completable unlockDevice() {
        // The unlock request needs a cached DeviceInfo; without one the Completable fails before
        // anything else runs.
        return getDeviceInfoFromCacheSingle()
            .flatMapCompletable(value -> {
                DeviceInfo deviceInfo = (DeviceInfo) value;
                Completable unlockCall = deviceService
                    .unlock(deviceInfo.getDeviceId(), deviceInfo.getAuthToken())
                    .c(Schedulers.Hm())
                    .aj(3L);
                // Errors matching the predicate complete the call instead of failing it
                Predicate predicate = Functions.Nm();
                ObjectHelper.requireNonNull(predicate, "predicate is null");
                // Wrapping through RxJavaPlugins.onAssembly lets any installed assembly hooks see
                // the new operator, as Completable's own operators do.
                return RxJavaPlugins.onAssembly(new CompletableOnErrorComplete(unlockCall, predicate))
                    .b(AndroidSchedulers.mainThread())
                    .a(clearAndLogout());
            });

    }

    /**
     * Every step here runs at once, in this order, when the method is called, not when the
     * returned Completable is subscribed to.
     */
    final Completable clearAndLogout() {
        BranchUtils.logout();
        dataStore.clearAll();
        persistenceManager.clearCache();
        uninstallModule.clearAccessibilityState();
        uninstallModule.removeDeviceAdmin();
        uninstallModule.clearVpnState();
        uninstallModule.clearSetupState();
        uninstallModule.clearSetupSent();
        // Completable.wrap adapts the listener's CompletableSource. Only the listener's logout
        // work is left to subscription.
        return Completable.wrap(logoutListener.onChildAppLogOut());
    }

    Single<DeviceConfiguration> getDeviceConfigurationFromCacheSingle() {
        // fromCallable defers the store lookup, so each subscription reads the current record.
        return Single.fromCallable(() -> {
            DeviceConfiguration deviceConfiguration = persistenceManager.findFirst(DeviceConfiguration.class);
            // An absent record becomes a NoSuchElementException error instead of a null value,
            // which Rx chains cannot carry; getDeviceConfig maps this error to an empty hash.
            if (deviceConfiguration == null) {
                throw new NoSuchElementException("No DeviceConfig found.");
            }
            return deviceConfiguration;
        });
    }

    Single<DeviceInfo> getDeviceInfoFromCacheSingle() {
        // This is deferred like the configuration lookup, so a record written by registerDevice is
        // seen by any chain subscribed afterwards.
        return Single.fromCallable(() -> {
            DeviceInfo deviceInfo = persistenceManager.findFirst(DeviceInfo.class);
            // Callers get a NoSuchElementException here when no device is registered;
            // isAuthenticated turns it into false, while the other callers fail.
            if (deviceInfo == null) {
                throw new NoSuchElementException("No DeviceConfig found.");
            }
            return deviceInfo;
        });
    }

    /**
     * Verifies the user's device password.
     *
     * @param password the password to check
     * @return single boolean
     */
    public Single<Boolean> verifyUnlockPassword(String password) {
        // A null password throws at call time, before the store is queried.
        Objects.requireNonNull(password);

        // The stored salt, hash and hashing algorithm are passed with the candidate password to
        // UnlockUtils.verifyUnlockPassword, and its boolean is the value emitted.
        return persistenceManager.findSingle(UnlockPassword.class)
                .i(Schedulers.Ho())
                .a((io.reactivex.c.i<Optional<UnlockPassword>>) Optional::isPresent)
                .f((io.reactivex.c.g<Optional<UnlockPassword>, UnlockPassword>) Optional::get)
                .f((io.reactivex.c.g<UnlockPassword, Boolean>) up -> UnlockUtils.verifyUnlockPassword(
                        password,
                        up.getSalt(),
                        up.getHash(),
                        up.getHashingAlgorithm()))
                .be(false).bd(false);
    }
}
