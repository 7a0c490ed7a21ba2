// Alias of the support library's android.support.transition.Transition under its obfuscated name.
package android.support.transition;

public abstract class u extends Transition {
}
