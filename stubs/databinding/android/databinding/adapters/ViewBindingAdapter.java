// Stand-in for the data binding adapters library (not served): the background setter bindings use.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Sets a view's background from a binding. */
public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        // Always setBackground; the library uses setBackgroundDrawable below API 16.
        view.setBackground(drawable);
    }
}
