// Alias of the support library's android.support.transition.TransitionManager under its obfuscated name: forwards the static.
package android.support.transition;

import android.view.ViewGroup;

public class w extends TransitionManager {
    /** TransitionManager.beginDelayedTransition */
    public static void a(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
