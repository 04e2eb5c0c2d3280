/*
 * Checks the form rules used by the screens: mobile number and password validation, and the date
 * and time arithmetic behind the 15-minute departure window.
 */
package com.obvifen.hitching.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FormRulesTest {

    @Test
    public void mobileNumberIsElevenDigitsStartingWith13To19() {
        assertTrue(SystemUtils.isMobileNO("13800138000"));
        assertTrue(SystemUtils.isMobileNO("19912345678"));
        // A second digit of 2 is out of range; 10 or 12 digits, a letter, an empty string and null
        // are all refused.
        assertFalse(SystemUtils.isMobileNO("12800138000"));
        assertFalse(SystemUtils.isMobileNO("1380013800"));
        assertFalse(SystemUtils.isMobileNO("138001380001"));
        assertFalse(SystemUtils.isMobileNO("1380013800a"));
        assertFalse(SystemUtils.isMobileNO(""));
        assertFalse(SystemUtils.isMobileNO(null));
    }

    @Test
    public void passwordIsEightToTwentyLettersAndDigitsMixed() {
        assertTrue(Validator.isPassword("abcd1234"));
        assertTrue(Validator.isPassword("A1r4J2o8K4t5Q9q5Q4v0"));
        // 7 and 21 characters fall outside 8 to 20. Letters only or digits only are refused, and
        // so are a space and an underscore.
        assertFalse(Validator.isPassword("abc1234"));
        assertFalse(Validator.isPassword("A1z7J5p4S7h7O2z9R6b6q"));
        assertFalse(Validator.isPassword("abcdefgh"));
        assertFalse(Validator.isPassword("12345678"));
        assertFalse(Validator.isPassword("abcd 1234"));
        assertFalse(Validator.isPassword("abcd_1234"));
        assertFalse(Validator.isPassword(null));
    }

    @Test
    public void departureWindowEndsFifteenMinutesLater() {
        assertEquals("2020-03-08 09:25", SystemUtils.addDate("2020-03-08 09:10", 15));
        // 2020 is a leap year, so 23:55 on 29 February plus 15 minutes rolls over to 1 March.
        assertEquals("2020-03-01 00:10", SystemUtils.addDate("2020-02-29 23:55", 15));
        assertEquals("09:25", SystemUtils.addTime("09:10", 15));
        // addTime wraps past midnight and drops the day.
        assertEquals("00:10", SystemUtils.addTime("23:55", 15));
        assertEquals("05", SystemUtils.addZero(5));
        assertEquals("12", SystemUtils.addZero(12));
    }
}
