// Stand-in for Optimizely's changeVariation handler: forces the chosen variation of an experiment.
package com.optimizely.Network.handlers.messages;

import com.optimizely.Optimizely;
import com.optimizely.ViewModule;
import com.optimizely.codeblocks.CodeBlockManager;
import com.optimizely.variables.VariableManager;

import org.json.JSONObject;

public final class ChangeVariationHandler extends JsonMessageHandler {
    private final Optimizely optimizely;
    private final ViewModule viewModule;

    public ChangeVariationHandler(Optimizely optimizely, ViewModule viewModule, CodeBlockManager codeBlocks, VariableManager variables) {
        this.optimizely = optimizely;
        this.viewModule = viewModule;
    }

    @Override
    void handle(JSONObject message) {
        String experimentId = message.optString("experimentId", null);
        String variationId = message.optString("variationId", null);
        if (experimentId != null && variationId != null) {
            Optimizely.forceVariation(variationId, experimentId);
            if (viewModule != null) {
                viewModule.resetViewChangeHistory();
            }
        }
    }
}
