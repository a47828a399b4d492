/*
 * Draws a column of index labels, each centred in an equal slice of the padded height, and turns
 * touches on it into label picks. onTouchEvent maps the finger's y to a slice index, stores it in
 * chosen and informs the listener only when that index changes. onDraw reads chosen to colour and
 * embolden that label. Lifting or cancelling resets chosen to -1 and reports onTouchUp, and
 * setCharacters copies in new labels and also drops the highlight, since the old index may not fit
 * the new list.
 */
package com.cynevia.zhuanche.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字母索引条: the index letters spread evenly down the view. Touching or sliding over a letter
 * reports it once per change; lifting the finger reports onTouchUp. Shows A to Z until
 * setCharacters gives the list's own sections.
 */
public class SideBar extends View {

    private final List<String> characters = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener onLetterChangeListener;
    /**
     * Index of the highlighted label, or -1 when none; touches clamp it into the list's range.
     */
    private int chosen = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setCharacters(List<String> characters) {
        this.characters.clear();
        this.characters.addAll(characters);
        chosen = -1;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.onLetterChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = characters.size();
        if (count == 0) {
            return;
        }
        // With 520 px of padded height and 26 labels, each cell is 20 px and label i is centred at
        // paddingTop + 20 * (i + 0.5).
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count;
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // drawText positions text by its baseline and ascent is negative, so this shift puts the
        // text's vertical middle on the cell centre.
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == chosen ? 0xFF2B7BF0 : 0xFF666666);
            paint.setFakeBoldText(i == chosen);
            canvas.drawText(characters.get(i), x, getPaddingTop() + cellHeight * (i + 0.5f) + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = characters.size();
        if (count == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float height = getHeight() - getPaddingTop() - getPaddingBottom();
                // A touch 130 px below the top padding in a 520 px area with 26 labels gives 130 /
                // 520 * 26 = 6.5, truncated to 6 (G); touches above or below the bar are clamped
                // to the first or last label.
                int index = (int) ((event.getY() - getPaddingTop()) / height * count);
                index = Math.max(0, Math.min(index, count - 1));
                // Moves within one cell don't repeat the callback.
                if (index != chosen) {
                    chosen = index;
                    setBackgroundColor(0x22000000);
                    invalidate();
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChanged(characters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                setBackgroundColor(0);
                invalidate();
                if (onLetterChangeListener != null) {
                    onLetterChangeListener.onTouchUp();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);

        void onTouchUp();
    }
}
