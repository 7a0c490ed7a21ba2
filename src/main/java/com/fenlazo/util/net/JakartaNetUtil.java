/*
 * Static-only holder; its private constructor throws to forbid instances.
 */
package com.fenlazo.util.net;

public class JakartaNetUtil {
    private JakartaNetUtil() {
        throw new RuntimeException("no instantiation allowed");
    }
}
