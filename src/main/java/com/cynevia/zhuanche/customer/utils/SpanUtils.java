/*
 * Wraps a text in a SpannableStringBuilder and marks one range with a colour or a click handler.
 * Every colour variant ends in the builder overload of setColorSpan, so repeated calls can colour
 * several ranges of one builder. Spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at
 * either edge is not coloured.
 */
package com.cynevia.zhuanche.customer.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/**
 * Colours and click targets inside a text: start is inclusive and end exclusive.
 */
public class SpanUtils {

    /** text with [start, end) in color. */
    public static SpannableStringBuilder setColorSpan(String text, int color, int start, int end) {
        return setColorSpan(new SpannableStringBuilder(text), color, start, end);
    }

    /** Colours [start, end) of builder itself and returns it. */
    public static SpannableStringBuilder setColorSpan(SpannableStringBuilder builder, int color, int start, int end) {
        // setSpan throws IndexOutOfBoundsException when start or end lies outside the text or end
        // is before start. For "共3单" with start 1 and end 2, only the 3 is coloured.
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder createColoredText(String text, int color, int start, int end) {
        return setColorSpan(text, color, start, end);
    }

    public static SpannableStringBuilder applyColorSpan(String text, int color, int start, int end) {
        return setColorSpan(text, color, start, end);
    }

    public static SpannableStringBuilder buildColoredSpan(String text, int color, int start, int end) {
        return setColorSpan(text, color, start, end);
    }

    public static SpannableStringBuilder colorText(String text, int color, int start, int end) {
        return setColorSpan(text, color, start, end);
    }

    public static SpannableStringBuilder addColor(SpannableStringBuilder builder, int color, int start, int end) {
        return setColorSpan(builder, color, start, end);
    }

    /**
     * text with [start, end) in color and clickable; the TextView showing it needs a
     * LinkMovementMethod for clicks to arrive.
     */
    public static SpannableStringBuilder buildClickableSpan(String text, final int color, int start, int end, final ClickableSpan onClick) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The given ClickableSpan is wrapped rather than set directly, so the range draws in color
        // with no underline instead of the default link look. Only the given span's onClick is
        // used.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
