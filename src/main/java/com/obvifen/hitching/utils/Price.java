/*
 * Turns money text from the server into a BigDecimal through toCents, then into a double or a
 * fixed two-decimal string.
 */
package com.obvifen.hitching.utils;

import java.math.BigDecimal;

/**
 * Money values arrive as text from the server. Both methods treat null, empty or non-numeric text
 * as zero and round half-up to cents.
 */
public class Price {

    /** "22.5" gives 22.5, "1.005" gives 1.01, null gives 0. */
    public static double formatDouble(String value) {
        return toCents(value).doubleValue();
    }

    /** Two decimals for display: "25.0" gives "25.00", null gives "0.00". */
    public static String formatStr(String value) {
        // toPlainString avoids exponent form: "1E+3" gives "1000.00".
        return toCents(value).toPlainString();
    }

    private static BigDecimal toCents(String value) {
        BigDecimal b = BigDecimal.ZERO;
        if (value != null) {
            try {
                // trim allows surrounding spaces: " 3.456 " gives 3.46.
                b = new BigDecimal(value.trim());
            } catch (NumberFormatException e) {
                // "", "null" and other non-numbers count as zero.
            }
        }
        return b.setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
