/*
 * On each text message, regardless of its content, asks the ViewModule to send the held editor
 * module to the editor; every other event, raw and binary frames included, is silently ignored
 * rather than rejected.
 */
package com.optimizely.Network.handlers.messages;

import com.optimizely.OptimizelyEditorModule;
import com.optimizely.Network.websocket.WebSocket;
import com.optimizely.ViewModule;

/**
 * The EditorModuleListener has the view module send the editor module over to the editor on each message
 */

public final class EditorModuleListener implements WebSocket.Listener {
    private OptimizelyEditorModule editorModule;
    private ViewModule viewModule;
    
    public EditorModuleListener(OptimizelyEditorModule editorModule, ViewModule viewModule) {
        this.editorModule = editorModule;
        this.viewModule = viewModule;
    }

    @Override
    public final void onOpen() {
        
    }

    @Override
    public final void onClose(CloseCode code, String reason) {

    }

    @Override
    public final void onMessage(String message) {
        // Only the ViewModule is null-checked, and the editor module is passed through as given,
        // null included.
        if (viewModule != null) {
            viewModule.sendToEditor(editorModule);
        }
    }

    @Override
    public final void onRawTextMessage(byte[] payload) {

    }

    @Override
    public final void onBinaryMessage(byte[] payload) {

    }
}
