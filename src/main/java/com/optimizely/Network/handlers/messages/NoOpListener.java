/*
 * Every callback does nothing, so it fits wherever a WebSocket.Listener is required but events
 * should be discarded, and raw or binary frames are accepted quietly rather than rejected.
 */
package com.optimizely.Network.handlers.messages;

import com.optimizely.Network.websocket.WebSocket;

/**
 * NoOps
 */

public final class NoOpListener implements WebSocket.Listener {

    @Override
    public final void onOpen() {

    }

    @Override
    public final void onClose(CloseCode code, String reason) {

    }

    @Override
    public final void onMessage(String message) {

    }

    @Override
    public final void onRawTextMessage(byte[] payload) {
    }

    @Override
    public final void onBinaryMessage(byte[] payload) {
    }
}
