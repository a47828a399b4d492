/*
 * Carries one payment or recharge channel: its display id, type and names, a channel type code,
 * recharge rules (rate, minimum amount, description), an activity threshold and rate with its
 * description, the customer balance, and a UI selection flag. The only declared constructor is
 * protected and takes a Parcel, so code outside the package and its subclasses gets instances
 * through CREATOR; after that, values come from setters. writeToParcel and the Parcel constructor
 * move 15 values in one fixed order. getRechargeRate never returns 0, so callers need no zero
 * check, while the activity rate is returned raw.
 */
package com.cynevia.zhuanche.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Amounts mix float and double: the minimum, activity threshold and balance are floats, while the
 * two rates are doubles.
 */
public class PayChannel implements Parcelable {
    /*appPayChannelShowId":"1",*/
    private String appPayChannelShowId;
    /*appPayChannelShowType":"1",*/
    private String appPayChannelShowType;
    /* appPayChannelShowName":"支付宝",*/
    private String appPayChannelShowName;
    /*paymentChannelType":"A",*/
    private String paymentChannelType;
    /*orderPayChannelTypeShowName":"支付宝",*/
    private String orderPayChannelTypeShowName;
    /*customerWalletRechargeChannelShowName":"支付宝",*/
    private String customerWalletRechargeChannelShowName;
    //汇率
    private double rechargeRate;
    //最小充值金额
    private float minimumRechargeAmount;
    //可充值000\r\n首次注册用户  充值000满10000 赠AAAA用车码\r\n
    private String rechargeDesc;
    // "具体的支付方式。注意：本字段针对订单支付。\t（APP）\n对于选中的支付方式，值红色，并提示，以后在\"用户中心-支付及充值\"页面可设置默认支付方式",
    private String orderPayChannelTypeShowDesc;
    //当前活动  00元+00% 赠送1张有价码"
    private String activityDesc;
    //最低的活动充值金额
    private float activityMiniAmount;
    // 活动对应汇率
    private double activityRechargeRate;
    /*客户余额*/
    private float cumulativeRechargeAmountBalance;
    //订单预支付的金额在线支付方式名称
    private String orderAdvancePayChannelTypeShowName;

    /**
     * Returns 0.0f when the value was never set, since the field has no initializer.
     */
    public float getCumulativeRechargeAmountBalance() {
        return cumulativeRechargeAmountBalance;
    }

    public void setCumulativeRechargeAmountBalance(float cumulativeRechargeAmountBalance) {
        this.cumulativeRechargeAmountBalance = cumulativeRechargeAmountBalance;
    }

    /**
     * Kept only in memory: writeToParcel does not include it, so a copy rebuilt from a Parcel
     * starts at false whatever the sender held.
     */
    private boolean isSelected = false;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public String getActivityDesc() {
        return activityDesc;
    }

    public float getActivityMiniAmount() {
        return activityMiniAmount;
    }

    /**
     * Returned raw with no zero guard, unlike getRechargeRate, so 0.0 comes back when the value is
     * unset.
     */
    public double getActivityRechargeRate() {
        return activityRechargeRate;
    }

    public String getAppPayChannelShowId() {
        return appPayChannelShowId;
    }

    public String getAppPayChannelShowType() {
        return appPayChannelShowType;
    }

    public String getAppPayChannelShowName() {
        return appPayChannelShowName;
    }

    public String getPaymentChannelType() {
        return paymentChannelType;
    }

    public String getOrderPayChannelTypeShowName() {
        return orderPayChannelTypeShowName;
    }

    public String getCustomerWalletRechargeChannelShowName() {
        return customerWalletRechargeChannelShowName;
    }

    /**
     * Maps a stored 0 to 1.0 and returns any other value unchanged. Example: unset, so 0.0, gives
     * 1.0, and 6.5 gives 6.5. The field keeps the raw 0 and is parcelled raw, so the mapping
     * repeats on every read.
     */
    public double getRechargeRate() {
        //防止汇率为0
        return rechargeRate == 0 ? 1.0 : rechargeRate;
    }

    public float getMinimumRechargeAmount() {
        return minimumRechargeAmount;
    }

    public String getRechargeDesc() {
        return rechargeDesc;
    }

    public String getOrderPayChannelTypeShowDesc() {
        return orderPayChannelTypeShowDesc;
    }

