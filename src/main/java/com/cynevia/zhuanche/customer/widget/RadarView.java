/*
 * Draws three rings and a sweep-gradient disc rotated by the time elapsed since the first frame,
 * one turn per TURN_MILLIS. The animation is a redraw loop: each onDraw posts the next frame while
 * the view is shown and not stopped, and start or a return to VISIBLE begins it again. The
 * gradient is built in onSizeChanged because its centre is fixed to the view's centre.
 */
package com.cynevia.zhuanche.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar shown while a driver is being sought: rings around the centre and a beam that turns once
 * every two seconds for as long as the view is on screen.
 */
public class RadarView extends View {

    private static final long TURN_MILLIS = 2000;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint beamPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Wall-clock time of the first frame with a positive radius, -1 until then. It is never reset,
     * so the beam angle always follows the time elapsed since that frame.
     */
    private long startTime = -1;
    private boolean stopped;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        ringPaint.setColor(0x552B7BF0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        beamPaint.setShader(new SweepGradient(w / 2f, h / 2f,
                new int[]{Color.TRANSPARENT, 0x102B7BF0, 0x992B7BF0}, new float[]{0f, 0.75f, 1f}));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Pulls the outer ring in by the stroke width so it is not cut off at the view's edge.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        for (int i = 1; i <= 3; i++) {
            // Rings at one, two and three thirds of the radius.
            canvas.drawCircle(cx, cy, radius * i / 3f, ringPaint);
        }
        long now = System.currentTimeMillis();
        if (startTime < 0) {
            startTime = now;
        }
        // Example: 2500 ms after the first frame, 2500 % 2000 = 500, and 500 * 360 / 2000 = 90
        // degrees.
        float angle = (now - startTime) % TURN_MILLIS * 360f / TURN_MILLIS;
        canvas.save();
        canvas.rotate(angle, cx, cy);
        // The gradient is drawn as a full disc; only the rotation moves it.
        canvas.drawCircle(cx, cy, radius, beamPaint);
        canvas.restore();
        // Frames stop being requested once stopped or not shown; the last frame drawn stays on
        // screen.
        if (isShown() && !stopped) {
            postInvalidateOnAnimation();
        }
    }

    /** Turns the beam again after stop. */
    public void start() {
        stopped = false;
        invalidate();
    }

    /** Holds the beam where it is, as when the wait for a driver is over. */
    public void stop() {
        // No redraw is requested; the beam stops after the frame already pending.
        stopped = true;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Drawing stops while hidden, so a view shown again has to ask for a frame.
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
