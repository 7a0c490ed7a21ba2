/*
 * Immutable pair of a verdict kind and a corrected address; both are public final fields, set once
 * and never checked against each other.
 */
package com.fenlazo.contentfiltering.webshield.engine;

/**
 * One verdict on a URL: its kind and, for a mistyped address, the address meant.
 */
public class UrlCheckResultStructure {

    public enum UrlCheckResult {
        RESULT_UNKNOWN,
        RESULT_OK,
        RESULT_BLOCKED,
        RESULT_TYPO_SQUATTING
    }

    public final UrlCheckResult urlCheckResult;
    public final String correctedUrl;

    public UrlCheckResultStructure(UrlCheckResult urlCheckResult, String correctedUrl) {
        this.urlCheckResult = urlCheckResult;
        this.correctedUrl = correctedUrl;
    }
}
