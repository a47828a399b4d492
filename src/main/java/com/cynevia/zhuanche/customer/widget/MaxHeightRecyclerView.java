/*
 * Reads android:maxHeight once in the constructor. onMeasure rewrites the height spec before the
 * RecyclerView measures, so the list wraps its rows but stops at that height. A missing attribute
 * gives 0, which leaves the specs untouched.
 */
package com.cynevia.zhuanche.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that grows with its content up to android:maxHeight and scrolls beyond it. Without
 * the attribute it measures like a plain RecyclerView.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int mode = View.MeasureSpec.getMode(heightSpec);
        int size = View.MeasureSpec.getSize(heightSpec);
        // An exact height within the limit is kept; anything else is capped at maxHeight.
        if (maxHeight > 0 && (mode != View.MeasureSpec.EXACTLY || size > maxHeight)) {
            // With maxHeight 300: EXACTLY 200 is kept; EXACTLY 500 and AT_MOST 400 both become
            // AT_MOST 300; UNSPECIFIED becomes AT_MOST 300.
            int limit = mode == View.MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            // AT_MOST lets a short list take less than the limit.
            heightSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
