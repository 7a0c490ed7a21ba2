package com.fenlazo.locator.data.network.rest.impl;

import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.network.rest.UserNetworking;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.contentfiltering.utils.Optional;
import com.fenlazo.ring.gateway.api.UsersApi;
import com.fenlazo.ring.gateway.model.UpdateUserRequest;

import io.reactivex.b_2;
import io.reactivex.c.g;
import io.reactivex.c.i;
import io.reactivex.s;

import javax.inject.Inject;

/**
 * Contains networking implementations for the User class.
 */
public class UserNetworkingImpl implements UserNetworking {
    private final AccessTokenValidator accessTokenValidator;
    private final IDataStore dataStore;
    final UsersApi usersApi;

    @Inject
    public UserNetworkingImpl(AccessTokenValidator accessTokenValidator,
                              IDataStore dataStore,
                              UsersApi usersApi) {
        this.accessTokenValidator = accessTokenValidator;
        this.usersApi = usersApi;
        this.dataStore = dataStore;
    }

    /**
     * The alias goes to the backend as the user name; the local user is renamed only after the
     * backend update has succeeded.
     */
    @Override
    public final b_2 setUserAlias(User user, String alias) {
        return sendUserUpdate(accessToken -> {
            return new UserRequestArgs(accessToken, user.getId(), alias, user.getMdn(), user.getIconCloudinaryId());
        },
                () -> user.setName(alias));
    }

    /**
     * Changes the user's image id.
     */
    @Override
    public final b_2 setUserImage(User user, String iconCloudinaryId) {
        return sendUserUpdate(accessToken -> {
            return new UserRequestArgs(accessToken, user.getId(), user.getName(), user.getMdn(), iconCloudinaryId);
        },
                () -> user.setIconCloudinaryId(iconCloudinaryId));
    }

    /**
     * Unlike the other setters, the local user's year of birth changes immediately, before the
     * request is sent, so it stays changed even if the request fails. Only the year of birth, name
     * and mdn are sent.
     */
    @Override
    public final b_2 setUserYearOfBirth(User user, int yearOfBirth) {
        user.setYearOfBirth(yearOfBirth);

        UpdateUserRequest request = new UpdateUserRequest()
                .yearOfBirth(yearOfBirth)
                .name(user.getName())
                .mdn(user.getMdn());

        return getAccessToken()
                .a(accessToken -> usersApi.updateUser(accessToken, user.getId(), request).MN(),
                        Integer.MAX_VALUE)
                .MZ()
                .a(dataStore.saveAll(user)
                                    .MZ());
    }

    /**
     * Sends a partial user update to the backend, waiting for access token and a backend success before
     * storing the updated user locally.
     *
     * @param argsFactory factory to generate user request args from a user access token
     * @param getter getter to provide the updated user's new values
     * @return b_2 that completes when the operation completes.
     */
    private b_2 sendUserUpdate(g<String, UserRequestArgs> argsFactory,
                                 UpdatedUserGetter getter) {
        return getAccessToken()
                .l(argsFactory)
                .a(args -> usersApi.updateUser(args.getAccessToken(), args.getUserId(), args.getBody()).MN(),
                        Integer.MAX_VALUE)
                .MZ()
                .a(s.c(getter::get).a(user -> dataStore.saveAll(user), Integer.MAX_VALUE))
                .MZ();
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

    /**
     * Supplies the user with its updated values.
     */
    private interface UpdatedUserGetter {
        User get();
    }
}
