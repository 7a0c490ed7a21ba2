// Stand-in for Optimizely's CodeBlockManager: the branch each code block runs, reported to the editor.
package com.optimizely.codeblocks;

import com.optimizely.Optimizely;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CodeBlockManager {
    private final Optimizely optimizely;
    private final Map<String, String> branches = new LinkedHashMap<>();

    public CodeBlockManager(Optimizely optimizely) {
        this.optimizely = optimizely;
    }

    public synchronized void setBranch(String block, String branch) {
        branches.put(block, branch);
    }

    public synchronized String getBranch(String block) {
        return branches.get(block);
    }

    public void sendCodeBlocks() {
        Map<String, Object> message = new HashMap<>();
        message.put("type", "codeBlocks");
        synchronized (this) {
            message.put("blocks", new LinkedHashMap<>(branches));
        }
        if (optimizely.editorModule != null) {
            optimizely.editorModule.sendMap(message);
        }
    }
}
