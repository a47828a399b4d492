/*
 * Position is held as currentItem plus offset, and onDraw places row i at centre + (i -
 * currentItem) * rowHeight + offset. Every movement, from finger moves or from the Scroller in
 * computeScroll, goes through scrollBy, which folds whole rows of offset into currentItem via
 * setCurrentItem so listeners hear each step. When no finger is down and offset is non-zero,
 * computeScroll calls settle, which scrolls the leftover offset back to zero. Row height is the
 * padded height divided by visibleItems once laid out, with 44 dp as both the fallback and the
 * height onMeasure asks for.
 */
package com.cynevia.zhuanche.customer.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.cynevia.zhuanche.customer.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: a vertical picker showing visibleItems rows of the adapter with the current item in
 * the middle between two lines. Dragging or flinging moves the selection and the wheel settles on
 * the nearest row; every change of the current item is passed to the changing listeners.
 */
public class WheelView extends View {

    /**
     * Settle animation length in milliseconds.
     */
    private static final int SETTLE_DURATION = 200;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    /**
     * Rows that fit the height; onMeasure asks for this many default rows, and itemHeight divides
     * the real height by it.
     */
    private int visibleItems = 5;
    /**
     * Pixels the rows are moved from their resting place, positive when moved down. Kept within
     * half a row by scrollBy.
     */
    private int offset;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int defaultItemHeight;
    private final Scroller scroller;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastY;
    /**
     * Scroller position already applied, so each frame passes only the change since the previous
     * one to scrollBy.
     */
    private int lastScrollY;
    /**
     * True from down until up or cancel; while set, computeScroll does not settle, so a held
     * finger may rest between rows.
     */
    private boolean touching;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17,
                getResources().getDisplayMetrics()));
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        defaultItemHeight = Math.round(44 * getResources().getDisplayMetrics().density);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Swaps the items and keeps the current index, which the caller re-selects if it falls outside
     * the new range. A scroll in progress carries on over the new items.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    /**
     * @param resource a colour or drawable resource painted behind the rows
     */
    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the item, clamped to the adapter's range. Nothing happens without items.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        // The offset is zeroed here, so scrollBy saves and restores its computed offset around
        // this call.
        offset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // A copy is iterated so a listener may add listeners during its callback.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int itemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // 300 px of padded height with 5 visible rows gives 60 px rows; before layout, the height
        // is 0 and 44 dp is used.
        return height > 0 && visibleItems > 0 ? height / visibleItems : defaultItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = defaultItemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, linePaint);

        int count = itemsCount();
        // One extra row beyond each half is drawn so rows sliding in from the edges already
        // appear; with 5 visible rows, currentItem - 3 to currentItem + 3 are drawn, and the clip
        // keeps them inside the padding.
        int half = visibleItems / 2 + 1;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            float y = centerY + (i - currentItem) * itemHeight + offset;
            // Rows fade with their distance from the centre line.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half + 0.5f)));
            // Only the row within half a row of the centre gets the selected colour; setAlpha
            // afterwards replaces that colour's alpha.
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? 0xFF333333 : 0xFF999999);
            // With 60 px rows and half 3, a row 120 px away gets distance 120 / 210 ≈ 0.571 and
            // alpha round(255 * (1 - 0.4)) = 153.
            textPaint.setAlpha(Math.round(255 * (1f - distance * 0.7f)));
            canvas.drawText(viewAdapter.getItemText(i).toString(), centerX, y + baseline, textPaint);
        }
        canvas.restore();
    }

    /**
     * Moves the rows by dy pixels, stepping the current item each time the offset passes half a
     * row. The first and last items cannot be pulled past the centre; returns false when such an
     * end stopped the move.
     */
    private boolean scrollBy(int dy) {
        int count = itemsCount();
        if (count == 0) {
            return false;
        }
        int itemHeight = itemHeight();
        int item = currentItem;
        // With 60 px rows, currentItem 4 and offset 20, a drag of +25 makes 45, which is past 30,
        // so item becomes 3 and offset -15.
        offset += dy;
        while (offset > itemHeight / 2 && item > 0) {
            item--;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2 && item < count - 1) {
            item++;
            offset += itemHeight;
        }
        // At an end the loops stop stepping, so any remaining offset pointing past it is dropped;
        // on item 0 an offset of 10 becomes 0 and false is returned.
        boolean blocked = (item == 0 && offset > 0) || (item == count - 1 && offset < 0);
        if (blocked) {
            offset = 0;
        }
        int keep = offset;
        setCurrentItem(item);
        offset = keep;
        invalidate();
        return !blocked;
    }

    private void settle() {
        lastScrollY = 0;
        // The scroll runs from 0 to -offset, matching lastScrollY = 0; an offset of 18 is walked
        // back through -18 px over SETTLE_DURATION.
        scroller.startScroll(0, 0, 0, -offset, SETTLE_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // A move stopped at an end finishes the scroller at once; scrollBy has already zeroed
            // the offset, so no settle follows.
            if (!scrollBy(y - lastScrollY)) {
                scroller.forceFinished(true);
            }
            lastScrollY = y;
            // computeScroll runs during drawing, so requesting another frame keeps the scroller
            // advancing.
            postInvalidateOnAnimation();
        } else if (!touching && offset != 0) {
            // A drag or fling that stopped between rows settles on the nearest one.
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or settle so the wheel follows the finger from where
                // it is.
                scroller.forceFinished(true);
                touching = true;
                lastY = event.getY();
                // Keeps scrolling parents from taking the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(Math.round(event.getY() - lastY));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second; the tracker is recycled and nulled so the next
                // gesture obtains a fresh one.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = Math.round(velocityTracker.getYVelocity());
                velocityTracker.recycle();
                velocityTracker = null;
                touching = false;
                if (Math.abs(velocity) > minFlingVelocity) {
                    lastScrollY = 0;
                    // Flings from 0 with effectively unbounded limits; computeScroll feeds
                    // progress to scrollBy, which stops at the first or last item, and the settle
                    // branch aligns the row once the fling ends between rows.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    settle();
                }
                break;
        }
        // Claiming every event keeps the whole gesture in this view.
        return true;
    }
}
