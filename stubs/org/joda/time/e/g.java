// Stand-in for Joda-Time's FormatUtils (obfuscated name g), written from the app's calls.
package org.joda.time.e;

public final class g {

    private g() {
    }

    /**
     * The message for text that could not be parsed at the given position.
     */
    public static String v(String text, int errorPosition) {
        // Quotes the whole text; Joda-Time shortens long text with an ellipsis.
        if (errorPosition <= 0) {
            return "Invalid format: \"" + text + '"';
        }
        if (errorPosition >= text.length()) {
            return "Invalid format: \"" + text + "\" is too short";
        }
        return "Invalid format: \"" + text + "\" is malformed at \"" + text.substring(errorPosition) + '"';
    }
}
