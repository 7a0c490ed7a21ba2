// Stand-in for the Optimizely editor socket's WebSocketException.
package com.optimizely.Network.websocket;

public class WebSocketException extends Exception {
    public WebSocketException(String message) {
        super(message);
    }

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
