// Stand-in for Epoxy's ControllerHelper under its obfuscated name c: the base of the generated *_EpoxyHelper classes.
package com.airbnb.epoxy;

import java.util.List;

public abstract class c<T extends i> {

    /** Puts fresh models in the controller's auto-model fields before each build. */
    public abstract void resetAutoModels();

    protected void validateModelHashCodesHaveNotChanged(T controller) {
        List<n<?>> models = controller.currentModels();
        for (int position = 0; position < models.size(); position++) {
            models.get(position).b("Model has changed since it was added to the controller.", position);
        }
    }
}
