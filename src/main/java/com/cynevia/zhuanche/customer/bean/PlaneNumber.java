/*
 * Holds one earlier flight number as parsed; it offers no setter.
 */
package com.cynevia.zhuanche.customer.bean;

/**
 * A flight number the customer used on an earlier order.
 */
public class PlaneNumber {

    private String flightNumber;

    public String getFlightNumber() {
        return flightNumber;
    }
}
