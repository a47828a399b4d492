/*
 * Holds four int counters named for order states: waiting for dispatch, in service, waiting for
 * service and waiting for payment. The field comments show each sample value in quotes, but the
 * fields are ints, so the numbers are stored as ints and any count never set reads 0.
 */
package com.cynevia.zhuanche.customer.bean;

public class OrderCountInfo {

    /*orderWaitDispatchCount":"3"*/
    private int orderWaitDispatchCount;
    /*orderInServiceCount":"0"*/
    private int orderInServiceCount;
    /*orderWaitServiceCount":"1"*/
    private int orderWaitServiceCount;
    /*orderWaitPayServiceCount":"5"*/
    private int orderWaitPayServiceCount;

    public int getOrderInServiceCount() {
        return orderInServiceCount;
    }

    public int getOrderWaitDispatchCount() {
        return orderWaitDispatchCount;
    }

    public int getOrderWaitPayServiceCount() {
        return orderWaitPayServiceCount;
    }

    public int getOrderWaitServiceCount() {
        return orderWaitServiceCount;
    }

    /**
     * Setters accept any int, negatives included, and nothing here keeps the four counts
     * consistent with one another.
     */
    public void setOrderInServiceCount(int orderInServiceCount) {
        this.orderInServiceCount = orderInServiceCount;
    }

    public void setOrderWaitDispatchCount(int orderWaitDispatchCount) {
        this.orderWaitDispatchCount = orderWaitDispatchCount;
    }

    public void setOrderWaitPayServiceCount(int orderWaitPayServiceCount) {
        this.orderWaitPayServiceCount = orderWaitPayServiceCount;
    }

    public void setOrderWaitServiceCount(int orderWaitServiceCount) {
        this.orderWaitServiceCount = orderWaitServiceCount;
    }
}
