// Alias of the support library's android.support.v4.view.ViewPropertyAnimatorListener under its obfuscated name.
package android.support.v4.view;

public interface u extends ViewPropertyAnimatorListener {
}
