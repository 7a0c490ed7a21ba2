package com.fenlazo.locator.data.network.pubsub;

import com.fenlazo.locator.dagger.annotations.Primitive;

import javax.inject.Singleton;

/**
 * <p>
 * <code>PubNubSubscribeProvider</code> provides the @Primitive annotated {@link PubSubGateway}.
 * <p>
 */
public class PubNubSubscribeProvider {

    /**
     *
     * Get a pubSub instance
     *
     * @return pubsub instance to use
     */
    @Primitive
    @Singleton
    public static PubSubGateway providePrimitiveGateway(@Primitive PubSubGateway primitiveGateway) {
        // The injected gateway is returned unchanged; only the @Primitive and @Singleton
        // annotations set this binding apart.
        return primitiveGateway;
    }
}
