/*
 * Carries one order's payment record as a mutable bean. It holds the order and prepayment
 * identifiers, the prepayment time, the third-party serial number and the channel as strings, plus
 * the paid, wallet and refunded amounts and a payability flag. Every member is a plain getter or
 * setter, with no validation, conversion or derived value.
 */
package com.cynevia.zhuanche.customer.bean;

public class PaymentInfo {
    //订单标识
    private String orderId;
    //预支付标识
    private String orderPayInfoId;
    //预支付时间
    private String orderPayTime;
    //第三方交易流水号
    private String dealSerialNumber;
    //支付渠道类型
    private String paymentChannelType;
    //预支付实际金额
    private double paymentAmount;
    //钱包预支付金额
    private Double advanceAmount;
    //已经退款的金额
    private Double refundedAmount;
    /**
     * 是否可以支付
     */
    private int payTiming;

    /**
     * This is a boxed Double, so it returns null when the amount was never set, whereas
     * getPaymentAmount returns 0.0 in that case. Unboxing the result into a double without a null
     * check throws NullPointerException.
     */
    public Double getAdvanceAmount() {
        return advanceAmount;
    }

    public String getDealSerialNumber() {
        return dealSerialNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPayInfoId() {
        return orderPayInfoId;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    /**
     * Reads 0 when never set; the class attaches no meaning to particular values.
     */
    public int getPayTiming() {
        return payTiming;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentChannelType() {
        return paymentChannelType;
    }

    public Double getRefundedAmount() {
        return refundedAmount;
    }

    public void setAdvanceAmount(Double advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public void setDealSerialNumber(String dealSerialNumber) {
        this.dealSerialNumber = dealSerialNumber;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderPayInfoId(String orderPayInfoId) {
        this.orderPayInfoId = orderPayInfoId;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public void setPayTiming(int payTiming) {
        this.payTiming = payTiming;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentChannelType(String paymentChannelType) {
        this.paymentChannelType = paymentChannelType;
    }

    public void setRefundedAmount(Double refundedAmount) {
        this.refundedAmount = refundedAmount;
    }
}
