/*
 * Declares the public class Tone, which has no members.
 */
package com.fenlazo.util.android;

public class Tone {
}
