/*
 * Holds the access-token claim name; the private constructor prevents instances.
 */
package com.fenlazo.locator.bizlogic.loginstate;

public final class TokenClaimTags {
    private TokenClaimTags() {}
    
    public static final String GAD = "gad";
}
