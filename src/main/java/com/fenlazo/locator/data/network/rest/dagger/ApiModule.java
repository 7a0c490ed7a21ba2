/*
 * Turns each gateway API instance qualified with @LiveApi into the unqualified binding of the same
 * type, so code that asks for the plain API type receives the live instance. Each of the seventeen
 * methods is static, carries @Singleton, and returns its argument unchanged, with no wrapping or
 * checks of its own. The ApiModule_*Factory classes in this package call these methods with
 * provider.get() and turn a null return into a NullPointerException.
 */
package com.fenlazo.locator.data.network.rest.dagger;

import com.fenlazo.locator.data.network.rest.LiveApi;
import com.fenlazo.ring.gateway.api.ActivationApi;
import com.fenlazo.ring.gateway.api.AuthApi;
import com.fenlazo.ring.gateway.api.CategoriesApi;
import com.fenlazo.ring.gateway.api.ControlsApi;
import com.fenlazo.ring.gateway.api.DevicesApi;
import com.fenlazo.ring.gateway.api.GroupsApi;
import com.fenlazo.ring.gateway.api.HistoryApi;
import com.fenlazo.ring.gateway.api.LastKnownsApi;
import com.fenlazo.ring.gateway.api.MeApi;
import com.fenlazo.ring.gateway.api.OttApi;
import com.fenlazo.ring.gateway.api.OverviewApi;
import com.fenlazo.ring.gateway.api.PlacesApi;
import com.fenlazo.ring.gateway.api.PoliciesApi;
import com.fenlazo.ring.gateway.api.SystemApi;
import com.fenlazo.ring.gateway.api.TokensApi;
import com.fenlazo.ring.gateway.api.UsersApi;
import com.fenlazo.ring.gateway.api.VoipApi;

import javax.inject.Singleton;

public class ApiModule {
    @Singleton
    static AuthApi provideAuthApi(@LiveApi AuthApi api) {
        return api;
    }

    @Singleton
    static ActivationApi provideActivationApi(@LiveApi ActivationApi api) {
        return api;
    }

    @Singleton
    static CategoriesApi provideCategoriesApi(@LiveApi CategoriesApi api) {
        return api;
    }

    @Singleton
    static ControlsApi provideControlsApi(@LiveApi ControlsApi api) {
        return api;
    }

    @Singleton
    static DevicesApi provideDevicesApi(@LiveApi DevicesApi api) {
        return api;
    }

    @Singleton
    static GroupsApi provideGroupsApi(@LiveApi GroupsApi api) {
        return api;
    }

    @Singleton
    static HistoryApi provideHistoryApi(@LiveApi HistoryApi api) {
        return api;
    }

    @Singleton
    static LastKnownsApi provideLastKnownsApi(@LiveApi LastKnownsApi api) {
        return api;
    }

    @Singleton
    static MeApi provideMeApi(@LiveApi MeApi api) {
        return api;
    }

    @Singleton
    static OttApi provideOttApi(@LiveApi OttApi api) {
        return api;
    }

    @Singleton
    static OverviewApi provideOverviewApi(@LiveApi OverviewApi api) {
        return api;
    }

    @Singleton
    static PlacesApi providePlacesApi(@LiveApi PlacesApi api) {
        return api;
    }

    @Singleton
    static PoliciesApi providePoliciesApi(@LiveApi PoliciesApi api) {
        return api;
    }

    @Singleton
    static SystemApi provideSystemApi(@LiveApi SystemApi api) {
        return api;
    }

    @Singleton
    static TokensApi provideTokensApi(@LiveApi TokensApi api) {
        return api;
    }

    @Singleton
    static UsersApi provideUsersApi(@LiveApi UsersApi api) {
        return api;
    }

    @Singleton
    static VoipApi provideVoipApi(@LiveApi VoipApi api) {
        return api;
    }
}
