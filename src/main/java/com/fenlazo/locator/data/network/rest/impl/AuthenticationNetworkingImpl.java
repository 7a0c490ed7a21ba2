/*
 * Signs the device or user in against the gateway and keeps the tokens it receives in tokensStore.
 * authenticate returns true at once when an access token is already stored; otherwise it sends a
 * device activation request and stores the returned tokens. joinGroup exchanges a one-time token
 * for tokens, stores them, reads the user's group id, then fetches, converts and saves that group.
 * The static helpers are called by the companion Lambda classes.
 */
package com.fenlazo.locator.data.network.rest.impl;

import android.util.Pair;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.network.rest.AuthenticationNetworking;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.data.stores.TokensStore;
import com.fenlazo.ring.gateway.api.ActivationApi;
import com.fenlazo.ring.gateway.api.AuthApi;
import com.fenlazo.ring.gateway.api.GroupsApi;
import com.fenlazo.ring.gateway.api.MeApi;
import com.fenlazo.ring.gateway.model.DeviceActivationAuthRequest;
import com.fenlazo.ring.gateway.model.FacebookAuthRequest;
import com.fenlazo.ring.gateway.model.Me;
import com.fenlazo.ring.gateway.model.MobileClientOs;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Networking object for authenticating the user against the service.
 */

@Singleton
public class AuthenticationNetworkingImpl implements AuthenticationNetworking {
    private final ActivationApi activationApi;
    private final AuthApi authApi;

    /**
     * meApi, groupsApi, converterFactory and dataStore are package-private and are read directly
     * by the companion Lambda classes.
     */
    final MeApi meApi;

    final GroupsApi groupsApi;

    private final TokensStore tokensStore;

    final ConverterFactory converterFactory;

    final IDataStore dataStore;

    @Inject
    public AuthenticationNetworkingImpl(final ActivationApi activationApi, final AuthApi authApi, final MeApi meApi,
                                        final GroupsApi groupsApi, final TokensStore tokensStore,
                                        final ConverterFactory converterFactory, final IDataStore dataStore) {
        this.activationApi = activationApi;
        this.authApi = authApi;
        this.meApi = meApi;
        this.groupsApi = groupsApi;
        this.tokensStore = tokensStore;
        this.converterFactory = converterFactory;
        this.dataStore = dataStore;
    }

    /**
     * Example: with a stored access token the result is true and activation is never returned.
     * With none, a successful activation stores both tokens and gives true.
     */
    @Override
    public final Single<Boolean> authenticate(String userId, String activationSecret, String deviceId) {

        DeviceActivationAuthRequest authRequest = new DeviceActivationAuthRequest();
        authRequest.setUserId(userId);
        authRequest.setActivationSecret(activationSecret);
        authRequest.setDeviceId(deviceId);
        authRequest.setMobileClientOs(MobileClientOs.ANDROID);

        // deviceActivation is called while this is built, but the lambda below returns the stream
        // only when no access token is stored.
        Observable<Boolean> activation = activationApi.deviceActivation(authRequest).toObservable()
        .doOnNext(token -> tokensStore.setTokens(token.getAccessToken(), token.getRefreshToken()))
        .l(token -> true)
        .bi(false);

        // try to get existing access token
        return tokensStore.getAccessToken()
        .a(at -> {
            // Only presence is checked: an expired stored token still gives true, with no expiry
            // test like AccessTokenValidatorImpl's.
            if (at.isPresent()) {
                return Observable.bf(true);
            }
            return activation;
        }, Integer.MAX_VALUE).MP();
    }

    /**
     * The tokens are stored before getMe runs, and getMe uses the fresh access token directly
     * rather than reading the store. The Pair holds token first and group id second, matching
     * getGroup's argument order.
     */
    @Override
    public final Single<Group> joinGroup(@Nonnull String oneTimeToken, @Nonnull String timezone) {
        return Observable.c(() -> {
            FacebookAuthRequest authRequest = new FacebookAuthRequest();
            authRequest.setFacebookAccessToken(oneTimeToken);
            authRequest.setTimezone(timezone);
            return authRequest;
        })
        .a(request -> authApi.ottRequestFacebookAuth(request).toObservable(), Integer.MAX_VALUE)
        .doOnNext(token -> tokensStore.setTokens(token.getAccessToken(), token.getRefreshToken()))
        .b(accessToken -> meApi.getMe(accessToken.getAccessToken()).toObservable()
                              .l(Me::getGroupId),
                (token, groupId) -> Pair.create(token.getAccessToken(), groupId))
        .a(tokenGroupPair -> groupsApi.getGroup(tokenGroupPair.first, tokenGroupPair.second).toObservable()
                                      .l(converterFactory::toEntity)
                                      .J(Group.class)
                                      .b(dataStore::saveAll, (group, saved) -> group),
                Integer.MAX_VALUE)
        .MP();
    }

    /**
     * Called by AuthenticationNetworkingImpl$$Lambda$10 with a gateway Group.
     */
    static final Entity convertEntity(ConverterFactory factory, Object o) throws Exception {
        return factory.toEntity(o);
    }

    /**
     * Called by AuthenticationNetworkingImpl$$Lambda$11; the group is wrapped in a one-element
     * array for saveAll.
     */
    static final ObservableSource saveGroup(IDataStore store, Group group) throws Exception {
        return store.saveAll(new Group[]{group});
    }

    /**
     * Called by AuthenticationNetworkingImpl$$Lambda$12 to return the group after saving.
     */
    static final Group identity(Group group) throws Exception {
        return group;
    }

    @Override
    public final Completable clearAllData() {
        // Always throws, so callers get no Completable.
        throw new UnsupportedOperationException("Logging out is done locally only");
    }

    /**
     * Called by AuthenticationNetworkingImpl$$Lambda$1.
     */
    static final Boolean alwaysTrue() throws Exception {
        return true;
    }
}
