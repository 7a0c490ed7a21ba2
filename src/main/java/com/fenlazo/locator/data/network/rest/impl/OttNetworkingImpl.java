/*
 * Adds or removes a managed user of a group through OttApi and keeps the local data store in step.
 * Both public methods start from getAccessToken, which reads Optional tokens from
 * AccessTokenValidator and unwraps the present ones, then hand the token to a gateway call. Adding
 * converts the returned gateway user to a User entity and saves it, while removal is followed by
 * deleting the cached User with the same id.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.network.rest.OttNetworking;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.contentfiltering.utils.Optional;
import com.fenlazo.locator.util.FinderPhoneNumberUtil;
import com.fenlazo.ring.gateway.api.OttApi;
import com.fenlazo.ring.gateway.model.OttAddManagedUserRequest;
import com.fenlazo.ring.gateway.model.OttAddManagedUserResult;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This networking class handles the OTT API endpoints for adding and removing managed users.
 */
@Singleton
public class OttNetworkingImpl implements OttNetworking {
    private final AccessTokenValidator accessTokenValidator;
    private final IDataStore dataStore;

    final OttApi ottApi;
    final ConverterFactory converterFactory;


    @Inject
    public OttNetworkingImpl(AccessTokenValidator accessTokenValidator, OttApi ottApi,
                             ConverterFactory converterFactory, IDataStore dataStore) {
        this.accessTokenValidator = accessTokenValidator;
        this.ottApi = ottApi;
        this.converterFactory = converterFactory;
        this.dataStore = dataStore;
    }

    /**
     * Adds a managed user with the passed in name and phone number to the group, and caches the returned user.
     */
    @Override
    public final Observable<User> getUserForGroup(Group group, String name, String phoneNumber) {
        // The request is built when this method is called, before any token is read, so an
        // exception from parseAndFormatNumber leaves this method directly rather than through the
        // returned Observable.
        OttAddManagedUserRequest request = new OttAddManagedUserRequest().name(name).mdn(FinderPhoneNumberUtil.parseAndFormatNumber(phoneNumber));

        // The combiner drops the save result and keeps the converted User as the emitted value;
        // the cast fails with a ClassCastException if toEntity returns anything other than a User.
        return this.getAccessToken().a(accessToken -> ottApi.ottAddManagedUser(accessToken, group.getId(), request).toObservable(), Integer.MAX_VALUE)
                .l(OttAddManagedUserResult::getUser)
                .l(user -> (User) converterFactory.toEntity(user))
                .b(user -> dataStore.saveAll(user), (user, buffer) -> user);
    }

    /**
     * Removes the managed user on the server, then deletes the cached user with that id.
     */
    @Override
    public final Completable removeManagedUser(String userId, String groupId) {
        // The gateway call takes groupId before userId, the reverse of this method's parameter
        // order; deleteByField is invoked while the chain is assembled and matches on the "id"
        // field.
        return getAccessToken().a(accessToken -> ottApi.ottRemoveManagedUser(accessToken, groupId, userId).MN(), Integer.MAX_VALUE).MZ()
                .a(dataStore.deleteByField("id", userId, User.class).MZ());
    }

    private Observable<String> getAccessToken() {
        // The Predicate cast fixes the target type for the Optional::isPresent reference.
        return accessTokenValidator.get()
                .b((Predicate<Optional<String>>) Optional::isPresent)
                .l(Optional::get);
    }
}
