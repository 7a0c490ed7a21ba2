package com.fenlazo.util.java;

import java.util.regex.Pattern;

/**
 * String utilities.
 */
public final class StrUtil {

    /**
     * An optional prefix of 1, +1 or + is followed by exactly 10 or 12 digits, captured in group
     * 1.
     */
    private static final Pattern PHONE_NUMBER_PATTERN = Pattern.compile("(?:1|\\+1|\\+)?(\\d{10}|\\d{12})");

    /**
     * Convenience method for spaces.
     *
     * @param s the string to pad
     * @param width the width, negative to pad on the left
     * @return the padded string
     */
    public static String padSpaces(String s, int width) {
        return pad(s, width, ' ');
    }

    /**
     * Pad a string to given width with pad characters. If width is positive pad
     * on the right. If width is negative pad on the left. If the string is the
     * given size or is larger only then it is returned as is. Otherwise, a new
     * string of the given size is returned.
     * @param s the string to pad
     * @param absWidth the width, negative to pad on the left
     * @param padChar the pad character
     * @return the padded string
     */
    public static String pad(String s, int absWidth, char padChar) {
        // s must be non-null.
        int inLength = s.length();
        boolean padLeft = false;
        int width = absWidth;
        // Negating Integer.MIN_VALUE overflows and stays negative, so that width returns s
        // unchanged. Example: pad("7", -3, '0') gives "007".
        if (absWidth < 0) {
            padLeft = true;
            width = -absWidth;
        }

        if (inLength >= width) {
            return s;
        }

        // Make a string of pad characters
        char[] buf = new char[width - inLength];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = padChar;
        }

        String padding = new String(buf);
        if (padLeft) {
            return padding + s;
        } else {
            return s + padding;
        }
    }

    public static boolean isEmpty(String str) {
        // Null, empty and all-blank strings count as empty. trim() strips every character up to
        // and including space.
        return ((str == null) || (str.trim().length() == 0));
    }

    /**
     *  Does a quick check to see if this is an ascii character (range from 0x20 to 0x7E).
     */
    public static boolean isRoman(int c) {
        // The range 0x20..0x7E is inclusive. Tab, newline and DEL give false.
        if (c < 0x20 || c > 0x7e) {
            return false;
        }
        else {
            return true;
        }
    }

    public static boolean hasNonWhitespace(String s) {
        // Null and the empty string both give false.
        if (s == null) {
            return false;
        }

        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
