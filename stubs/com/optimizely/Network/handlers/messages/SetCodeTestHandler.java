// Stand-in for Optimizely's setCodeTest handler: picks the branch a code block runs.
package com.optimizely.Network.handlers.messages;

import com.optimizely.Optimizely;
import com.optimizely.codeblocks.CodeBlockManager;

import org.json.JSONObject;

public final class SetCodeTestHandler extends JsonMessageHandler {
    private final CodeBlockManager codeBlocks;

    public SetCodeTestHandler(CodeBlockManager codeBlocks, Optimizely optimizely) {
        this.codeBlocks = codeBlocks;
    }

    @Override
    void handle(JSONObject message) {
        String block = message.optString("blockName", null);
        if (block != null && codeBlocks != null) {
            codeBlocks.setBranch(block, message.optString("branchName", null));
        }
    }
}
