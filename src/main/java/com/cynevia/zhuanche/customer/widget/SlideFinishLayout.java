/*
 * Wraps an activity's content so horizontal swipes that the content cannot consume itself move or
 * finish the activity. attachToActivity must run first, because it sets the activity and
 * contentView that the touch code animates and finishes. onInterceptTouchEvent records the down
 * point and asks detect for a direction on each move; once detect returns RIGHT or LEFT, the
 * gesture is taken from the children. onTouchEvent then drags the content for RIGHT and, on
 * release, slides it off or back, or calls the left-move listener for LEFT. downX, downY and
 * direction are shared by both paths and reset on every down.
 */
package com.cynevia.zhuanche.customer.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's content to follow horizontal swipes that the content cannot scroll itself.
 * A right swipe drags the content along and finishes the activity once released past a third of
 * the width; a left swipe of a quarter of the width calls the left-move listener.
 */
public class SlideFinishLayout extends FrameLayout {

    private static final int NONE = 0;
    private static final int RIGHT = 1;
    private static final int LEFT = 2;

    private final int touchSlop;
    private Activity activity;
    private View contentView;
    private OnClickListener leftMoveOnClickListener;
    private float downX;
    private float downY;
    private int direction = NONE;

    public SlideFinishLayout(Context context) {
        this(context, null);
    }

    public SlideFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Moves the activity's content view into this layout and puts this layout in its place.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // The decor's first child is taken as the content; after the swap, this layout sits
        // between the decor and the content, so it can intercept every touch on it.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        contentView = decor.getChildAt(0);
        decor.removeView(contentView);
        addView(contentView);
        decor.addView(this);
    }

    public void setLeftMoveOnClickListener(OnClickListener listener) {
        this.leftMoveOnClickListener = listener;
    }

    /**
     * True when a view under (x, y) can still scroll horizontally in the given direction (negative:
     * towards the start).
     */
    private boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollHorizontally(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The point is moved into each child's coordinates by adding the group's scroll and
            // subtracting the child's left and top. Children are tried from last to first, the
            // topmost drawn first.
            float localX = x + view.getScrollX();
            float localY = y + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE
                        && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScroll(child, direction, localX - child.getLeft(), localY - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Picks the swipe direction once the finger has moved past the touch slop, mostly sideways.
     */
    private int detect(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // With a 16 px slop, a move of dx 20, dy 25 stays NONE because it is more vertical than
        // horizontal, while dx 30, dy 10 goes on.
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return NONE;
        }
        // A rightward swipe counts only when nothing under the down point can still scroll towards
        // its start (direction -1); otherwise the child keeps the gesture.
        if (dx > 0 && !canScroll(this, -1, downX, downY)) {
            return RIGHT;
        }
        if (dx < 0 && !canScroll(this, 1, downX, downY)) {
            return LEFT;
        }
        return NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            direction = NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            direction = detect(ev);
        }
        // Returning true sends the children a cancel and delivers the rest of the gesture to
        // onTouchEvent.
        return direction != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                direction = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (direction == NONE) {
                    direction = detect(event);
                }
                if (direction == RIGHT && contentView != null) {
                    contentView.setTranslationX(Math.max(0, dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                if (direction == RIGHT && contentView != null) {
                    // On a 1080 px wide layout, the finger must be released more than 360 px right
                    // of the down point to finish; a cancel always springs back. A left swipe
                    // needs more than 270 px and an actual up.
                    if (up && dx > getWidth() / 3f) {
                        contentView.animate().translationX(getWidth()).setDuration(200)
                                .withEndAction(() -> activity.finish()).start();
                    } else {
                        contentView.animate().translationX(0).setDuration(200).start();
                    }
                } else if (direction == LEFT && up && -dx > getWidth() / 4f && leftMoveOnClickListener != null) {
                    leftMoveOnClickListener.onClick(this);
                }
                direction = NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
