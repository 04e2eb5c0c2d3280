/*
 * Blank test that scans the characters and stops at the first one that is not whitespace.
 */
package com.obvifen.hitching.utils;

public class StringUtils {

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence cs) {
        if (cs == null) {
            return true;
        }
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
