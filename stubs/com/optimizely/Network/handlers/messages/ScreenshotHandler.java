// Stand-in for Optimizely's screenshot handler: sends a screenshot to the editor.
package com.optimizely.Network.handlers.messages;

import com.optimizely.Network.ScreenshotManager;

import org.json.JSONObject;

public final class ScreenshotHandler extends JsonMessageHandler {
    private final ScreenshotManager screenshot;

    public ScreenshotHandler(ScreenshotManager screenshot) {
        this.screenshot = screenshot;
    }

    @Override
    void handle(JSONObject message) {
        if (screenshot != null) {
            screenshot.sendScreenshot();
        }
    }
}
