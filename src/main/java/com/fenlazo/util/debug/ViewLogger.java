/*
 * Builds indent strings of one tab per level; a level of zero or less gives an empty string.
 */
package com.fenlazo.util.debug;

public class ViewLogger {
    private static String getIndent(int level)
    {
        StringBuilder sb = new StringBuilder();
        while(level-- > 0) {
            sb.append("\t");
        }
        return sb.toString();
    }


}
