/*
 * Walks the typed text by code point, drops each code point that a switched-on rule blocks, and
 * returns the rest. EditText inserts the returned text in place of source from start to end.
 */
package com.cynevia.zhuanche.customer.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for free-text fields. Each flag switches on one rule: emoji drops emoji and other
 * pictographs, symbol drops maths, currency and decorative symbols (punctuation such as @ . _ -
 * stays), space drops whitespace. Text with nothing dropped is accepted unchanged.
 */
public class InputRuleFilter implements InputFilter {

    private final boolean emoji;
    private final boolean symbol;
    private final boolean space;

    public InputRuleFilter(boolean emoji, boolean symbol, boolean space) {
        this.emoji = emoji;
        this.symbol = symbol;
        this.space = space;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        int i = start;
        while (i < end) {
            // Works in code points, not chars, so both halves of a surrogate pair are kept or
            // dropped together. For example, with emoji on, a pasted letter, emoji and letter
            // returns just the two letters.
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isBlocked(codePoint)) {
                dropped = true;
            } else {
                kept.appendCodePoint(codePoint);
            }
            i += length;
        }
        // null tells the EditText to keep the source as typed.
        return dropped ? kept : null;
    }

    private boolean isBlocked(int codePoint) {
        int type = Character.getType(codePoint);
        // Emoji are OTHER_SYMBOL; the joiner, variation selector and keycap mark glue them together.
        if (emoji && (type == Character.OTHER_SYMBOL || type == Character.SURROGATE
                || codePoint == 0x200D || codePoint == 0xFE0F || codePoint == 0x20E3
                || (codePoint >= 0x1F3FB && codePoint <= 0x1F3FF))) {
            return true;
        }
        // OTHER_SYMBOL is in both rules, so with symbol on, emoji are dropped even when emoji is
        // off.
        if (symbol && (type == Character.MATH_SYMBOL || type == Character.CURRENCY_SYMBOL
                || type == Character.MODIFIER_SYMBOL || type == Character.OTHER_SYMBOL)) {
            return true;
        }
        // Character.isWhitespace covers spaces, tabs and line breaks but not the no-break space.
        return space && Character.isWhitespace(codePoint);
    }
}
