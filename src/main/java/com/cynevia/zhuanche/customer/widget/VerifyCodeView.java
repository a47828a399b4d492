/*
 * Builds one box per allowed digit in the constructor and lays a full-size EditText over the row,
 * so taps anywhere land on the field. Every text change flows through the TextWatcher into
 * showCode, which copies the digits into the boxes and redraws their borders; once the length
 * reaches the box count, the listener is called. clear, and any setText on the field from
 * getEditText, take the same path, so the boxes always mirror the field's text.
 */
package com.cynevia.zhuanche.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框: a row of boxes, one digit each, over a transparent EditText that takes the
 * keyboard input. The box count is android:maxLength (6 when unset). Filling the last box calls
 * the InputCompleteListener.
 */
public class VerifyCodeView extends FrameLayout {

    private final EditText editText;
    private final TextView[] boxes;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:maxLength is read, at index 0 of this one-element array; maxLength 4 gives
        // four boxes and a four-character limit.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        int count = a.getInt(0, 6);
        a.recycle();
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        boxes = new TextView[count];
        int margin = Math.round(5 * density);
        for (int i = 0; i < count; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(0xFF1B1B1B);
            // Width 0 with weight 1 splits the row width equally among the boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, Math.round(48 * density), 1);
            lp.setMargins(margin, 0, margin, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackground(null);
        // The field's text and cursor are hidden so only the boxes show the digits; long-press is
        // off so no selection menu opens over them.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input is capped at the box count, so showCode never receives more characters than there
        // are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
                // Runs on every change that leaves the field full, not only the first one.
                if (s.length() == boxes.length && inputCompleteListener != null) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Draws the empty state so the first box has the accent border before any input.
        showCode("");
    }

    /**
     * Fills the boxes from the code; the box awaiting the next digit gets the accent border.
     */
    private void showCode(String code) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < boxes.length; i++) {
            // A code "12" over 6 boxes fills boxes 0 and 1 and gives box 2 the accent stroke; a
            // full code matches no index, so every border is plain.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setCornerRadius(4 * density);
            border.setStroke(Math.max(1, Math.round(density)), i == code.length() ? 0xFF2B7BF0 : 0xFFCCCCCC);
            boxes[i].setBackground(border);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void clear() {
        editText.setText("");
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    public interface InputCompleteListener {
        void inputComplete();
    }
}
