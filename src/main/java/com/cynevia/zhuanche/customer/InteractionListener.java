/*
 * Receives a state-reset notice and separate callbacks for value events and range events.
 */
package com.cynevia.zhuanche.customer;

public interface InteractionListener {

    void onStateReset();
    void onValueEvent(ValueEvent event);
    void onRangeEvent(RangeEvent event);
}
