/*
 * Draws a row of rounded page markers, one per page of the first sibling ViewPager that has an
 * adapter; the current marker is wider and in the accent colour. The view does not listen to the
 * pager: the caller passes each new page to setCurrentPosition, which redraws. The row is
 * recomputed and centred on every draw.
 */
package com.cynevia.zhuanche.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Page dots for the ViewPager beside it in the same parent: one dot per page, the current one
 * drawn as a wider accent bar. The page count is read from that pager's adapter at draw time.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int currentPosition;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * There is no range check: a position outside 0..count - 1 leaves every marker at the normal
     * width.
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        invalidate();
    }

    /**
     * Looks up the sibling pager on each call. Returns 0 when the view has no ViewGroup parent or
     * no sibling pager has an adapter, and onDraw then draws nothing.
     */
    private int pageCount() {
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof ViewPager && ((ViewPager) child).getAdapter() != null) {
                    return ((ViewPager) child).getAdapter().getCount();
                }
            }
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(6 * getResources().getDisplayMetrics().density);
        // Width comes from the parent's spec; height is the 6dp marker plus vertical padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float dot = 6 * density;
        float selected = 16 * density;
        float gap = 6 * density;
        // Row width is count - 1 normal markers with their gaps plus the wide one. At density 2
        // with 4 pages that is 3 * (12 + 12) + 32 = 104, so x starts at (width - 104) / 2.
        float total = (count - 1) * (dot + gap) + selected;
        float x = (getWidth() - total) / 2f;
        // Centres the markers vertically in the view.
        float top = (getHeight() - dot) / 2f;
        for (int i = 0; i < count; i++) {
            float width = i == currentPosition ? selected : dot;
            paint.setColor(i == currentPosition ? 0xFF2B7BF0 : 0xFFCCCCCC);
            rect.set(x, top, x + width, top + dot);
            // The corner radius is half the height, so normal markers are circles and the current
            // one is a pill.
            canvas.drawRoundRect(rect, dot / 2, dot / 2, paint);
            // Steps by the width just drawn, so markers after the wide one shift right by its
            // extra width.
            x += width + gap;
        }
    }
}
