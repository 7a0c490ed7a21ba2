/*
 * Constants run from least logging to most: NONE, WINDOWS_ONLY, ALL.
 */
package com.fenlazo.contentfiltering.logging;

/**
 * How much of the accessibility traffic the library logs: nothing, window changes only, or every
 * event.
 */
public enum LogLevel {
    NONE,
    WINDOWS_ONLY,
    ALL
}
