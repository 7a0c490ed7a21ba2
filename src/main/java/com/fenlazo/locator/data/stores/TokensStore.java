/*
 * Keeps an access token and a refresh token, set together and read back separately as Optional
 * strings.
 */
package com.fenlazo.locator.data.stores;

import com.fenlazo.contentfiltering.utils.Optional;

import io.reactivex.s;

public interface TokensStore {

    s<Boolean> clear();

    void setTokens(String accessToken, String refreshToken);

    s<Optional<String>> getAccessToken();

    s<Optional<String>> getRefreshToken();
}
