/*
 * Decorates the car type RecyclerView. getItemOffsets leaves lineSize pixels under every row but
 * the last, and onDraw paints a line into that gap unless a neighbouring row is selected.
 * Selection is read from the shared TaxiCarType list passed to the constructor.
 */
package com.cynevia.zhuanche.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynevia.zhuanche.customer.bean.taxi.TaxiCarType;

import java.util.List;

/**
 * Divider for the car type list. Rows are split by a thin line inset 16dp on both sides; a line
 * touching a selected row is left out, because the selected row draws its own highlight. The list
 * is read at draw time, so selection changes show on the next redraw.
 */
public class CallCarRequests extends RecyclerView.ItemDecoration {

    private final List<TaxiCarType> carTypes;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineSize;
    private final int inset;

    public CallCarRequests(Context context, List<TaxiCarType> carTypes) {
        this.carTypes = carTypes;
        float density = context.getResources().getDisplayMetrics().density;
        // Half a dp rounded, never below one pixel: density 3 gives round(1.5) = 2, density 1
        // gives 1, and density 0.75 rounds to 0 and is raised to 1.
        lineSize = Math.max(1, Math.round(density / 2));
        inset = Math.round(16 * density);
        paint.setColor(0xFFE5E5E5);
    }

    private boolean isSelected(int position) {
        // The range check lets onDraw ask about position + 1 without going past the list. It also
        // keeps lookups inside the list if the list is shorter than the adapter.
        return position >= 0 && position < carTypes.size() && carTypes.get(position).isSelected();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
        // The gap does not depend on selection, so rows keep their places when the selection
        // changes and only the line comes or goes.
        outRect.set(0, 0, 0, last ? 0 : lineSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int last = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips rows not bound to an adapter position, the last row (which has no gap), and
            // any line with a selected row above or below it.
            if (position == RecyclerView.NO_POSITION || position >= last
                    || isSelected(position) || isSelected(position + 1)) {
                continue;
            }
            // Adding the translation keeps the line under a row that is being animated.
            float top = child.getBottom() + child.getTranslationY();
            c.drawRect(parent.getPaddingLeft() + inset, top,
                    parent.getWidth() - parent.getPaddingRight() - inset, top + lineSize, paint);
        }
    }
}
