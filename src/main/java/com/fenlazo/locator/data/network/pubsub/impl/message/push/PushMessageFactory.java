/*
 * Package-private class created by injection; it keeps the ConverterFactory it is given in a final
 * field.
 */
package com.fenlazo.locator.data.network.pubsub.impl.message.push;

import com.fenlazo.locator.data.converter.ConverterFactory;

import javax.inject.Inject;

class PushMessageFactory {
    private final ConverterFactory converterFactory;

    @Inject
    PushMessageFactory(ConverterFactory converterFactory) {
        this.converterFactory = converterFactory;
    }
}
