/*
 * Reserves a gap under each row but the last, as tall as the divider drawable, and draws the
 * drawable across the list's padded width in that gap. getItemOffsets and onDraw must agree on
 * which rows get a line, so both skip unbound rows and the last adapter position.
 */
package com.cynevia.zhuanche.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider for the elderly car type list: the drawable's height is left below every row but the
 * last and the drawable is drawn across that gap. Starts with the theme's list divider.
 */
public class CarElderlyItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public CarElderlyItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // This is null when the theme defines no list divider; both callbacks then add no gap and
        // draw nothing.
        divider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        // Takes effect on the next layout and draw; null turns the divider off.
        this.divider = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (divider == null || position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int last = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= last) {
                continue;
            }
            // Rounded because drawable bounds are whole pixels. The translation keeps the divider
            // under a row that is moving in an animation.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
