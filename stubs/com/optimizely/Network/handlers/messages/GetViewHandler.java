// Stand-in for Optimizely's GetView handler: sends the current view hierarchy to the editor.
package com.optimizely.Network.handlers.messages;

import com.optimizely.Optimizely;
import com.optimizely.OptimizelyEditorModule;
import com.optimizely.ViewModule;

import org.json.JSONObject;

public final class GetViewHandler extends JsonMessageHandler {
    private final Optimizely optimizely;
    private final ViewModule viewModule;
    private final OptimizelyEditorModule editorModule;

    public GetViewHandler(Optimizely optimizely, ViewModule viewModule, OptimizelyEditorModule editorModule) {
        this.optimizely = optimizely;
        this.viewModule = viewModule;
        this.editorModule = editorModule;
    }

    @Override
    void handle(JSONObject message) {
        if (viewModule != null && viewModule.getCurrentRootView() != null) {
            viewModule.sendViewHierarchy(viewModule.getCurrentRootView(), optimizely, viewModule, editorModule);
        }
    }
}
