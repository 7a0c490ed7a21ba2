/*
 * Finds a push token for updating, preferring the live token from Firebase Instance ID and falling
 * back to the pushId of the first stored DeviceInfo.
 */
package com.fenlazo.contentfiltering.app.manager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.fenlazo.contentfiltering.app.utils.persistence.realm.model.DeviceInfo;
import com.fenlazo.contentfiltering.utils.Optional;

import io.reactivex.Maybe;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gets push registration information for updating.
 */
@Singleton
public class PushManager {

    final PersistenceManager persistenceManager;

    @Inject
    PushManager(PersistenceManager persistenceManager) {
        this.persistenceManager = persistenceManager;
    }

    Optional<String> getPushTokenFromFcm() {
        // getToken can return null before a token exists, which becomes an empty Optional.
        return Optional.ofNullable(FirebaseInstanceId.getInstance().getToken());
    }

    Optional<String> getPushTokenFromCache() {
        DeviceInfo deviceInfo = persistenceManager.findFirst(DeviceInfo.class);
        // A missing DeviceInfo and a stored null pushId both give an empty Optional.
        String pushId = deviceInfo != null ? deviceInfo.getPushId() : null;
        return Optional.ofNullable(pushId);
    }

    /**
     * Emits the current push token from FCM or, failing that, from cache.
     */
    Maybe<String> getPushTokenObservable() {
        return Maybe.create(emitter -> {
            // Both sources are read on each subscription, even when FCM already has a token; with
            // FCM empty and a cached token, the cached one is emitted.
            Optional<String> fcmPushId = getPushTokenFromFcm();
            Optional<String> cachedPushId = getPushTokenFromCache();
            if (!fcmPushId.isPresent() && !cachedPushId.isPresent()) {
                emitter.f(new RuntimeException("No push token to update."));
            } else {
                emitter.onSuccess(fcmPushId.isPresent() ? fcmPushId.get() : cachedPushId.get());
            }
        });
    }
}
