/*
 * Holds one coupon record of a customer. It has a record id, name and use state, begin and end
 * validity times as strings, and text descriptions of the business types, order types, vehicle
 * types, time of day, week section and cities where it applies. It also has the minimum order
 * amount and the face value. Setters store values and getters return them, with no conversion,
 * checks or date handling. As a Parcelable it can cross Android component boundaries.
 * writeToParcel writes all thirteen fields in its own order, which differs from the declaration
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.cynevia.zhuanche.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponInfo implements Parcelable {
    /**
     * All eleven text fields are plain strings, including the two validity times, so this class
     * never parses or compares dates.
     */
    private String customerCouponId;                // 优惠券使用记录id
    private String couponName;                    // 优惠券名称
    private String couponUseState;                // 优惠券使用状态
    private String couponEffectiveTimeBegin;      // 优惠券生效时间
    private String couponEffectiveTimeEnd;        // 优惠券失效时间
    private String couponUsedOrderBusinessTypeNames; // 优惠券订单业务类型
    private String couponUsedOrderTypeNames;        // 优惠订单类型
    private String couponUsedVehicleTypeNames;      // 优惠券车型
    private String couponUsedDayTimeSectionDesc;    // 优惠券可用的时间段
    private String couponUsedCityNames;             // 城市名称列表
    private String couponUsedWeekSectionDesc;       // 优惠券可用星期机段

    /**
     * Both amounts are floats, so a value such as 0.1 is held only approximately; any arithmetic
     * or comparison done with them elsewhere carries that binary rounding.
     */
    private float couponLimitedAmount;            // 优惠券使用所需最小金额
    private float couponDenomination;             // 优惠券面额


    public float getCouponDenomination() {
        return couponDenomination;
    }

    public String getCouponEffectiveTimeBegin() {
        return couponEffectiveTimeBegin;
    }

    public String getCouponEffectiveTimeEnd() {
        return couponEffectiveTimeEnd;
    }

    public float getCouponLimitedAmount() {
        return couponLimitedAmount;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponUseState() {
        return couponUseState;
    }

    public String getCouponUsedCityNames() {
        return couponUsedCityNames;
    }

    public String getCouponUsedDayTimeSectionDesc() {
        return couponUsedDayTimeSectionDesc;
    }

    public String getCouponUsedOrderBusinessTypeNames() {
        return couponUsedOrderBusinessTypeNames;
    }

    public String getCouponUsedOrderTypeNames() {
        return couponUsedOrderTypeNames;
    }

    public String getCouponUsedVehicleTypeNames() {
        return couponUsedVehicleTypeNames;
    }

    public String getCouponUsedWeekSectionDesc() {
        return couponUsedWeekSectionDesc;
    }

    public String getCustomerCouponId() {
        return customerCouponId;
    }


    public void setCouponDenomination(float couponDenomination) {
        this.couponDenomination = couponDenomination;
    }

    public void setCouponEffectiveTimeBegin(String couponEffectiveTimeBegin) {
        this.couponEffectiveTimeBegin = couponEffectiveTimeBegin;
    }

    public void setCouponEffectiveTimeEnd(String couponEffectiveTimeEnd) {
        this.couponEffectiveTimeEnd = couponEffectiveTimeEnd;
    }

    public void setCouponLimitedAmount(float couponLimitedAmount) {
        this.couponLimitedAmount = couponLimitedAmount;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponUseState(String couponUseState) {
        this.couponUseState = couponUseState;
    }

    public void setCouponUsedCityNames(String couponUsedCityNames) {
        this.couponUsedCityNames = couponUsedCityNames;
    }

    public void setCouponUsedDayTimeSectionDesc(String couponUsedDayTimeSectionDesc) {
        this.couponUsedDayTimeSectionDesc = couponUsedDayTimeSectionDesc;
    }

    public void setCouponUsedOrderBusinessTypeNames(String couponUsedOrderBusinessTypeNames) {
        this.couponUsedOrderBusinessTypeNames = couponUsedOrderBusinessTypeNames;
    }

    public void setCouponUsedOrderTypeNames(String couponUsedOrderTypeNames) {
        this.couponUsedOrderTypeNames = couponUsedOrderTypeNames;
    }

    public void setCouponUsedVehicleTypeNames(String couponUsedVehicleTypeNames) {
        this.couponUsedVehicleTypeNames = couponUsedVehicleTypeNames;
    }

    public void setCouponUsedWeekSectionDesc(String couponUsedWeekSectionDesc) {
        this.couponUsedWeekSectionDesc = couponUsedWeekSectionDesc;
    }

    public void setCustomerCouponId(String customerCouponId) {
        this.customerCouponId = customerCouponId;
    }

    /**
     * The denomination is printed inside quotes and the minimum amount without them; the
     * week-section and city fields are not printed.
     */
    @Override
    public String toString() {
        return "CouponInfo{" +
                ", couponName='" + couponName + '\'' +
                ", couponDenomination='" + couponDenomination + '\'' +
                ", couponUseState='" + couponUseState + '\'' +
                ", customerCouponId='" + customerCouponId + '\'' +
                ", couponEffectiveTimeBegin='" + couponEffectiveTimeBegin + '\'' +
                ", couponEffectiveTimeEnd='" + couponEffectiveTimeEnd + '\'' +
                ", couponLimitedAmount=" + couponLimitedAmount +
                ", couponUsedOrderBusinessTypeNames='" + couponUsedOrderBusinessTypeNames + '\'' +
                ", couponUsedOrderTypeNames='" + couponUsedOrderTypeNames + '\'' +
                ", couponUsedVehicleTypeNames='" + couponUsedVehicleTypeNames + '\'' +
                ", couponUsedDayTimeSectionDesc='" + couponUsedDayTimeSectionDesc + '\'' +
                '}';
    }

    /**
     * 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is name, denomination, use state, record id, begin time, end time, minimum
     * amount, then business types, order types, vehicle types, day time section, week section and
     * cities. Strings and floats are interleaved, so a reader that falls one value out of step
     * would read float bytes as string data. The Parcel constructor must keep exactly this
     * sequence. The flags argument i is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.couponName);
        parcel.writeFloat(this.couponDenomination);
        parcel.writeString(this.couponUseState);
        parcel.writeString(this.customerCouponId);
        parcel.writeString(this.couponEffectiveTimeBegin);
        parcel.writeString(this.couponEffectiveTimeEnd);
        parcel.writeFloat(this.couponLimitedAmount);
        parcel.writeString(this.couponUsedOrderBusinessTypeNames);
        parcel.writeString(this.couponUsedOrderTypeNames);
        parcel.writeString(this.couponUsedVehicleTypeNames);
        parcel.writeString(this.couponUsedDayTimeSectionDesc);
        parcel.writeString(this.couponUsedWeekSectionDesc);
        parcel.writeString(this.couponUsedCityNames);
    }

    /**
     * Empty coupon: all strings null and both amounts 0 until the setters run.
     */
    public CouponInfo() {
    }

    /**
     * Reads in writeToParcel's order, not in field declaration order; customerCouponId is the
     * fourth value read, after the use state, and the week section comes before the cities.
     */
    protected CouponInfo(Parcel in) {
        this.couponName = in.readString();
        this.couponDenomination = in.readFloat();
        this.couponUseState = in.readString();
        this.customerCouponId = in.readString();
        this.couponEffectiveTimeBegin = in.readString();
        this.couponEffectiveTimeEnd = in.readString();
        this.couponLimitedAmount = in.readFloat();
        this.couponUsedOrderBusinessTypeNames = in.readString();
        this.couponUsedOrderTypeNames = in.readString();
        this.couponUsedVehicleTypeNames = in.readString();
        this.couponUsedDayTimeSectionDesc = in.readString();
        this.couponUsedWeekSectionDesc = in.readString();
        this.couponUsedCityNames = in.readString();
    }

    /**
     * Android locates this field by name to rebuild a CouponInfo; createFromParcel goes through
     * the protected constructor, and newArray returns an array of the given size with every slot
     * null.
     */
    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel source) {
            return new CouponInfo(source);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };
}
