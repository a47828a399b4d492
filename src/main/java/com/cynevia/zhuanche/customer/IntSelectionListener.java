/*
 * Callback interface that reports a selected item as a single int value.
 */
package com.cynevia.zhuanche.customer;

public interface IntSelectionListener { void onItemSelected(int choice); }