    public String getOrderAdvancePayChannelTypeShowName() {
        return orderAdvancePayChannelTypeShowName;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityMiniAmount(float activityMiniAmount) {
        this.activityMiniAmount = activityMiniAmount;
    }

    public void setActivityRechargeRate(double activityRechargeRate) {
        this.activityRechargeRate = activityRechargeRate;
    }

    public void setAppPayChannelShowId(String appPayChannelShowId) {
        this.appPayChannelShowId = appPayChannelShowId;
    }

    public void setAppPayChannelShowType(String appPayChannelShowType) {
        this.appPayChannelShowType = appPayChannelShowType;
    }

    public void setAppPayChannelShowName(String appPayChannelShowName) {
        this.appPayChannelShowName = appPayChannelShowName;
    }

    public void setPaymentChannelType(String paymentChannelType) {
        this.paymentChannelType = paymentChannelType;
    }

    public void setOrderPayChannelTypeShowName(String orderPayChannelTypeShowName) {
        this.orderPayChannelTypeShowName = orderPayChannelTypeShowName;
    }

    public void setCustomerWalletRechargeChannelShowName(String customerWalletRechargeChannelShowName) {
        this.customerWalletRechargeChannelShowName = customerWalletRechargeChannelShowName;
    }

    /**
     * Stores the value unchanged, 0 included; the fallback to 1.0 happens only when
     * getRechargeRate reads it.
     */
    public void setRechargeRate(double rechargeRate) {
        this.rechargeRate = rechargeRate;
    }

    public void setMinimumRechargeAmount(float minimumRechargeAmount) {
        this.minimumRechargeAmount = minimumRechargeAmount;
    }

    public void setRechargeDesc(String rechargeDesc) {
        this.rechargeDesc = rechargeDesc;
    }

    public void setOrderPayChannelTypeShowDesc(String orderPayChannelTypeShowDesc) {
        this.orderPayChannelTypeShowDesc = orderPayChannelTypeShowDesc;
    }

    public void setOrderAdvancePayChannelTypeShowName(String orderAdvancePayChannelTypeShowName) {
        this.orderAdvancePayChannelTypeShowName = orderAdvancePayChannelTypeShowName;
    }

    /**
     * Covers only the six id, type and name fields; rates, amounts, descriptions, balance and the
     * selection flag are left out of the text.
     */
    @Override
    public String toString() {
        return "PayChannel{" +
                "appPayChannelShowId='" + appPayChannelShowId + '\'' +
                ", appPayChannelShowType='" + appPayChannelShowType + '\'' +
                ", appPayChannelShowName='" + appPayChannelShowName + '\'' +
                ", paymentChannelType='" + paymentChannelType + '\'' +
                ", orderPayChannelTypeShowName='" + orderPayChannelTypeShowName + '\'' +
                ", customerWalletRechargeChannelShowName='" + customerWalletRechargeChannelShowName + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine strings, three floats and two doubles in a fixed order, with no field names, so
     * the Parcel constructor must read the same types in the same sequence. isSelected is not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appPayChannelShowId);
        dest.writeString(this.appPayChannelShowType);
        dest.writeString(this.appPayChannelShowName);
        dest.writeString(this.paymentChannelType);
        dest.writeString(this.orderPayChannelTypeShowName);
        dest.writeString(this.customerWalletRechargeChannelShowName);
        // rechargeRate is written raw, so a 0 goes through and getRechargeRate maps it to 1.0
        // again on the receiving side.
        dest.writeDouble(this.rechargeRate);
        dest.writeFloat(this.minimumRechargeAmount);
        dest.writeString(this.rechargeDesc);
        dest.writeString(this.orderPayChannelTypeShowDesc);
        dest.writeString(this.activityDesc);
        dest.writeFloat(this.activityMiniAmount);
        dest.writeDouble(this.activityRechargeRate);
        dest.writeFloat(this.cumulativeRechargeAmountBalance);
        dest.writeString(this.orderAdvancePayChannelTypeShowName);
    }

    /**
     * Mirrors writeToParcel type for type and position for position; swapping a readFloat and a
     * readDouble here would desynchronise every later value. isSelected keeps its initializer
     * value, false.
     */
    protected PayChannel(Parcel in) {
        this.appPayChannelShowId = in.readString();
        this.appPayChannelShowType = in.readString();
        this.appPayChannelShowName = in.readString();
        this.paymentChannelType = in.readString();
        this.orderPayChannelTypeShowName = in.readString();
        this.customerWalletRechargeChannelShowName = in.readString();
        this.rechargeRate = in.readDouble();
        this.minimumRechargeAmount = in.readFloat();
        this.rechargeDesc = in.readString();
        this.orderPayChannelTypeShowDesc = in.readString();
        this.activityDesc = in.readString();
        this.activityMiniAmount = in.readFloat();
        this.activityRechargeRate = in.readDouble();
        this.cumulativeRechargeAmountBalance = in.readFloat();
        this.orderAdvancePayChannelTypeShowName = in.readString();
    }

    /**
     * Android looks up this static field when unparcelling; createFromParcel calls the protected
     * constructor, and newArray returns an array whose slots start null.
     */
    public static final Creator<PayChannel> CREATOR = new Creator<PayChannel>() {
        @Override
        public PayChannel createFromParcel(Parcel source) {
            return new PayChannel(source);
        }

        @Override
        public PayChannel[] newArray(int size) {
            return new PayChannel[size];
        }
    };
}
