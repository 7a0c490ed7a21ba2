/*
 * Declares only a private constructor, so nothing can create or call it.
 */
package com.fenlazo.locator.util;

public final class TimeUtil {

    private TimeUtil() {
        // Util
    }

}
