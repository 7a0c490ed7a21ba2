// Stand-in for Optimizely's live VariableManager: variable values, reported to the editor.
package com.optimizely.variables;

import com.optimizely.Optimizely;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class VariableManager {
    private final Optimizely optimizely;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public VariableManager(Optimizely optimizely) {
        this.optimizely = optimizely;
    }

    public synchronized void setValue(String name, Object value) {
        values.put(name, value);
    }

    public synchronized Object getValue(String name) {
        return values.get(name);
    }

    public void sendVariables() {
        Map<String, Object> message = new HashMap<>();
        message.put("type", "variables");
        synchronized (this) {
            message.put("variables", new LinkedHashMap<>(values));
        }
        if (optimizely.editorModule != null) {
            optimizely.editorModule.sendMap(message);
        }
    }
}
