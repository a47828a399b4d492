/*
 * Reserves divider space to the right of and below each grid cell, worked out from its adapter
 * position, then draws the theme's divider into those strips. Both callbacks use the same
 * last-column and last-row tests, so the space and the lines agree. The tests treat every item as
 * one cell, filled row by row.
 */
package com.cynevia.zhuanche.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid divider using the theme's list divider: a line right of every cell but the last column and
 * below every cell but the last row. Without a GridLayoutManager the list counts as one column.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager counts as one column, so every cell is in the last column and
        // only horizontal lines appear.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private int size() {
        // Thickness is the larger intrinsic side of the drawable, at least 1 pixel, because a
        // drawable without its own size reports -1 for both sides.
        return Math.max(1, Math.max(divider.getIntrinsicHeight(), divider.getIntrinsicWidth()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (divider == null || position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int span = spanCount(parent);
        int count = state.getItemCount();
        // With span 3, positions 2, 5 and 8 are in the last column; for position 5, (5 + 1) % 3 ==
        // 0.
        boolean lastColumn = (position + 1) % span == 0;
        // Compares the cell's row with the row of the last item. With 7 items and span 3, the last
        // row is (7 - 1) / 3 = 2, so position 6 is in it and position 4, in row 1, is not.
        boolean lastRow = position / span == (count - 1) / span;
        outRect.set(0, 0, lastColumn ? 0 : size(), lastRow ? 0 : size());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int span = spanCount(parent);
        int count = state.getItemCount();
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if ((position + 1) % span != 0) {
                // A vertical strip to the right of the cell, as tall as the cell.
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
                divider.draw(c);
            }
            if (position / span != (count - 1) / span) {
                // The horizontal strip runs size pixels past the cell's right edge, so it also
                // fills the corner where it meets the vertical strip.
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size);
                divider.draw(c);
            }
        }
    }
}
