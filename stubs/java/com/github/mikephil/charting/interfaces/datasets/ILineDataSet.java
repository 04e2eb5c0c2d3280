// Stand-in for MPAndroidChart 3.1's ILineDataSet (not served on Maven Central): what the chart reads from a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Only what this stub's chart draws; the library's interface has many more members.
 */
public interface ILineDataSet {
    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    int getCircleColor();

    float getLineWidth();

    boolean isDrawCircleHoleEnabled();

    int getValueTextColor();

    float getValueTextSize();
}
