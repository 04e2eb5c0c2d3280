// Stand-in for MPAndroidChart 3.1's LineChart (not served on Maven Central): a View that keeps its data and draws the lines plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private LineData mData;
    /**
     * Stored but never drawn; MPAndroidChart draws the description text in a corner of the chart.
     */
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * The right axis is kept for callers but never drawn here, while MPAndroidChart draws a right
     * y axis too unless it is disabled.
     */
    private final YAxis mAxisRight = new YAxis();
    /**
     * These flags are stored but no touch handling reads them; MPAndroidChart uses them for
     * highlighting, dragging and scaling.
     */
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        mData = data;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float yMin = mData.getYMin(), yMax = mData.getYMax();
        float pad = (yMax - yMin) * 0.1f;
        if (pad == 0) {
            pad = 1;
        }
        yMin -= pad;
        yMax += pad;
        float xMin = mData.getXMin(), xMax = mData.getXMax();
        float left = dp(16), top = dp(16), right = getWidth() - dp(16);
        float bottom = getHeight() - dp(8) - (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? dp(mXAxis.getTextSize() + 6) : 0);
        if (mLegend.isEnabled() && mLegend.getForm() != Legend.LegendForm.NONE) {
            bottom -= dp(mLegend.getTextSize() + 6);
        }
        if (mAxisLeft.isEnabled()) {
            mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            left += mPaint.measureText(label(mAxisLeft, yMax)) + dp(4);
        }
        float w = right - left, h = bottom - top;
        float xSpan = xMax - xMin == 0 ? 1 : xMax - xMin;

        if (mAxisLeft.isEnabled()) {
            int count = Math.max(2, mAxisLeft.getLabelCount());
            mPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                float value = yMin + (yMax - yMin) * i / (count - 1);
                float y = bottom - h * i / (count - 1);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mPaint.setColor(mAxisLeft.getGridColor());
                    canvas.drawLine(left, y, right, y, mPaint);
                }
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    mPaint.setColor(mAxisLeft.getTextColor());
                    canvas.drawText(label(mAxisLeft, value), left - dp(4), y, mPaint);
                }
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mPaint.setColor(mAxisLeft.getAxisLineColor());
                canvas.drawLine(left, top, left, bottom, mPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1;
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            float labelY = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? top - dp(4) : bottom + dp(mXAxis.getTextSize() + 4);
            for (float v = xMin; v <= xMax; v += step) {
                float x = left + w * (v - xMin) / xSpan;
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(mXAxis.getGridColor());
                    canvas.drawLine(x, top, x, bottom, mPaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    mPaint.setColor(mXAxis.getTextColor());
                    canvas.drawText(label(mXAxis, v), x, labelY, mPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(mXAxis.getAxisLineColor());
                canvas.drawLine(left, bottom, right, bottom, mPaint);
            }
        }
        for (ILineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + w * (e.getX() - xMin) / xSpan;
                float y = bottom - h * (e.getY() - yMin) / (yMax - yMin);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + w * (e.getX() - xMin) / xSpan;
                float y = bottom - h * (e.getY() - yMin) / (yMax - yMin);
                mPaint.setColor(set.getCircleColor());
                // Circle sizes are fixed at 4 and 2 dp here; the library takes them from the data
                // set's circle radius and hole radius.
                canvas.drawCircle(x, y, dp(4), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(2), mPaint);
                }
                mPaint.setColor(set.getValueTextColor());
                // Values print through String.valueOf, so 3 shows as "3.0"; MPAndroidChart formats
                // them through a value formatter.
                canvas.drawText(String.valueOf(e.getY()), x, y - dp(6), mPaint);
            }
        }
        if (mLegend.isEnabled() && mLegend.getForm() != Legend.LegendForm.NONE) {
            float x = dp(16), y = getHeight() - dp(8);
            mPaint.setTextSize(dp(mLegend.getTextSize()));
            mPaint.setTextAlign(Paint.Align.LEFT);
            for (ILineDataSet set : mData.getDataSets()) {
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, y - dp(8), x + dp(8), y, mPaint);
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(set.getLabel(), x + dp(12), y, mPaint);
                x += dp(20) + mPaint.measureText(set.getLabel());
            }
        }
    }

    private static String label(com.github.mikephil.charting.components.AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value)
                : String.valueOf(Math.round(value * 10) / 10f);
    }
}
