/*
 * Static setters that bound layout expressions call to put one value on one view; each method
 * touches only the view it is given and keeps no state between calls.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's binding adapters: the static setters the layout bindings call to put a bound value
 * on a view.
 */
public class BindingAdapters {

  /** Sets the text, leaving the view alone when it already shows that text. */
  public static void setText(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }

  /** Puts the drawable resource before the text (a rule line's right/wrong icon); 0 removes it. */
  public static void setLeadingDrawable(TextView view, int resId) {
    // Relative variant: the icon goes on the start side, which is the right side in a
    // right-to-left layout.
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
  }

  /**
   * The person edit binding hands its field's maximum length under this name: the value replaces
   * any earlier length limit and the field's other filters stay.
   */
  public static void setInputType(TextView view, int maxLength) {
    // Rebuilds the filter array without any length filter, then adds the new one; for example
    // [AllCaps, LengthFilter(10)] with 20 becomes [AllCaps, LengthFilter(20)].
    List<InputFilter> filters = new ArrayList<>();
    for (InputFilter filter : view.getFilters()) {
      if (!(filter instanceof InputFilter.LengthFilter)) filters.add(filter);
    }
    filters.add(new InputFilter.LengthFilter(maxLength));
    view.setFilters(filters.toArray(new InputFilter[0]));
  }

  /** Sets the typeface style: Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
  public static void setTextStyle(TextView view, int style) {
    // defaultFromStyle returns the default family in that style, so a custom font on the view is
    // replaced.
    view.setTypeface(Typeface.defaultFromStyle(style));
  }

  /** Puts the drawable above the text; null removes it. */
  public static void setDrawable(TextView view, Drawable drawable) {
    view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
  }

  /** Puts the drawable after the text; null removes it. */
  public static void setTrailingDrawable(TextView view, Drawable drawable) {
    view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
  }

  public static void setImageDrawable(ImageView view, Drawable drawable) {
    view.setImageDrawable(drawable);
  }

  /** Enables the view for a non-zero value. */
  public static void setEnabled(View view, int enabled) {
    // Any non-zero value counts, so -1 enables the view just as 1 does.
    view.setEnabled(enabled != 0);
  }

  public static void setVisible(View view, boolean visible) {
    // GONE, not INVISIBLE: a hidden view gives up its layout space.
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public static void setChecked(CompoundButton view, boolean checked) {
    // Only calls setChecked when the state differs, so an unchanged bound value leaves the button
    // alone.
    if (view.isChecked() != checked) {
      view.setChecked(checked);
    }
  }

  /** Gives the view the listener while clickable is true; otherwise it takes no clicks. */
  public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
    view.setOnClickListener(clickable ? listener : null);
    // Runs after the listener is set because clearing a listener leaves the view clickable; this
    // call is what stops clicks when clickable is false.
    view.setClickable(clickable);
  }
}
