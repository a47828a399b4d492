/*
 * Forwards each of the two Callback events to the matching static handler on Controller, keeping
 * no state of its own.
 */
package com.cynevia.zhuanche.customer;

class ForwardingCallback implements Callback {

    ForwardingCallback(ControllerHost controllerHost) {
    }

    @Override
    public void onFirstEvent() {
        Controller.handleFirstEvent();
    }

    @Override
    public void onSecondEvent() {
        Controller.handleSecondEvent();
    }
}
