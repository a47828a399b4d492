/*
 * Draws five stars, each first in grey and then again in colour, clipped to the filled fraction;
 * setRating clamps the value and redraws. onMeasure asks for 16dp stars with a quarter-star gap,
 * but onDraw sizes the stars from the height actually given, so a taller view gets larger stars.
 */
package com.cynevia.zhuanche.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Read-only row of five stars showing a rating from 0 to 5; a fractional rating fills that part
 * of a star.
 */
public class CustomRatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        // Clamped to 0..5: setRating(7) stores 5 and setRating(-1) stores 0.
        this.rating = Math.max(0, Math.min(rating, STAR_COUNT));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(16 * getResources().getDisplayMetrics().density);
        // Integer maths: at density 2, size is 32, the gap is 32 / 4 = 8, and the width is 5 * 32
        // + 4 * 8 = 192 plus padding.
        int width = size * STAR_COUNT + size / 4 * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = size / 4;
        buildStar(size);
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (size + gap), getPaddingTop());
            paint.setColor(0xFFE5E5E5);
            canvas.drawPath(star, paint);
            // The fraction of star i to colour: with rating 3.5, stars 0 to 2 get 1, star 3 gets
            // 0.5 and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // The clip lasts until the restore below, so it covers only this star.
                canvas.clipRect(0, 0, size * fill, size);
                paint.setColor(0xFFFF8A00);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    /**
     * Five-pointed star inside a size x size square, point up.
     */
    private void buildStar(float size) {
        star.reset();
        float cx = size / 2;
        float cy = size / 2 + size * 0.05f;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting straight up at -90 degrees, alternating
            // outer tips and inner corners at 40% of the outer radius.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
