/*
 * Rounds the corners of a LinearLayout. onSizeChanged rebuilds a rounded-rectangle path that
 * matches the view's size, and dispatchDraw clips the children to it. The background is drawn
 * before dispatchDraw and is not clipped, which is why the default background gets the same
 * radius.
 */
package com.cynevia.zhuanche.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout with rounded corners: its children are clipped to a 6dp rounded outline, also when
 * the layout is drawn into a bitmap (map info windows). Without a background of its own it gets a
 * white rounded one.
 */
public class CornerLayout extends LinearLayout {

    private final Path clip = new Path();
    private final float radius;

    public CornerLayout(Context context) {
        this(context, null);
    }

    public CornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp in pixels, shared by the clip path and the default background so their corners
        // match.
        radius = 6 * getResources().getDisplayMetrics().density;
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(radius);
            setBackground(background);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // reset clears the outline for the previous size; without it, each resize would add
        // another rectangle to the path.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // save and restore keep the clip to the children only, so nothing drawn on this canvas
        // after dispatchDraw is clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
