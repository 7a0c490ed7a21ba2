package com.fenlazo.contentfiltering;

/**
 * Utility class to perform string base operations
 */
public class StringUtil {

    /**
     * Concatenates elements of a string array into a single string separated by a delimiter.
     *
     * @param array     String array to concatenate.
     * @param delimiter Delimiter to separate elements in the resulting string.
     * @return Single string consisting of all elements concatenated with the delimiter interspersed between them.
     */
    public static String join(String[] array, String delimiter) {
        String result;
        // A null array throws NullPointerException here. Null elements are appended as "null".
        int size = array.length;
        if (size == 0) {
            result = "";
        } else {
            // The first element goes in without a delimiter, so n elements give n-1 delimiters:
            // ["a","b","c"] with "," gives "a,b,c".
            StringBuilder sb = new StringBuilder();
            sb.append(array[0]);
            for (int i = 1; i < size; i++) {
                sb.append(delimiter).append(array[i]);
            }

            result = sb.toString();
        }
        return result;
    }

}
