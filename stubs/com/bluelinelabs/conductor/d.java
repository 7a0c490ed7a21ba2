// Stand-in for Conductor's Controller under its obfuscated name d (holds RetainViewMode as b and LifecycleListener as a_2); written from the app's calls.
package com.bluelinelabs.conductor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Unlike Conductor's Controller, this class carries nothing but these two nested types.
 */
public abstract class d {

    /** What happens to a controller's view when it is detached (Controller.RetainViewMode). */
    public enum b {
        RELEASE_DETACH,
        RETAIN_DETACH
    }

    /** Callbacks around a controller's lifecycle (Controller.LifecycleListener). */
    public abstract static class a_2 {
        public void preCreateView(Controller controller) {}
        public void postCreateView(Controller controller, View view) {}
        public void preAttach(Controller controller, View view) {}
        public void postAttach(Controller controller, View view) {}
        public void preDetach(Controller controller, View view) {}
        public void postDetach(Controller controller, View view) {}
        public void preDestroyView(Controller controller, View view) {}
        public void postDestroyView(Controller controller) {}
        public void preDestroy(Controller controller) {}
        public void postDestroy(Controller controller) {}
        public void onChangeStart(Controller controller, ControllerChangeHandler changeHandler, ControllerChangeType changeType) {}
        public void onChangeEnd(Controller controller, ControllerChangeHandler changeHandler, ControllerChangeType changeType) {}
        public void onSaveInstanceState(Controller controller, Bundle outState) {}
        public void onRestoreInstanceState(Controller controller, Bundle savedInstanceState) {}
        public void preContextAvailable(Controller controller) {}
        public void postContextAvailable(Controller controller, Context context) {}
    }
}
