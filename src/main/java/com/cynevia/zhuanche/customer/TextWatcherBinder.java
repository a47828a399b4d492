/*
 * Swaps a watcher reference kept in an EditText tag; it never adds or removes the watcher on the
 * view itself.
 */
package com.cynevia.zhuanche.customer;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the text watcher a binding put on an EditText under a view tag, so the next binding can
 * swap it.
 */
public class TextWatcherBinder {

  /** Stores watcher under the tag key and returns the one stored there before, or null. */
  public static TextWatcher bindTextWatcher(EditText editText, TextWatcher watcher, int tagKey) {
    // tagKey must be a resource id, as View.setTag(int, Object) requires.
    Object previous = editText.getTag(tagKey);
    editText.setTag(tagKey, watcher);
    return previous instanceof TextWatcher ? (TextWatcher) previous : null;
  }
}
