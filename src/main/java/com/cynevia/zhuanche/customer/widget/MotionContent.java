/*
 * Lets a LinearLayout act as a drag handle. onInterceptTouchEvent leaves a touch to the children
 * until it moves past the touch slop vertically, then takes it over. From then on, onTouchEvent
 * reports each move as a delta and the lift or cancel as a release. downY, lastY and dragging are
 * shared by both methods and reset on every ACTION_DOWN. All positions are raw screen coordinates,
 * so moving the sheet under the finger does not distort the deltas.
 */
package com.cynevia.zhuanche.customer.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Drag handle of the call-car sheet. A vertical drag reports each step to the MotionListener (dy
 * is positive while the finger moves down) and onRelease when the finger lifts; a tap stays a
 * click. animateListHeight moves a list's height between two values.
 */
public class MotionContent extends LinearLayout {

    /**
     * Pixels a finger may move before a touch counts as a drag.
     */
    private final int touchSlop;
    private MotionListener moveListener;
    private float downY;
    /**
     * Y of the last reported move; each onMove delta is measured from it.
     */
    private float lastY;
    private boolean dragging;

    public MotionContent(Context context) {
        this(context, null);
    }

    public MotionContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMoveListener(MotionListener listener) {
        this.moveListener = listener;
    }

    /**
     * Animates list's layout height from one value to the other. A negative duration counts as 0.
     */
    public void animateListHeight(final View list, int fromHeight, int toHeight, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        // ValueAnimator.setDuration throws on a negative duration, hence the clamp.
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams lp = list.getLayoutParams();
            // Each frame writes the height and sets the params back, so the list is laid out again
            // at the new height.
            lp.height = (Integer) animation.getAnimatedValue();
            list.setLayoutParams(lp);
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only vertical distance counts. lastY starts here, so the movement used up inside
                // the slop is not reported to the listener.
                if (Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getRawY();
                    // Returning true sends the rest of the gesture to onTouchEvent, and the child
                    // receives a cancel.
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                dragging = false;
                // Claiming the down is needed to receive the moves and the up when no child took
                // the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The same slop test, for touches that reach this view directly. Here the first
                // delta includes the slop: a down at 500 and a move to 520 with a slop of 16
                // report onMove(20).
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    if (moveListener != null) {
                        moveListener.onMove(y - lastY);
                    }
                    lastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (moveListener != null) {
                        moveListener.onRelease();
                    }
                } else {
                    // A touch without a drag is a tap and runs the view's click listener.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag still gets onRelease, so the listener can settle the sheet; a
                // cancelled tap is not a click.
                if (dragging) {
                    dragging = false;
                    if (moveListener != null) {
                        moveListener.onRelease();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface MotionListener {
        void onMove(float dy);

        void onRelease();
    }
}
