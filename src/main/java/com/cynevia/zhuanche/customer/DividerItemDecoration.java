/*
 * getItemOffsets reserves one pixel before every item except the first: above it in a vertical
 * list, to its left otherwise. onDraw paints a one-pixel rectangle into that gap for each visible
 * child, using the shared Paint. The two methods must agree, because the offset makes the room and
 * the drawing fills it.
 */
package com.cynevia.zhuanche.customer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel grey line between the items of a list. Made by its Builder: the orientation of the
 * list (0 horizontal, 1 vertical), whether lines are shown, and whether a line moves with its item
 * while the item is animated (scrolled aside, moved).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final boolean showDivider;
    private final boolean canScroll;
    private final Paint paint = new Paint();

    private DividerItemDecoration(Builder builder) {
        this.orientation = builder.orientation;
        this.showDivider = builder.showDivider;
        this.canScroll = builder.canScroll;
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No gap when dividers are off, and none before the first item, so the list never starts
        // with a line.
        if (!showDivider || parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == 1) {
            outRect.set(0, 1, 0, 0);
        } else {
            outRect.set(1, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (!showDivider) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips the first item, and also children with no adapter position (-1), such as views
            // being removed.
            if (parent.getChildAdapterPosition(child) <= 0) {
                continue;
            }
            if (orientation == 1) {
                // The line sits one pixel above the child's top. Example: with top 200 and
                // translationY 30 during an animation, it is drawn from 229 to 230 when canScroll
                // is set, but stays at 199–200 when it is not.
                float top = child.getTop() + (canScroll ? child.getTranslationY() : 0) - 1;
                // The line spans the list's width inside its left and right padding.
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + 1, paint);
            } else {
                float left = child.getLeft() + (canScroll ? child.getTranslationX() : 0) - 1;
                canvas.drawRect(left, parent.getPaddingTop(), left + 1, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    public static class Builder {
        private final int orientation;
        /**
         * Dividers are shown and follow their items unless the builder is told otherwise.
         */
        private boolean showDivider = true;
        private boolean canScroll = true;

        public Builder(int orientation) {
            this.orientation = orientation;
        }

        public Builder setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
            return this;
        }

        public Builder setCanScroll(boolean canScroll) {
            this.canScroll = canScroll;
            return this;
        }

        public DividerItemDecoration build() {
            return new DividerItemDecoration(this);
        }
    }
}
