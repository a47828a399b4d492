/*
 * Serves a fixed array to WheelView: the count is the array's length and each index maps to its
 * element's text. Out-of-range indices and null slots yield empty text, so callers always get a
 * non-null CharSequence.
 */
package com.cynevia.zhuanche.customer.widget.wheel.adapters;

import android.content.Context;

/**
 * Wheel adapter over an array; each item shows as its toString().
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    protected final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= items.length || items[index] == null) {
            return "";
        }
        return items[index].toString();
    }
}
