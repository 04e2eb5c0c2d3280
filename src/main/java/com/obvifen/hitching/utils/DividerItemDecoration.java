/*
 * Reserves a strip after each RecyclerView item and paints it in one color. getItemOffsets makes
 * the room, and onDraw fills that same place for each child on screen. Both checks compare only
 * with RecyclerView.VERTICAL, so any other orientation value is treated as horizontal.
 */
package com.obvifen.hitching.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of sizePx in one color after each item: below it for VERTICAL (1), to its right for
 * HORIZONTAL (0).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public DividerItemDecoration(int orientation) {
        // Default color 0xFFEEEEEE, one pixel wide.
        this(orientation, 0xFFEEEEEE, 1);
    }

    public DividerItemDecoration(int orientation, int color, int sizePx) {
        this.orientation = orientation;
        this.size = sizePx;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // Space is added only below or to the right, so the last item also gets a strip after
            // it.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently attached are drawn; off-screen items need no strip.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                // Drawn from the child's laid-out edges so it fills the gap made in
                // getItemOffsets; e.g. a child with bottom 200 and size 1 fills y from 200 to 201.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
