package com.fenlazo.locator;

import com.fenlazo.locator.data.json.Json;
import com.fenlazo.ring.gateway.api.AuthApi;
import com.fenlazo.ring.gateway.api.DevicesApi;
import com.fenlazo.ring.gateway.api.MeApi;
import com.fenlazo.ring.gateway.api.OttApi;
import com.fenlazo.ring.gateway.api.PlacesApi;
import com.fenlazo.ring.gateway.api.UsersApi;
import com.fenlazo.ring.gateway.model.AddManagedDeviceRequest;
import com.fenlazo.ring.gateway.model.FacebookAuthRequest;
import com.fenlazo.ring.gateway.model.OttAddManagedUserRequest;
import com.fenlazo.ring.gateway.model.Place;
import com.fenlazo.ring.gateway.model.PlaceRequest;
import com.fenlazo.ring.gateway.model.UpdateUserRequest;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.h.a_2;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.gateway.GatewayServer;

/**
 * The parent's phone, for tests where the app under test is the child's: it talks to the stand-in
 * gateway through the gateway's API interfaces.
 */
public final class ParentDevice {
    public final String accessToken;
    public final String userId;
    public final String groupId;
    private final Retrofit retrofit;

    public ParentDevice(String facebookToken, String name) {
        GatewayServer.registerFacebookUser(facebookToken, name, name.toLowerCase() + "@example.com");
        retrofit = new Retrofit.Builder()
                .baseUrl(GatewayServer.baseUrl())
                .addConverterFactory(GsonConverterFactory.create(Json.getInstance().getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(a_2.io()))
                .build();
        FacebookAuthRequest login = new FacebookAuthRequest();
        login.setFacebookAccessToken(facebookToken);
        login.setTimezone("America/New_York");
        accessToken = retrofit.create(AuthApi.class).ottRequestFacebookAuth(login).MR().getAccessToken();
        userId = GatewayServer.userIdForFacebookToken(facebookToken);
        groupId = retrofit.create(MeApi.class).getMe(accessToken).MR().getGroupId();
    }

    /** Adds a child to the family; returns the child's user id. */
    public String addChild(String name, String mdn) {
        return retrofit.create(OttApi.class)
                .ottAddManagedUser(accessToken, groupId, new OttAddManagedUserRequest().name(name).mdn(mdn))
                .MR().getUser().getId();
    }

    /** Gives the parent's own account a phone number. */
    void setPhoneNumber(String mdn) {
        Throwable error = retrofit.create(UsersApi.class)
                .updateUser(accessToken, userId, new UpdateUserRequest().mdn(mdn)).MK();
        if (error != null) {
            throw new AssertionError(error);
        }
    }

    Place addPlace(String name, double lat, double lon, int radiusMeters) {
        return retrofit.create(PlacesApi.class).addPlace(groupId, accessToken,
                new PlaceRequest().name(name).lat((float) lat).lon((float) lon).radiusMeters(radiusMeters)).MR();
    }

    /** Invites a phone for the child, as "pair by SMS" does; returns the text to send it. */
    public String pairBySms(String childId, String mdn) {
        return retrofit.create(DevicesApi.class)
                .addManagedDevice(accessToken, groupId, childId, new AddManagedDeviceRequest().mdn(mdn)).MR().getSmsText();
    }

    /** Invites a phone for the child, as "add protection" does; returns the device id. */
    public String addDevice(String childId) {
        return retrofit.create(DevicesApi.class)
                .addManagedDevice(accessToken, groupId, childId, new AddManagedDeviceRequest()).MR().getDeviceId();
    }
}
