/*
 * Factory that makes a new gateway manager on each get call: it takes a Retrofit from the
 * provider, passes it to the constructor, runs member injection on the new object and returns it.
 */
package com.fenlazo.cni.retrofit.gateway;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentFilteringGatewayManagerImpl_Factory implements Factory<ContentFilteringGatewayManagerImpl> {

    private final MembersInjector<ContentFilteringGatewayManagerImpl> membersInjector;
    private final Provider<Retrofit> retrofitProvider;

    public ContentFilteringGatewayManagerImpl_Factory(final MembersInjector<ContentFilteringGatewayManagerImpl> membersInjector, final Provider<Retrofit> retrofitProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument is
        // stored without complaint.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final ContentFilteringGatewayManagerImpl get() {
        return MembersInjectors.injectMembers(membersInjector, new ContentFilteringGatewayManagerImpl(retrofitProvider.get()));
    }

}
