/*
 * Connects the places gateway API to the local data store. Each remote call first gets a token
 * through getAccessToken and sends it to PlacesApi. Each returned gateway place is turned into a
 * Place with ConverterFactory.toEntity, keyed by the group id, saved with IDataStore.saveAll, and
 * then the Place itself is emitted rather than the save result. Adding and updating share
 * sendPlaceRequest and differ only in the API call passed in.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.network.rest.PlacesNetworking;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.contentfiltering.utils.Optional;
import com.fenlazo.ring.gateway.api.PlacesApi;
import com.fenlazo.ring.gateway.model.PlaceRequest;

import io.reactivex.b_2;
import io.reactivex.c.g;
import io.reactivex.c.i;
import io.reactivex.m;
import io.reactivex.s;
import io.reactivex.v;
import io.reactivex.z;

import java.util.List;

import javax.inject.Inject;

public class PlacesNetworkingImpl implements PlacesNetworking {
    private final AccessTokenValidator accessTokenValidator;


    final PlacesApi placesApi;
    final ConverterFactory converterFactory;
    private final IDataStore dataStore;

    @Inject
    public PlacesNetworkingImpl(AccessTokenValidator accessTokenValidator,
                                PlacesApi placesApi,
                                ConverterFactory converterFactory,
                                IDataStore dataStore) {
        this.accessTokenValidator = accessTokenValidator;
        this.placesApi = placesApi;
        this.converterFactory = converterFactory;
        this.dataStore = dataStore;
    }

    @Override
    public final z<List<Place>> getPlaces(Group group) {
        // The token goes to getAllPlaces with the group id. Each converted gateway place is cast
        // to Place and saved through storeUpdatedPlace, and the pair lambda drops the save result
        // so the Place is what gets emitted.
        return getAccessToken()
                .a(accessToken -> placesApi.getAllPlaces(group.getId(), accessToken).toObservable(), Integer.MAX_VALUE)
                .h(response -> response)
                .l(gatewayPlace -> (Place) converterFactory.toEntity(gatewayPlace, group.getId()))
                .b(place -> storeUpdatedPlace(dataStore, place),
                        (place, saved) -> passUpdatedPlace(place))
                .Nc();
    }

    static final v storeUpdatedPlace(IDataStore dataStore, Place place) throws Exception {
        return dataStore.saveAll(place);
    }

    /**
     * Returns the place unchanged, so getPlaces and its callers see the converted entity and not
     * the store's return value.
     */
    static final Place passUpdatedPlace(Place place) throws Exception {
        return place;
    }

    /**
     * Throws as soon as it is called, before any reactive type exists; the message sends callers
     * to disk for lookups by id.
     */
    @Override
    public final m<Place> getPlaceById(String placeId) {
        throw new UnsupportedOperationException("Go to disk to get Place by ID");
    }

    @Override
    public final m<Place> getPlaceByKey(String placeName) {
        throw new UnsupportedOperationException("Go to disk to get Place by Name");
    }

    @Override
    public final z<Place> addPlace(Group group, Place place) {
        return sendPlaceRequest(group,
                place,
                args -> placesApi.addPlace(args.groupId,
                        args.accessToken,
                        args.request).toObservable());
    }

    @Override
    public final z<Place> updatePlace(Group group, Place place) {
        return sendPlaceRequest(group,
                place,
                args -> placesApi.updatePlace(args.accessToken,
                        args.groupId,
                        args.placeId,
                        args.request).toObservable());
    }

    @Override
    public final b_2 deletePlace(Group group, Place place) {
        // The deleteByField call is an argument expression, so it runs when deletePlace is called,
        // before the remote request. The API takes the token first and the group id second, while
        // addPlace passes the group id first.
        return getAccessToken()
                .e(accessToken -> placesApi.deletePlace(accessToken, group.getId(), place.getId()))
                .a(dataStore.deleteByField("id", place.getId(), Place.class)
                        .MZ());
    }

    /**
     * requestSender receives the assembled PlaceRequestArgs and returns the gateway call. The
     * response is converted with the group id, saved through storeNewPlace, and the converted
     * Place is emitted.
     */
    private z<Place> sendPlaceRequest(Group group,
                                      Place place,
                                      g<PlaceRequestArgs, s<com.fenlazo.ring.gateway.model.Place>> requestSender) {
        return getAccessToken()
                .l(accessToken -> new PlaceRequestArgs(accessToken, group, place))
                .a(requestSender, Integer.MAX_VALUE)
                .l(gatewayPlace -> converterFactory.toEntity(gatewayPlace, group.getId()))
                .J(Place.class)
                .b(savedPlace -> storeNewPlace(dataStore, savedPlace),
                        (savedPlace, saved) -> passNewPlace(savedPlace))
                .MP();
    }

    static final v storeNewPlace(IDataStore dataStore, Place place) throws Exception {
        return dataStore.saveAll(place);
    }

    static final Place passNewPlace(Place place) throws Exception {
        return place;
    }

    /**
     * Captures everything a place request needs once the token arrives. addPlace reads only
     * groupId, accessToken and request, while updatePlace also reads placeId.
     */
    static class PlaceRequestArgs {
        final String accessToken;
        final String groupId;
        final String placeId;
        final PlaceRequest request;

        PlaceRequestArgs(String accessToken, Group group, Place place) {
            this.accessToken = accessToken;
            this.groupId = group.getId();
            this.placeId = place.getId();
            // Latitude and longitude are narrowed with floatValue and the radius with intValue. A
            // null latitude, longitude or radius throws NullPointerException here, while the
            // request is being built.
            this.request = new PlaceRequest()
                    .name(place.getName())
                    .lat(place.getLatitude().floatValue())
                    .lon(place.getLongitude().floatValue())
                    .radiusMeters(place.getRadiusMeters().intValue())
                    .addressString(place.getAddress());
        }
    }

    /**
     * Emits the current access token; absent tokens are filtered out.
     *
     * @return observable of the access token.
     */
    private s<String> getAccessToken() {
        return accessTokenValidator.get()
                .b((i<Optional<String>>) Optional::isPresent)
                .l(Optional::get);
    }

    @Override
    public final b_2 persistData() {
        // Unlike the lookups, this does not throw on call: it returns a b_2 built from the
        // exception, so the failure reaches the caller through that object.
        return b_2.Z(new UnsupportedOperationException());
    }
}
