package com.cynevia.zhuanche.customer;

/**
 * Define a Change Listener
 */
 public interface ChangeListener {
    /**
     * This receives the ChangeEvent that describes a change.
     */
    void onChange(ChangeEvent change);
}
