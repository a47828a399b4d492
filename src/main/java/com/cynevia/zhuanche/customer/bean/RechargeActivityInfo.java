/*
 * Describes one wallet recharge activity as a mutable bean. It holds the activity id, description,
 * payment channel and recharge rate, start and end times as strings, the cumulative recharge
 * amount, the amount still missing to reach it, and the minimum recharge amount. Every member is a
 * plain accessor, and no amount or rate is computed, compared or checked here.
 */
package com.cynevia.zhuanche.customer.bean;

public class RechargeActivityInfo {
    private String customerWalletRechargeActivityId;
    private String activityDesc;
    private String paymentChannelType;
    /**
     * 金额充值比例
     */
    private float rechargeRate;
    /**
     * 充值活动开始时间
     */
    private String activityBeiginTime;
    /**
     * 充值活动结束时间
     */
    private String activityEndTime;
    /**
     * 累充金额
     */
    private float cumulativeRechargeAmount;
    /**
     * 未达到累计充值的金额
     */
    private float cumulativeRechargeAmountBalance;
    /**
     * 最小的充值金额
     */
    private float minimumRechargeAmount;

    /**
     * Returns the start time string exactly as set; it is not parsed or compared with
     * getActivityEndTime.
     */
    public String getActivityBeiginTime() {
        return activityBeiginTime;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    /**
     * Stored independently of getCumulativeRechargeAmountBalance, and this class does not derive
     * one from the other, so both must be set to keep them consistent.
     */
    public float getCumulativeRechargeAmount() {
        return cumulativeRechargeAmount;
    }

    public float getCumulativeRechargeAmountBalance() {
        return cumulativeRechargeAmountBalance;
    }

    public String getCustomerWalletRechargeActivityId() {
        return customerWalletRechargeActivityId;
    }

    /**
     * Returns 0 when never set; nothing here rejects an amount below this minimum.
     */
    public float getMinimumRechargeAmount() {
        return minimumRechargeAmount;
    }

    public String getPaymentChannelType() {
        return paymentChannelType;
    }

    /**
     * Returns the rate as stored, reading 0 until set; nothing here applies it to an amount, and
     * float keeps only about seven significant digits.
     */
    public float getRechargeRate() {
        return rechargeRate;
    }

    public void setActivityBeiginTime(String activityBeiginTime) {
        this.activityBeiginTime = activityBeiginTime;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setCumulativeRechargeAmount(float cumulativeRechargeAmount) {
        this.cumulativeRechargeAmount = cumulativeRechargeAmount;
    }

    public void setCumulativeRechargeAmountBalance(float cumulativeRechargeAmountBalance) {
        this.cumulativeRechargeAmountBalance = cumulativeRechargeAmountBalance;
    }

    public void setCustomerWalletRechargeActivityId(String customerWalletRechargeActivityId) {
        this.customerWalletRechargeActivityId = customerWalletRechargeActivityId;
    }

    public void setMinimumRechargeAmount(float minimumRechargeAmount) {
        this.minimumRechargeAmount = minimumRechargeAmount;
    }

    public void setPaymentChannelType(String paymentChannelType) {
        this.paymentChannelType = paymentChannelType;
    }

    public void setRechargeRate(float rechargeRate) {
        this.rechargeRate = rechargeRate;
    }
}
