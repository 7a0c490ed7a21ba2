/*
 * Reacts to websocket events for code blocks: any incoming text message, whatever it contains,
 * makes the held CodeBlockManager send its code blocks, open and close do nothing, and raw or
 * binary frames raise UnknownError.
 */
package com.optimizely.Network.handlers.messages;

import com.optimizely.Network.websocket.WebSocket;
import com.optimizely.codeblocks.CodeBlockManager;

/**
 * The CodeBlockListener sends Code Blocks to the Editor
 */

public final class CodeBlockListener implements WebSocket.Listener {
	private final CodeBlockManager target;
    
    public CodeBlockListener(CodeBlockManager target) {
    	this.target = target;
    }

    @Override
    public final void onOpen() {
        
    }

    @Override
    public final void onClose(CloseCode code, String reason) {

    }

    @Override
    public final void onMessage(String message) {
	    // The message text is never read, so every text message triggers a full send, and a null
	    // target throws NullPointerException here.
	    target.sendCodeBlocks();
    }

    @Override
    public final void onRawTextMessage(byte[] payload) {
        throw new UnknownError("CodeBlockListener doesn't support onRawTextMessage");
    }

    @Override
    public final void onBinaryMessage(byte[] payload) {
        throw new UnknownError("CodeBlockListener doesn't support onBinaryMessage");
    }
}
