/*
 * Forwards a view click to a callback together with the list index fixed when the listener was
 * created.
 */
package com.cynevia.zhuanche.customer;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final PositionCallback callback;
    final int index;

    public PositionClickListener(PositionCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override public void onClick(View v) {
        // Passes the stored index, not a position computed at click time, so the listener has to
        // be rebuilt if the item moves.
        callback.onPositionClick(index, v);
    }

    public interface PositionCallback {
        void onPositionClick(int index, View view);
    }
}
