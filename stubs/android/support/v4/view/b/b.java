// Alias of the support library's android.support.v4.view.animation.FastOutSlowInInterpolator under its obfuscated name.
package android.support.v4.view.b;

import android.support.v4.view.animation.FastOutSlowInInterpolator;

public class b extends FastOutSlowInInterpolator {
}
