// Shared base of the Optimizely editor message handler stand-ins: each gets the message as JSON.
package com.optimizely.Network.handlers.messages;

import com.optimizely.Network.websocket.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

abstract class JsonMessageHandler implements WebSocket.Listener {
    abstract void handle(JSONObject message) throws JSONException;

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose(CloseCode code, String reason) {
    }

    @Override
    public final void onMessage(String message) {
        try {
            handle(new JSONObject(message));
        } catch (JSONException e) {
            android.util.Log.w("OptimizelySocket", getClass().getSimpleName() + " could not read " + message, e);
        }
    }

    @Override
    public void onRawTextMessage(byte[] payload) {
    }

    @Override
    public void onBinaryMessage(byte[] payload) {
    }
}
