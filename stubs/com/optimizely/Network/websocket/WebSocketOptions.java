// Stand-in for the Optimizely editor socket's WebSocketOptions.
package com.optimizely.Network.websocket;

public class WebSocketOptions {
    /** Milliseconds to wait for the connection. */
    public int socketConnectTimeout = 6000;
}
