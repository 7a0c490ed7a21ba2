// Stand-in for the Optimizely editor socket's WebSocket interface and its Listener, written from
// the in-tree Optimizely files' calls.
package com.optimizely.Network.websocket;

import java.net.URI;

public interface WebSocket {
    void connect(URI uri, Listener listener, WebSocketOptions options) throws WebSocketException;

    boolean isConnected();

    void sendTextMessage(String message);

    void disconnect();

    interface Listener {
        enum CloseCode {
            NORMAL, CANNOT_CONNECT, CONNECTION_LOST, PROTOCOL_ERROR, INTERNAL_ERROR, SERVER_ERROR, RECONNECT
        }

        void onOpen();

        void onClose(CloseCode code, String reason);

        void onMessage(String message);

        void onRawTextMessage(byte[] payload);

        void onBinaryMessage(byte[] payload);
    }
}
