/*
 * Contract a wheel picker reads: how many items it has, and each item's text by position.
 */
package com.cynevia.zhuanche.customer.widget.wheel.adapters;

/**
 * Items shown by a WheelView.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
