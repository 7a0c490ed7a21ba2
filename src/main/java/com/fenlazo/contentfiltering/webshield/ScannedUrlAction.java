/*
 * Past-tense record of a scanned URL's outcome, kept separate from UrlAction, which holds the
 * decision.
 */
package com.fenlazo.contentfiltering.webshield;

/**
 * What was done with a scanned URL.
 */
public enum ScannedUrlAction {
    ALLOWED,
    BLOCKED
}
