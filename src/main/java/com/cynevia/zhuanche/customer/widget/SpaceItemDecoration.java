/*
 * getItemOffsets reserves lineSize pixels after each item, to its right when orientation is 0 and
 * below it otherwise. onDraw paints into that same space at each attached child's trailing edge,
 * spanning the list's padded cross size minus both margins. Both methods compare against State's
 * item count to leave the last item without a gap.
 */
package com.cynevia.zhuanche.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线. Leaves a thin gap after every item but the last and draws a line in it, inset by
 * startMargin and endMargin pixels. Orientation 1 (VERTICAL) lays lines between rows, 0
 * (HORIZONTAL) between columns.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int startMargin;
    private final int endMargin;
    private final int lineSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpaceItemDecoration(Context context, int orientation, int startMargin, int endMargin) {
        this.orientation = orientation;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        // Half a dp, but never thinner than one pixel.
        lineSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position get no gap, like the last item, so the list ends
        // flush.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == 0) {
            outRect.set(0, 0, lineSize, 0);
        } else {
            outRect.set(0, 0, 0, lineSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int last = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= last) {
                continue;
            }
            if (orientation == 0) {
                // Adding the translation keeps the line attached to its item while the item
                // animates.
                float left = child.getRight() + child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop() + startMargin, left + lineSize,
                        parent.getHeight() - parent.getPaddingBottom() - endMargin, paint);
            } else {
                float top = child.getBottom() + child.getTranslationY();
                c.drawRect(parent.getPaddingLeft() + startMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - endMargin, top + lineSize, paint);
            }
        }
    }
}
