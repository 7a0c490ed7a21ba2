/*
 * Supplies a usable access token, and as an OkHttp interceptor reacts to auth failures on outgoing
 * calls. get reads the stored access token, parses it as a JWT and checks its expiry, and hands
 * refreshAccessToken's stream to e as the fallback its step comments describe. refreshAccessToken
 * exchanges the stored refresh token through tokensApi and writes both new tokens back to
 * tokensStore. intercept returns every response unchanged, but it clears the store when a call to
 * a refreshToken path gets a 4xx. On a 401 whose body names an expired, invalid or claim-missing
 * token, it starts a background refresh, which the shared refreshInProgress flag keeps from being
 * started again while it is flagged.
 */
package com.fenlazo.locator.data.network.rest.impl;

import android.text.TextUtils;

import com.auth0.android.jwt.JWT;
import com.fenlazo.locator.data.json.GsonModule;
import com.fenlazo.locator.data.json.Json;
import com.fenlazo.locator.data.network.rest.dagger.ApiModule;
import com.fenlazo.locator.data.network.rest.dagger.RetrofitApiModule;
import com.fenlazo.locator.data.stores.DataStoresModule;
import com.fenlazo.locator.data.stores.TokensStore;
import com.fenlazo.contentfiltering.utils.Optional;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.ring.gateway.api.TokensApi;
import com.fenlazo.ring.gateway.model.BadTokenReason;
import com.fenlazo.ring.gateway.model.BadTokenResponse;
import com.fenlazo.util.android.time.AppTime;
import com.fenlazo.util.debug.Log;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AccessTokenValidatorImpl implements AccessTokenValidator, Interceptor {

    /**
     * Set by field injection, the two-argument constructor or ensureInjected; intercept uses it
     * without calling ensureInjected first.
     */
    @Inject
    TokensStore tokensStore;

    @Inject
    TokensApi tokensApi;

    /**
     * Set true by the lambda intercept passes to k and false by onTerminate; intercept reads it
     * before starting a refresh. It is atomic so request threads see the value written by the
     * refresh.
     */
    final AtomicBoolean refreshInProgress = new AtomicBoolean(false);

    /**
     * Used for injection; both fields stay null until injected, which ensureInjected covers for
     * get and refreshAccessToken.
     */
    @Inject
    public AccessTokenValidatorImpl() {
    }

    /**
     * Sets both collaborators directly, so ensureInjected finds them non-null and builds no
     * injector.
     */
    AccessTokenValidatorImpl(TokensStore tokensStore, TokensApi tokensApi) {
        this.tokensStore = tokensStore;
        this.tokensApi = tokensApi;
    }

    @Override
    public Single<String> getOrError() {
        // The lambdas passed to b and l keep a present token, unwrap it and reject an empty
        // string, and MP yields the Single the interface describes.
        return get().b(Optional::isPresent).l(Optional::get).b(at -> !TextUtils.isEmpty(at)).MP();
    }

    @Override
    public Observable<Optional<String>> get() {
        // Needed because the no-arg constructor leaves tokensStore and tokensApi null.
        ensureInjected();

        return tokensStore.getAccessToken()
            // 1. test if token is present
            .b(Optional::isPresent)
            // 2. parse jwt if present
            .l(Optional::get)
            .l(JWT::new)
            // 3. test expiry
            .b(this::isNotExpired)
            // 4. get access token from jwt, if not expired
            .l(jwt -> Optional.of(jwt.toString()))
            // 5. if previous step breaks, try to refresh
            .e(refreshAccessToken());
    }

    /**
     * Example: expiry 10:00:00.000 with now 10:00:00.000 gives true, and now one millisecond later
     * gives false. A JWT without exp always gives false.
     */
    private boolean isNotExpired(JWT jwt) {
        Date expiresAt = jwt.getExpiresAt();
        Date now = new Date(AppTime.currentTimeMillis());
        return expiresAt != null && !expiresAt.before(now);
    }

    /**
     * Used by both get and intercept; the tokens written at step 4 are the ones later get calls
     * read from tokensStore.
     */
    private Observable<Optional<String>> refreshAccessToken() {
        ensureInjected();

        return tokensStore.getRefreshToken()
            .f(Rx2Schedulers.computationScheduler())

            // 1. test for refresh token present
            .b(Optional::isPresent)
            // 2. unwrap refresh token
            .l(Optional::get)
            // 3. refresh access token
            .a(refreshToken -> tokensApi.refresh(refreshToken).toObservable(), Integer.MAX_VALUE)

            // 4. store tokens
            .l(tokens -> {
                String accessToken = tokens.getAccessToken();
                String refreshToken = tokens.getRefreshToken();
                tokensStore.setTokens(accessToken, refreshToken);
                return accessToken;
            })
            // 5. mark as successful
            .l(Optional::of)
            // 6. fall back to empty if nothing was refreshed
            .e(Observable.bf(Optional.empty()));
    }

    /**
     * When either field is null, creates the injector builder, fills each of its four modules with
     * a new instance, and injects both fields; once both are set, later calls do nothing.
     */
    private void ensureInjected() {
        if (tokensStore == null || tokensApi == null) {
            DaggerAccessTokenValidatorImpl_Injector.Builder builder = DaggerAccessTokenValidatorImpl_Injector.builder();
            if (builder.dataStoresModule == null) {
                builder.dataStoresModule = new DataStoresModule();
            }
            if (builder.gsonModule == null) {
                builder.gsonModule = new GsonModule();
            }
            if (builder.retrofitApiModule == null) {
                builder.retrofitApiModule = new RetrofitApiModule();
            }
            if (builder.apiModule == null) {
                builder.apiModule = new ApiModule();
            }
            new DaggerAccessTokenValidatorImpl_Injector(builder).inject(this);
        }
    }

    /**
     * The response is always returned as received; all other work here is side effects on
     * tokensStore and refreshInProgress.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        final int responseCode = originalResponse.code();

        // Very special case - we're trying to hit /refresh and failed.  That's bad.
        if (originalResponse.request().url().encodedPath().contains("refreshToken")) {
            if (this.isClientError(responseCode)) {
                this.tokensStore.clear().MM();
                Log.error("token refresh was forbidden. TokensStore cleared. HTTP code %d", responseCode);
            }
        }
        else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {

            originalResponse.toString();

            // A copy of the body is read to find the reason, so the caller can still read the
            // response; a body that cannot be read yields null, and no refresh starts.
            final BadTokenReason reason = parseBadTokenReason(originalResponse.peekBody(Long.MAX_VALUE));

            final boolean isMissingClaim = reason == BadTokenReason.MISSING_CLAIM;
            final boolean isExpired = reason == BadTokenReason.EXPIRED;
            final boolean isInvalidToken = reason == BadTokenReason.INVALID_TOKEN;

            // Skips the refresh while an earlier one started here is still flagged as running.
            if ((isExpired || isMissingClaim || isInvalidToken) &&
                !this.refreshInProgress.get()) {

                // The lambda passed to k marks the refresh as running.
                final Observable<Optional<String>> refresh = this.refreshAccessToken()
                    .k(v -> {
                        this.refreshInProgress.set(true);
                    });
                // resets the in-progress flag once the refresh completes or fails
                final Action onTerminate = () -> {
                    this.refreshInProgress.set(false);
                };
                ObjectHelper.requireNonNull(onTerminate, "onTerminate is null");
                // onTerminate is given to a twice. noOp discards the refreshed token and
                // logFailure only logs an error. The original 401 is still returned, so the failed
                // request is not resent here.
                refresh.a(Functions.Nl(), Functions.h(onTerminate), onTerminate, Functions.dIF)
                    .a(AccessTokenValidatorImpl$$Lambda$15.noOp,
                        AccessTokenValidatorImpl$$Lambda$16.logFailure);
            }
        }

        return originalResponse;
    }

    /**
     * Called through AccessTokenValidatorImpl$$Lambda$16 for a refresh error, but the error's
     * details are not passed in.
     */
    static final void logRefreshFailure() throws Exception {
        Log.error("token refresh failed");
    }

    /**
     * True from 400 through 499: 400 and 499 give true, while 399 and 500 give false.
     */
    private boolean isClientError(final int responseCode) {
        return ( HttpURLConnection.HTTP_BAD_REQUEST <= responseCode
                && responseCode < HttpURLConnection.HTTP_INTERNAL_ERROR );
    }

    /**
     * Returns null for an empty body, since Gson yields null for empty JSON, for a body without a
     * reason, or when reading or parsing throws. Only IOException and JsonParseException are
     * caught.
     */
    private static BadTokenReason parseBadTokenReason(ResponseBody responseBody) {
        BadTokenReason reason = null;
        try {
            final String json = responseBody.string();
            final BadTokenResponse badTokenResponse =
                Json.getInstance().getGson().fromJson(json, BadTokenResponse.class);
            reason = badTokenResponse != null ? badTokenResponse.getReason() : null;
        }
        catch (IOException | JsonParseException e) {
            //if we cannot parse the response as a BadTokenResponse - let's move on.
            Log.d(e.getMessage(), "Unable to parse 401 response body as BadTokenResponse");
        }

        return reason;
    }

    /**
     * Implemented by DaggerAccessTokenValidatorImpl_Injector, which ensureInjected builds when a
     * field is missing.
     */
    @Singleton
    interface Injector {
        void inject(AccessTokenValidatorImpl validator);
    }
}
