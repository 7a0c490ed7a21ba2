/*
 * Sends font information through the ViewModule both when the socket opens and on every text
 * message, so the editor gets fonts at connect time and again whenever it sends text; raw and
 * binary frames raise UnknownError.
 */
package com.optimizely.Network.handlers.messages;

import com.optimizely.Network.websocket.WebSocket;
import com.optimizely.ViewModule;

/**
 * The DeviceInfoListener is for sending information about fonts
 */

public final class DeviceInfoListener implements WebSocket.Listener {
    private ViewModule viewModule;

    public DeviceInfoListener(ViewModule viewModule) {
        this.viewModule = viewModule;
    }

    @Override
    public final void onOpen() {
        // A null ViewModule is tolerated, and the listener then sends nothing on open or on
        // messages.
        if (viewModule != null) {
            viewModule.sendFonts();
        }
    }

    @Override
    public final void onClose(CloseCode code, String reason) {

    }

    @Override
    public final void onMessage(String message) {
        if (viewModule != null) {
            viewModule.sendFonts();
        }
    }

    @Override
    public final void onRawTextMessage(byte[] payload) {
        throw new UnknownError("DeviceInfoListener doesn't support onRawTextMessage");

    }

    @Override
    public final void onBinaryMessage(byte[] payload) {
        throw new UnknownError("DeviceInfoListener doesn't support onBinaryMessage");
    }
}
