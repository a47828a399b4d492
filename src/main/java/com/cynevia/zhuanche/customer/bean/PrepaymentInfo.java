/*
 * Holds one prepayment record (order and advance identifiers, channel, serial number, creation
 * time, and wallet, order and refunded amounts) and implements Parcelable so Android can pass it
 * inside a Parcel. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order: five strings, then three doubles. Instances are rebuilt from a Parcel through
 * CREATOR.
 */
package com.cynevia.zhuanche.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrepaymentInfo implements Parcelable {
    private String orderAdvanceId;
    private String orderId;
    private String paymentChannelType;
    private String dealSerialNumber;
    private String createTime;
    /**
     * 钱包预支付金额
     */
    private Double advanceAmount;
    /**
     * 订单预支付金额
     */
    private Double paidOrderAmount;
    /**
     * 已经退款的金额
     */
    private Double refundedAmount;

    /**
     * The only constructor, and it is protected, so code outside this package and its subclasses
     * gets instances from CREATOR. Fields are read in exactly the order writeToParcel writes them,
     * and any change to one side needs the same change on the other.
     */
    protected PrepaymentInfo(Parcel in) {
        orderAdvanceId = in.readString();
        orderId = in.readString();
        paymentChannelType = in.readString();
        dealSerialNumber = in.readString();
        createTime = in.readString();
        advanceAmount = in.readDouble();
        paidOrderAmount = in.readDouble();
        refundedAmount = in.readDouble();
    }

    public Double getAdvanceAmount() {
        return advanceAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDealSerialNumber() {
        return dealSerialNumber;
    }

    public String getOrderAdvanceId() {
        return orderAdvanceId;
    }

    public String getOrderId() {
        return orderId;
    }

    public Double getPaidOrderAmount() {
        return paidOrderAmount;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDealSerialNumber(String dealSerialNumber) {
        this.dealSerialNumber = dealSerialNumber;
    }

    public void setOrderAdvanceId(String orderAdvanceId) {
        this.orderAdvanceId = orderAdvanceId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaidOrderAmount(Double paidOrderAmount) {
        this.paidOrderAmount = paidOrderAmount;
    }

    public void setPaymentChannelType(String paymentChannelType) {
        this.paymentChannelType = paymentChannelType;
    }

    public void setRefundedAmount(Double refundedAmount) {
        this.refundedAmount = refundedAmount;
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel; newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<PrepaymentInfo> CREATOR = new Creator<PrepaymentInfo>() {
        @Override
        public PrepaymentInfo createFromParcel(Parcel in) {
            return new PrepaymentInfo(in);
        }

        @Override
        public PrepaymentInfo[] newArray(int size) {
            return new PrepaymentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeDouble takes a primitive, so each of the three Double amounts is unboxed here and must
     * be non-null, otherwise NullPointerException is thrown.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderAdvanceId);
        parcel.writeString(orderId);
        parcel.writeString(paymentChannelType);
        parcel.writeString(dealSerialNumber);
        parcel.writeString(createTime);
        parcel.writeDouble(advanceAmount);
        parcel.writeDouble(paidOrderAmount);
        parcel.writeDouble(refundedAmount);
    }
}
