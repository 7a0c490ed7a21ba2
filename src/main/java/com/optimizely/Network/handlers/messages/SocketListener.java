/*
 * Forwards each incoming text message to the editor module's current EditorSocket as a bare
 * signal: the message text itself is not passed on, and all other events are ignored.
 */
package com.optimizely.Network.handlers.messages;

import com.optimizely.OptimizelyEditorModule;
import com.optimizely.Network.EditorSocket;
import com.optimizely.Network.websocket.WebSocket;

/**
 * The SocketListener passes messages that come from the network on to the editor socket
 */

public final class SocketListener implements WebSocket.Listener {
    OptimizelyEditorModule editorModule;

    public SocketListener(OptimizelyEditorModule editorModule) {
        this.editorModule = editorModule;
    }

    @Override
    public final void onOpen() {

    }

    @Override
    public final void onClose(CloseCode code, String reason) {

    }

    @Override
    public final void onMessage(String message) {
        // The socket is looked up on each message rather than cached, so a socket set or replaced
        // later is picked up; when none is present the message is dropped.
        EditorSocket socket = editorModule.getSocket();
        if (socket != null) {
            socket.handleMessage();
        }
    }

    @Override
    public final void onRawTextMessage(byte[] payload) {
    }

    @Override
    public final void onBinaryMessage(byte[] payload) {
    }
}
