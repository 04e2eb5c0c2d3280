/*
 * Null-safe list size, so callers can test for emptiness without a null check.
 */
package com.obvifen.hitching.utils;

import java.util.List;

public class ListUtils {

    /** Size of a list, 0 for null. */
    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
