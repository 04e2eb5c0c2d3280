/*
 * Draws a grey full ring with a blue round-capped arc over it, whose sweep is progress out of 100.
 * Both strokes are 6 dp wide and sit inside the padding, and setProgress clamps the value and
 * redraws.
 */
package com.obvifen.hitching.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring whose arc, from 12 o'clock clockwise, shows progress out of 100. */
public class CircleProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 6 dp to pixels by the screen density, so at density 2 the stroke is 12 px.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(0xFFE5E5E5);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF1CA6E8);
    }

    /** 0..100; values outside are clamped. */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = backPaint.getStrokeWidth() / 2;
        // Insets the oval by half the stroke, because a stroke is centred on the oval's edge and
        // would otherwise be clipped by the view's bounds.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // Angle 0 is 3 o'clock, so -90 starts at 12 o'clock; progress 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, progressPaint);
    }
}
