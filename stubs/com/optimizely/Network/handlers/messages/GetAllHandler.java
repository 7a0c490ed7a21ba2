// Stand-in for Optimizely's getAll handler: answers with the project and device.
package com.optimizely.Network.handlers.messages;

import com.optimizely.Optimizely;
import com.optimizely.OptimizelyEditorModule;
import com.optimizely.support.Utils2;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class GetAllHandler extends JsonMessageHandler {
    private final Optimizely optimizely;
    private final OptimizelyEditorModule editorModule;

    public GetAllHandler(Optimizely optimizely, OptimizelyEditorModule editorModule) {
        this.optimizely = optimizely;
        this.editorModule = editorModule;
    }

    @Override
    void handle(JSONObject message) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("type", "deviceInfo");
        answer.put("projectId", optimizely.getProjectId());
        answer.put("device", Utils2.getDevice());
        answer.put("androidVersion", Utils2.getAndroidVersion());
        editorModule.sendMap(answer);
    }
}
