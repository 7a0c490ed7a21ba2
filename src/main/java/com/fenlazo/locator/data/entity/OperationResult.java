package com.fenlazo.locator.data.entity;

/**
 * Result of checking an operation against the filtering rules; every constant carries a value
 * string that is identical to its own name.
 */
public enum OperationResult {
    ALLOWED_GLOBAL_WHITELIST("ALLOWED_GLOBAL_WHITELIST"),
    ALLOWED_WHITELIST("ALLOWED_WHITELIST"),
    /**
     * Operation blocked because the destination was on the black list.
     */
    BLOCKED_BLOCKLIST("BLOCKED_BLOCKLIST"),
    /**
     * Operation blocked because the destination was of a blocked category.
     */
    BLOCKED_CATEGORY("BLOCKED_CATEGORY"),
    /**
     * Operation blocked because of an existing internet pause.
     */
    BLOCKED_INTERNET_PAUSED("BLOCKED_INTERNET_PAUSED"),
    /**
     * Operation allowed after its transformation to use "safe-search".
     */
    TRANSFORMED_SAFE_SEARCH("TRANSFORMED_SAFE_SEARCH"),
    ALLOWED("ALLOWED");

    private final String value;

    OperationResult(String value) {
        this.value = value;
    }

    /**
     * Returns the stored value, which equals name() for every constant; String.valueOf would only
     * yield "null" if a null value were passed in.
     */
    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
