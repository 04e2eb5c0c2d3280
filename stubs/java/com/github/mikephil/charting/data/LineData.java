// Stand-in for MPAndroidChart 3.1's LineData (not served on Maven Central): the data sets and their value bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {
    private final List<ILineDataSet> mDataSets;
    private float mXMin = Float.MAX_VALUE, mXMax = -Float.MAX_VALUE, mYMin = Float.MAX_VALUE, mYMax = -Float.MAX_VALUE;

    /**
     * Bounds are computed once here, so entries added later are not counted; the library
     * recomputes them in notifyDataChanged.
     */
    public LineData(List<ILineDataSet> dataSets) {
        mDataSets = dataSets;
        for (ILineDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }
}
