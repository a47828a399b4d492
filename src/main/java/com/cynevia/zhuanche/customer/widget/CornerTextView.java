/*
 * Gives a TextView a white background with 4dp rounded corners and 10dp left and right padding
 * when the layout or style supplied no background.
 */
package com.cynevia.zhuanche.customer.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text bubble: text on a white panel with rounded 4dp corners and side padding. A
 * background set in the layout is kept.
 */
public class CornerTextView extends TextView {

    public CornerTextView(Context context) {
        this(context, null);
    }

    public CornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(4 * density);
            setBackground(background);
            // Only the side padding is replaced, so the top and bottom padding from the layout are
            // kept. When the layout supplies a background, all of its padding stays.
            int padding = Math.round(10 * density);
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
    }
}
