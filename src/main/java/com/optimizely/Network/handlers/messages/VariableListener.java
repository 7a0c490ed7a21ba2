/*
 * Answers every incoming text message by having the VariableManager send its variables to the
 * editor; open and close do nothing, and raw or binary frames raise UnknownError.
 */
package com.optimizely.Network.handlers.messages;

import com.optimizely.Network.websocket.WebSocket;
import com.optimizely.variables.VariableManager;

/**
 * The VariableListener handle sending variables over to the Editor
 */

public final class VariableListener implements WebSocket.Listener {

	private final VariableManager target;
	
	public VariableListener(VariableManager target) {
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
	    // Message content is ignored, and with no null check here a null target throws
	    // NullPointerException.
	    target.sendVariables();
    }

    @Override
    public final void onRawTextMessage(byte[] payload) {
        throw new UnknownError("VariableListener doesn't support onRawTextMessage");
    }

    @Override
    public final void onBinaryMessage(byte[] payload) {
        throw new UnknownError("VariableListener doesn't support onBinaryMessage");
    }
}
