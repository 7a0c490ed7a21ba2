// Stand-in for Optimizely's clearChanges handler: drops the view changes made from the editor.
package com.optimizely.Network.handlers.messages;

import com.optimizely.Optimizely;
import com.optimizely.OptimizelyEditorModule;
import com.optimizely.ViewModule;

import org.json.JSONObject;

public final class ClearChangesHandler extends JsonMessageHandler {
    private final ViewModule viewModule;

    public ClearChangesHandler(Optimizely optimizely, OptimizelyEditorModule editorModule, ViewModule viewModule) {
        this.viewModule = viewModule;
    }

    @Override
    void handle(JSONObject message) {
        if (viewModule != null) {
            viewModule.resetViewChangeHistory();
        }
    }
}
