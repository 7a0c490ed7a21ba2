/*
 * Base type that supplies the four gateway API clients, all meant to be built from the one
 * Retrofit instance given at construction. Subclasses decide how each getter makes its client, and
 * the concurrent apiCache map, keyed by interface class, lets them reuse clients across calls.
 */
package com.fenlazo.cni.retrofit.gateway;

import com.fenlazo.ring.gateway.api.CategoriesApi;
import com.fenlazo.ring.gateway.api.ControlsApi;
import com.fenlazo.ring.gateway.api.DevicesApi;
import com.fenlazo.ring.gateway.api.PoliciesApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

public abstract class ContentFilteringGatewayManager {

    protected final Retrofit retrofit;
    protected final Map<Class, Object> apiCache;

    public ContentFilteringGatewayManager(Retrofit retrofit) {
        this.apiCache = new ConcurrentHashMap<>();
        this.retrofit = retrofit;
    }

    public abstract DevicesApi getDevicesApi();

    public abstract CategoriesApi getCategoriesApi();

    public abstract ControlsApi getControlsApi();

    public abstract PoliciesApi getPoliciesApi();

}
