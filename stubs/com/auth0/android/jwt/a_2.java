// Alias: obfuscated name of jwtdecode's BaseClaim, the claim that holds no value.
package com.auth0.android.jwt;

public class a_2 extends BaseClaim {
}
