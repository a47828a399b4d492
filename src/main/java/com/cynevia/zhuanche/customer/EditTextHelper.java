/*
 * Static helpers for EditText. One attaches a change listener wrapped so that it fires only when
 * the whole text differs from the last value it saw. The other replaces the field's input filters
 * with a length cap plus character-class rules.
 */
package com.cynevia.zhuanche.customer;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.cynevia.zhuanche.customer.widget.InputRuleFilter;

public class EditTextHelper {
    public static void bindTextWatcher(EditText editText, TextChangeListener listener) {
        TextWatcher textWatcher;
        if (listener == null) {
            textWatcher = null;
        } else {
            textWatcher = new TextWatcher() {
                // lastText starts empty, so a change that leaves the field empty is never
                // forwarded; for example, typing "a" forwards and stores "a", and a later
                // setText("a") compares equal and is dropped.
                String lastText = "";

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The whole text is compared, not the changed range, so an edit that ends with
                    // the same text is dropped.
                    if (lastText.equals(s.toString())) { // skip when the text has not changed
                        return;
                    }
                    lastText = s.toString();
                    listener.onTextChanged(s, start, before, count);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
        }

        // This call happens even when the listener is null, keyed by R.id.onTextChanged; a
        // non-null watcher it returns is detached before the new one is attached, and with a null
        // listener nothing is attached afterward.
        TextWatcher newTextWatcher = TextWatcherBinder.bindTextWatcher(editText, textWatcher, R.id.onTextChanged);

        if (newTextWatcher != null) {
            editText.removeTextChangedListener(newTextWatcher);
        }

        if (textWatcher != null) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * setFilters replaces every filter already on the field, including a length limit from layout
     * XML; the length cap sits first in the array, followed by InputRuleFilter with the three
     * flags as given.
     */
    public static void applyInputFilter(EditText editText, int maxLength, boolean onlyNumber,
                                        boolean onlyEnglish, boolean onlyChinese) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength),
                new InputRuleFilter(onlyNumber, onlyEnglish, onlyChinese)});
    }

    public interface TextChangeListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
