// Stand-in for Joda-Time's internal parser interface (obfuscated name d), written from the app's calls.
package org.joda.time.e;

public interface d {

    /**
     * Parses text from the position into the bucket; returns the position after the parsed text, or
     * the complement (~) of the position where parsing failed.
     */
    int a(e bucket, String text, int position);
}
