package com.fenlazo.locator.data.stores.impl;

import android.text.TextUtils;

import com.fenlazo.locator.data.entity.AuthTokens;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.data.stores.TokensStore;
import com.fenlazo.contentfiltering.utils.Optional;
import com.fenlazo.util.debug.Log;

import io.reactivex.c.f;
import io.reactivex.s;

import javax.inject.Inject;

/**
 * the tokens store implemenation
 */
public class TokensStoreImpl implements TokensStore {
    private final IDataStore dataStore;

    @Inject
    public TokensStoreImpl(IDataStore dataStorePlatform) {
        this.dataStore = dataStorePlatform;
    }

    @Override
    public s<Optional<String>> getAccessToken() {
        // Missing tokens or an empty access token both give Optional.empty rather than an error.
        return getTokens()
                .b(tokens -> !TextUtils.isEmpty(tokens.getAccessToken()))
                .l(AuthTokens::getAccessToken)
                .l(Optional::of)
                .bg(Optional.empty());
    }

    @Override
    public s<Optional<String>> getRefreshToken() {
        // Same rule as the access token: an empty refresh token is reported as absent.
        return getTokens()
                .b(tokens -> !TextUtils.isEmpty(tokens.getRefreshToken()))
                .l(AuthTokens::getRefreshToken)
                .l(Optional::of)
                .bg(Optional.empty());
    }

    @Override
    public final void setTokens(final String accessToken, final String refreshToken) {
        // Nulls become empty strings, which the getters then report as absent.
        final AuthTokens tokens = new AuthTokens()
                .setAccessToken(nullToEmpty(accessToken))
                .setRefreshToken(nullToEmpty(refreshToken));
        // Fire and forget: the save is not awaited, and a failure is only logged.
        dataStore.saveSingleton(tokens)
                 .a((f<Boolean>) saved -> { },
                         (f<Throwable>) e -> Log.e(e, "New token failed to save"));
    }

    /**
     * Convert null strings in token store to empty strings.
     *
     * @param str String that might be null
     * @return Same string or if null, an empty string
     */
    private static String nullToEmpty(final String str) {
        // Example: null gives an empty string; any other value, even an empty one, passes through.
        return str == null ? "" : str;
    }

    @Override
    public final s<Boolean> clear() {
        // Deletes every AuthTokens record, so both tokens read as absent afterwards.
        return dataStore.deleteAll(AuthTokens.class);
    }

    /**
     * Get tokens from the token store
     *
     * @return The singleton instance of tokens in the database or a new, empty instance
     */
    private s<AuthTokens> getTokens() {
        // When nothing is stored, a new empty AuthTokens is used, so the callers never see an
        // empty source.
        return dataStore.getFirst(AuthTokens.class)
                        .bg(new AuthTokens());
    }
}
