// Stand-in for Optimizely's setVariable handler: sets a live variable's value.
package com.optimizely.Network.handlers.messages;

import com.optimizely.Optimizely;
import com.optimizely.variables.VariableManager;

import org.json.JSONObject;

public final class SetVariableHandler extends JsonMessageHandler {
    private final VariableManager variables;

    public SetVariableHandler(VariableManager variables, Optimizely optimizely) {
        this.variables = variables;
    }

    @Override
    void handle(JSONObject message) {
        String name = message.optString("variableName", null);
        if (name != null && variables != null) {
            variables.setValue(name, message.opt("value"));
        }
    }
}
