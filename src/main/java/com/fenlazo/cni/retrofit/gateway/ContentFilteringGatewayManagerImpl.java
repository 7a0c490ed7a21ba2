/*
 * Injectable singleton that builds each gateway API client lazily from the shared Retrofit
 * instance and then keeps returning the same one. Every getter goes through one generic helper,
 * which looks the interface class up in the inherited map and calls Retrofit's create only when
 * nothing is stored there yet.
 */
package com.fenlazo.cni.retrofit.gateway;

import com.fenlazo.ring.gateway.api.CategoriesApi;
import com.fenlazo.ring.gateway.api.ControlsApi;
import com.fenlazo.ring.gateway.api.DevicesApi;
import com.fenlazo.ring.gateway.api.PoliciesApi;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
public class ContentFilteringGatewayManagerImpl extends ContentFilteringGatewayManager {

    @Inject
    public ContentFilteringGatewayManagerImpl(Retrofit retrofit) {
        super(retrofit);
    }

    private <T> T getOrCreateApi(Class<T> clz) {
        // The unchecked cast holds because each entry is stored under the class it was created
        // from.
        T api = (T) apiCache.get(clz);
        if (api == null) {
            api = retrofit.create(clz);
            apiCache.put(clz, api);
        }

        return api;
    }

    @Override
    public DevicesApi getDevicesApi() {
        return getOrCreateApi(DevicesApi.class);
    }

    @Override
    public CategoriesApi getCategoriesApi() {
        return getOrCreateApi(CategoriesApi.class);
    }

    @Override
    public ControlsApi getControlsApi() {
        return getOrCreateApi(ControlsApi.class);
    }

    @Override
    public PoliciesApi getPoliciesApi() {
        return getOrCreateApi(PoliciesApi.class);
    }

}
