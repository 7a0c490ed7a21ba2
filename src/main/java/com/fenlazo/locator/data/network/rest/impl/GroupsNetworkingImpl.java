/*
 * Fetches one group from the gateway with an access token, converts the response into a Group
 * entity, saves it through the data store and emits that group.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.network.rest.GroupsNetworking;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.ring.gateway.api.GroupsApi;

import io.reactivex.Maybe;

import javax.inject.Inject;

public class GroupsNetworkingImpl implements GroupsNetworking {

    final GroupsApi groupsApi;

    private final AccessTokenValidator accessTokenValidator;
    private final ConverterFactory converterFactory;
    private final IDataStore dataStore;

    /**
     * The parameter named tokensStore is the AccessTokenValidator, stored as accessTokenValidator.
     */
    @Inject
    public GroupsNetworkingImpl(final AccessTokenValidator tokensStore,
            final GroupsApi groupsApi,
            final ConverterFactory converterFactory,
            final IDataStore dataStore) {

        this.accessTokenValidator = tokensStore;
        this.groupsApi = groupsApi;
        this.converterFactory = converterFactory;
        this.dataStore = dataStore;
    }

    /**
     * The token from getOrError is used to call getGroup with groupId. The response is turned into
     * an entity by converterFactory.toEntity. The flatMap combiner passes on the group, not the
     * save result, once for each value that saveAll emits.
     */
    @Override
    public Maybe<Group> fetchGroup(final String groupId) {
        //noinspection ConstantConditions
        return accessTokenValidator.getOrError()
                .c(token -> groupsApi.getGroup(token, groupId).toObservable())
                .map(converterFactory::toEntity)
                .J(Group.class)
                // Save the group, but keep emitting the group itself
                .flatMap(dataStore::saveAll, (group, saved) -> group)
                .MX();
    }

}
