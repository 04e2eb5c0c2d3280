// Stand-in for MPAndroidChart 3.1's ValueFormatter (not served on Maven Central).
package com.github.mikephil.charting.formatter;

/**
 * Only getFormattedValue here; the library's axes call getAxisLabel, which defaults to it.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
