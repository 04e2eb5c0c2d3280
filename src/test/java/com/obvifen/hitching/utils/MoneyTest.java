/*
 * Pins the rounding of BigDecimalUtils and Price to two decimals, half up, and Price's treatment
 * of missing values as zero.
 */
package com.obvifen.hitching.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MoneyTest {

    @Test
    public void bigDecimalUtilsRoundsHalfUpAtTheGivenScale() {
        // 1.004 + 0.001 = 1.005, which rounds half up to 1.01; results keep the full scale, as in
        // 25.50.
        assertEquals("1.01", BigDecimalUtils.add("1.004", "0.001", 2));
        assertEquals("25.50", BigDecimalUtils.add("22.5", "2", "1", 2));
        assertEquals("7.50", BigDecimalUtils.sub("30", "22.5", 2));
        // 1.25 × 1.1 = 1.375, which rounds to 1.38.
        assertEquals("1.38", BigDecimalUtils.mul("1.25", "1.1", 2));
        assertEquals("3.33", BigDecimalUtils.div("10", "3", 2));
        assertEquals("1.50", BigDecimalUtils.div("1500", "1000", 2));
        // The double 2.675 is stored just below 2.675, so the expected 2.68 means rounding works
        // on its decimal form.
        assertEquals(2.68, BigDecimalUtils.round(2.675, 2), 0);
        assertTrue(BigDecimalUtils.compare("2.01", "2"));
        // compare gives true only when the first value is larger; 2.0 and 2.00 are equal, so it
        // gives false.
        assertFalse(BigDecimalUtils.compare("2.0", "2.00"));
    }

    @Test
    public void priceSumsFaresAndShowsCents() {
        // Carpool price plus thanks fee, as the order lists show it.
        double total = Price.formatDouble("20.1") + Price.formatDouble("5.2");
        // 20.1 + 5.2 as doubles is not exactly 25.3, yet formatStr still shows 25.30.
        assertEquals("25.30", Price.formatStr(total + ""));
        assertEquals(1.01, Price.formatDouble("1.005"), 0);
        assertEquals("25.00", Price.formatStr("25.0"));
    }

    @Test
    public void priceTreatsMissingValuesAsZero() {
        assertEquals(0.0, Price.formatDouble(null), 0);
        assertEquals(0.0, Price.formatDouble(""), 0);
        assertEquals(0.0, Price.formatDouble("null"), 0);
        assertEquals("0.00", Price.formatStr(null));
        assertEquals("5.00", Price.formatStr(Price.formatDouble(null) + Price.formatDouble("5") + ""));
    }
}
