package com.auth0.android.jwt;

// Alias: obfuscated name of jwtdecode's BaseClaim, the claim that holds no value.
public class a_2 extends BaseClaim {
}
