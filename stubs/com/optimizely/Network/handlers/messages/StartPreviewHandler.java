// Stand-in for Optimizely's startPreview handler: switches the app into preview mode.
package com.optimizely.Network.handlers.messages;

import com.optimizely.Optimizely;
import com.optimizely.OptimizelyEditorModule;

import org.json.JSONObject;

public final class StartPreviewHandler extends JsonMessageHandler {
    private final OptimizelyEditorModule editorModule;

    public StartPreviewHandler(Optimizely optimizely, OptimizelyEditorModule editorModule) {
        this.editorModule = editorModule;
    }

    @Override
    void handle(JSONObject message) {
        if (editorModule.getPreviewManager() != null) {
            editorModule.getPreviewManager().enterPreviewMode();
        }
    }
}
