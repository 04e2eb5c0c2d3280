/*
 * Checks a password's shape: 8 to 20 letters and digits with at least one of each, so "abc12345"
 * passes and "abcdefgh" fails.
 */
package com.obvifen.hitching.utils;

public class Validator {

    /** 8-20 characters of letters and digits, holding at least one of each. */
    public static boolean isPassword(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,20}$");
    }
}
