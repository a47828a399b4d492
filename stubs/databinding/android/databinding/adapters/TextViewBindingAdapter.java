// Stand-in for the data binding adapters library (not served): the text setter bindings use.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** Sets a TextView's text from a binding, leaving it alone when it already shows that text. */
public class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        // An unchanged text is not set again, so the cursor and selection of an EditText stay.
        if (TextUtils.isEmpty(text) ? TextUtils.isEmpty(current) : TextUtils.equals(text, current)) {
            return;
        }
        view.setText(text);
    }
}
