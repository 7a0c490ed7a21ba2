/*
 * Marker interface with no methods, implemented by both abstract histogram bases.
 */
package com.fenlazo.util.android.histogram;

public interface EventHistogram {
}
