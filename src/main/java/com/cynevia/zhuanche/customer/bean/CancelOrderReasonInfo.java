/*
 * Carries what a cancel-order view needs: the cancel price, the amount and time really paid, the
 * order's total cost, an adjustment fee with its description, and the driver's waiting minutes
 * with their cost and description. It also carries the reasons a passenger can pick, in two
 * shapes. resonList has a type T chosen by whoever builds the object, while cancelReasonList is a
 * list of the inner CancelOrderReason. The three-argument constructor fills only realPay, realTime
 * and resonList; every other field keeps Java's default of 0 or null until a setter runs.
 */
package com.cynevia.zhuanche.customer.bean;

import java.util.List;

/**
 * T has no bound, so resonList can hold any type. With the no-argument constructor it stays null
 * until setResonList is called.
 */
public class CancelOrderReasonInfo<T> {


    /**
     * cancelPrice is set only through setCancelPrice and is not part of toString.
     */
    private float cancelPrice;
    /**
     * realPay : 0.01
     * realTime : 420
     */

    //支付费用
    private float realPay;
    //支付时间
    private int realTime;

    /**
     * cancelReasonList : [{"orderCancelReasonContent":"我不想去了","orderCancelReasonId":"ed98ed3b9a274141ab045a01d4eaa60d"},{"orderCancelReasonContent":"你们怎么还不来啊！","orderCancelReasonId":"5e99161803a04fda9433c0a719dbcf7b"},{"orderCancelReasonContent":"服务太差,还叫我等了你这么久","orderCancelReasonId":"23112F4BB0F843E2B7FA52E8106290C1"},{"orderCancelReasonContent":"已有其他出行工具","orderCancelReasonId":"d4d60bd81d6849868a6bc2e6c3e49ae2"}]
     */

    //原因列表
    private T resonList;
    private List<CancelOrderReason> cancelReasonList;

    //订单总费用
    private float orderTotalCost;

    //订单调整费用
    private float orderExpendFee;

    //订单调整费用说明
    private String orderExpendFeeDesc;

    //司机等待乘客时间（单位分钟）
    private int driverWaitPassengerDuration;

    //司机等待乘客时间预估费用说明
    private String driverWaitPassengerDurationCostDesc;

    //司机等待乘客时间预估费用（单位元）（可以为0
    private float driverWaitPassengerDurationCost;


    public CancelOrderReasonInfo() {
    }

    /**
     * For example, new CancelOrderReasonInfo<>(0.01f, 420, reasons) leaves orderTotalCost at 0.0
     * and cancelReasonList null. Code that reads those fields must still set them.
     */
    public CancelOrderReasonInfo(float realPay, int realTime,T resonList) {
        this.realPay = realPay;
        this.realTime = realTime;
        this.resonList = resonList;
    }
    public float getCancelPrice() {
        return cancelPrice;
    }

    public List<CancelOrderReason> getCancelReasonList() {
        return cancelReasonList;
    }

    public int getDriverWaitPassengerDuration() {
        return driverWaitPassengerDuration;
    }

    /**
     * Money fields are floats, so an amount such as 0.01 is stored as the nearest float, not
     * exactly. Format to fixed decimals before showing or comparing amounts.
     */
    public float getDriverWaitPassengerDurationCost() {
        return driverWaitPassengerDurationCost;
    }

    public String getDriverWaitPassengerDurationCostDesc() {
        return driverWaitPassengerDurationCostDesc;
    }

    public float getOrderExpendFee() {
        return orderExpendFee;
    }

    public String getOrderExpendFeeDesc() {
        return orderExpendFeeDesc;
    }

    public float getOrderTotalCost() {
        return orderTotalCost;
    }

    public float getRealPay() {
        return realPay;
    }

    public int getRealTime() {
        return realTime;
    }

    /**
     * Returns whatever was stored as T, with no conversion or copy.
     */
    public T getResonList() {
        return resonList;
    }

    public void setCancelPrice(float cancelPrice) {
        this.cancelPrice = cancelPrice;
    }

    public void setCancelReasonList(List<CancelOrderReason> cancelReasonList) {
        this.cancelReasonList = cancelReasonList;
    }

    public void setDriverWaitPassengerDuration(int driverWaitPassengerDuration) {
        this.driverWaitPassengerDuration = driverWaitPassengerDuration;
    }

    public void setDriverWaitPassengerDurationCost(float driverWaitPassengerDurationCost) {
        this.driverWaitPassengerDurationCost = driverWaitPassengerDurationCost;
    }

    public void setDriverWaitPassengerDurationCostDesc(String driverWaitPassengerDurationCostDesc) {
        this.driverWaitPassengerDurationCostDesc = driverWaitPassengerDurationCostDesc;
    }

    public void setOrderExpendFee(float orderExpendFee) {
        this.orderExpendFee = orderExpendFee;
    }

    public void setOrderExpendFeeDesc(String orderExpendFeeDesc) {
        this.orderExpendFeeDesc = orderExpendFeeDesc;
    }

    public void setOrderTotalCost(float orderTotalCost) {
        this.orderTotalCost = orderTotalCost;
    }

    public void setRealPay(float realPay) {
        this.realPay = realPay;
    }

    public void setRealTime(int realTime) {
        this.realTime = realTime;
    }

    public void setResonList(T resonList) {
        this.resonList = resonList;
    }


    /**
     * An inner, non-static class, so each CancelOrderReason holds a reference to an enclosing
     * CancelOrderReasonInfo. Code outside must create it as outer.new CancelOrderReason().
     */
    public class CancelOrderReason {
        @Override
        public String toString() {
            return "CancelOrderReason{" +
                    ", orderCancelReasonId='" + orderCancelReasonId + '\'' +
                    ", orderCancelReasonContent='" + orderCancelReasonContent + '\'' +
                    '}';
        }

        /**
         * orderCancelReasonContent : 我不想去了
         * orderCancelReasonId : ed98ed3b9a274141ab045a01d4eaa60d
         */


        //订单取消原因内容
        private String orderCancelReasonContent;

        //订单取消原因id
        private String orderCancelReasonId;

        public String getOrderCancelReasonContent() {
            return orderCancelReasonContent;
        }

        public String getOrderCancelReasonId() {
            return orderCancelReasonId;
        }

        public void setOrderCancelReasonContent(String orderCancelReasonContent) {
            this.orderCancelReasonContent = orderCancelReasonContent;
        }

        public void setOrderCancelReasonId(String orderCancelReasonId) {
            this.orderCancelReasonId = orderCancelReasonId;
        }
    }

    @Override
    public String toString() {
        // Prints realPay, realTime and both reason lists, each list element through its own
        // toString. The fee, waiting-time, total-cost and cancelPrice fields are not printed.
        return "CancelOrderReasonInfo{" +
                "realPay=" + realPay +
                ", realTime=" + realTime +
                ", resonList=" + resonList +
                ", cancelReasonList=" + cancelReasonList +
                '}';
    }
}
