// Stand-in for Optimizely's setViewProperty handler: applies a property change to a view.
package com.optimizely.Network.handlers.messages;

import com.optimizely.Optimizely;
import com.optimizely.ViewModule;

import org.json.JSONObject;

public final class SetViewPropertyHandler extends JsonMessageHandler {
    private final ViewModule viewModule;

    public SetViewPropertyHandler(Optimizely optimizely, ViewModule viewModule) {
        this.viewModule = viewModule;
    }

    @Override
    void handle(JSONObject message) {
        if (viewModule != null) {
            viewModule.setViewProperty(message.optString("viewId", null), message.optString("property", null),
                    message.optJSONObject("options") != null ? message.optJSONObject("options") : message);
        }
    }
}
