// Stand-in for MPAndroidChart 3.1's IndexAxisValueFormatter (not served on Maven Central): value i shows the i-th label.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/**
 * Only a Collection constructor here; the library also takes a String array.
 */
public class IndexAxisValueFormatter extends ValueFormatter {

    private final String[] mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < mValues.length ? mValues[index] : "";
    }
}
