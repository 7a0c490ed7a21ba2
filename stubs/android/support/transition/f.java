// Alias of the support library's android.support.transition.ChangeBounds under its obfuscated name.
package android.support.transition;

import android.animation.TimeInterpolator;

public class f extends ChangeBounds {
    /** setDuration, keeping this type for the next call. */
    public f a(long duration) {
        setDuration(duration);
        return this;
    }

    /** setInterpolator, keeping this type for the next call. */
    public f a(TimeInterpolator interpolator) {
        setInterpolator(interpolator);
        return this;
    }
}
