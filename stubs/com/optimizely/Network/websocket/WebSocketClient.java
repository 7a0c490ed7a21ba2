// Stand-in for the Optimizely editor's WebSocket client. The editor's socket server cannot be
// reached from here, so connecting tells the listener at once that it cannot connect.
package com.optimizely.Network.websocket;

import com.optimizely.Optimizely;

import java.net.URI;

public class WebSocketClient implements WebSocket {
    private final Optimizely optimizely;

    public WebSocketClient(Optimizely optimizely) {
        this.optimizely = optimizely;
    }

    @Override
    public void connect(URI uri, Listener listener, WebSocketOptions options) throws WebSocketException {
        if (uri == null || uri.getHost() == null) {
            throw new WebSocketException("invalid socket address " + uri);
        }
        optimizely.verboseLog("OptimizelySocket", "No editor socket server at %1$s", uri.getHost());
        listener.onClose(Listener.CloseCode.CANNOT_CONNECT, "editor socket server not reachable");
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void sendTextMessage(String message) {
        throw new IllegalStateException("socket is not connected");
    }

    @Override
    public void disconnect() {
    }
}
