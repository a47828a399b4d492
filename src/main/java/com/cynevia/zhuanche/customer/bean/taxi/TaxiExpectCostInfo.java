/*
 * Holds one fare estimate as plain fields with getters and setters and no logic of its own. The
 * type nests itself: orderEstimatePriceList holds further instances, so one object can carry
 * order-level values while its list entries carry per-vehicle-type costs. No setter checks, rounds
 * or derives anything, so every value reads back exactly as it was last set, and a field never set
 * reads as 0 or null. toString prints every field and walks into the nested list.
 */
package com.cynevia.zhuanche.customer.bean.taxi;

import java.util.List;

public class TaxiExpectCostInfo {
    /**
     * Amounts here are float, so decimal values are binary approximations: 0.1f is held as about
     * 0.100000001, and adding several floats can change the last printed digits.
     */
    private float couponDenomination;
    private String couponName;
    private String orderBusinessType;
    private String orderType;
    /**
     * Both getSelectOtherPay and isSelectOtherPay return this same int, and it reads as 0 until
     * set.
     */
    private int selectOtherPay;
    private String administrativeDivisionCode;
    private String useVehicleTime;
    private String vehicleTypeImage;
    /**
     * The order-level estimates (orderEstimateMileage, orderEstimateDuration) are separate from
     * estimateMileage and estimateDuration further down. No code copies one pair into the other,
     * so each pair must be set on its own.
     */
    private float orderEstimateMileage;
    private int orderEstimateDuration;
    /**
     * Elements are the same type as the holder. The list is null until set, and an instance must
     * not appear inside its own list, directly or through nesting, or toString recurses without
     * end.
     */
    private List<TaxiExpectCostInfo> orderEstimatePriceList;
    /**
     * memberDiscountRate, floatRate and maxFloatPrice are stored with no range check, and nothing
     * in this class applies them to any cost field.
     */
    private float memberDiscountRate;
    private float supplementCost;
    private String supplementCostDesc;
    private String orderMarkId;
    private String vehicleTypeId;
    private float estimateMileage;
    private int estimateDuration;
    private float floatRate;
    private float maxFloatPrice;
    private float fixedCost;
    private String fixedCostDesc;
    private float mileageCost;
    private String mileageCostDesc;
    private float durationCost;
    private String durationCostDesc;
    /**
     * totalCost is not computed from fixedCost, mileageCost, durationCost or supplementCost. A
     * caller that changes one part must also set the total, or the two disagree.
     */
    private float totalCost;
    private String vehicleTypeName;
    private String vehicleTypeDesc;

    public String getAdministrativeDivisionCode() {
        return administrativeDivisionCode;
    }

    public float getCouponDenomination() {
        return couponDenomination;
    }

    public String getCouponName() {
        return couponName;
    }

    public float getDurationCost() {
        return durationCost;
    }

    public String getDurationCostDesc() {
        return durationCostDesc;
    }

    public int getEstimateDuration() {
        return estimateDuration;
    }

    public float getEstimateMileage() {
        return estimateMileage;
    }

    public float getFixedCost() {
        return fixedCost;
    }

    public String getFixedCostDesc() {
        return fixedCostDesc;
    }

    public float getFloatRate() {
        return floatRate;
    }

    public float getMaxFloatPrice() {
        return maxFloatPrice;
    }

    public float getMemberDiscountRate() {
        return memberDiscountRate;
    }

    public float getMileageCost() {
        return mileageCost;
    }

    public String getMileageCostDesc() {
        return mileageCostDesc;
    }

    public String getOrderBusinessType() {
        return orderBusinessType;
    }

    public int getOrderEstimateDuration() {
        return orderEstimateDuration;
    }

    public float getOrderEstimateMileage() {
        return orderEstimateMileage;
    }

    /**
     * Returns the stored reference itself, so callers must handle null, and edits to the returned
     * list change this object.
     */
    public List<TaxiExpectCostInfo> getOrderEstimatePriceList() {
        return orderEstimatePriceList;
    }

    public String getOrderMarkId() {
        return orderMarkId;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getSelectOtherPay() {
        return selectOtherPay;
    }

    public float getSupplementCost() {
        return supplementCost;
    }

    public String getSupplementCostDesc() {
        return supplementCostDesc;
    }

    public float getTotalCost() {
        return totalCost;
    }

    public String getUseVehicleTime() {
        return useVehicleTime;
    }

    public String getVehicleTypeDesc() {
        return vehicleTypeDesc;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getVehicleTypeImage() {
        return vehicleTypeImage;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    /**
     * Same value as getSelectOtherPay. Despite the "is" prefix it returns an int, not a boolean.
     */
    public int isSelectOtherPay() {
        return selectOtherPay;
    }

    public void setAdministrativeDivisionCode(String administrativeDivisionCode) {
        this.administrativeDivisionCode = administrativeDivisionCode;
    }

    public void setCouponDenomination(float couponDenomination) {
        this.couponDenomination = couponDenomination;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setDurationCost(float durationCost) {
        this.durationCost = durationCost;
    }

    public void setDurationCostDesc(String durationCostDesc) {
        this.durationCostDesc = durationCostDesc;
    }

    public void setEstimateDuration(int estimateDuration) {
        this.estimateDuration = estimateDuration;
    }

    public void setEstimateMileage(float estimateMileage) {
        this.estimateMileage = estimateMileage;
    }

    public void setFixedCost(float fixedCost) {
        this.fixedCost = fixedCost;
    }

    public void setFixedCostDesc(String fixedCostDesc) {
        this.fixedCostDesc = fixedCostDesc;
    }

    public void setFloatRate(float floatRate) {
        this.floatRate = floatRate;
    }

    public void setMaxFloatPrice(float maxFloatPrice) {
        this.maxFloatPrice = maxFloatPrice;
    }

    public void setMemberDiscountRate(float memberDiscountRate) {
        this.memberDiscountRate = memberDiscountRate;
    }

    public void setMileageCost(float mileageCost) {
        this.mileageCost = mileageCost;
    }

    public void setMileageCostDesc(String mileageCostDesc) {
        this.mileageCostDesc = mileageCostDesc;
    }

    public void setOrderBusinessType(String orderBusinessType) {
        this.orderBusinessType = orderBusinessType;
    }

    public void setOrderEstimateDuration(int orderEstimateDuration) {
        this.orderEstimateDuration = orderEstimateDuration;
    }

    public void setOrderEstimateMileage(float orderEstimateMileage) {
        this.orderEstimateMileage = orderEstimateMileage;
    }

    /**
     * Stores the caller's list reference without a copy, so later changes to that list show
     * through getOrderEstimatePriceList.
     */
    public void setOrderEstimatePriceList(List<TaxiExpectCostInfo> orderEstimatePriceList) {
        this.orderEstimatePriceList = orderEstimatePriceList;
    }

    public void setOrderMarkId(String orderMarkId) {
        this.orderMarkId = orderMarkId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setSelectOtherPay(int selectOtherPay) {
        this.selectOtherPay = selectOtherPay;
    }

    public void setSupplementCost(float supplementCost) {
        this.supplementCost = supplementCost;
    }

    public void setSupplementCostDesc(String supplementCostDesc) {
        this.supplementCostDesc = supplementCostDesc;
    }

    public void setTotalCost(float totalCost) {
        this.totalCost = totalCost;
    }

    public void setUseVehicleTime(String useVehicleTime) {
        this.useVehicleTime = useVehicleTime;
    }

    public void setVehicleTypeDesc(String vehicleTypeDesc) {
        this.vehicleTypeDesc = vehicleTypeDesc;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setVehicleTypeImage(String vehicleTypeImage) {
        this.vehicleTypeImage = vehicleTypeImage;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are printed bare. A null
        // couponName prints as couponName='null', and a never-set totalCost prints as
        // totalCost=0.0. The nested list is printed through the list's own toString, which calls
        // this method on each entry, so the output grows with nesting depth.
        return "TaxiExpectCostInfo{" +
                "couponDenomination=" + couponDenomination +
                ", couponName='" + couponName + '\'' +
                ", orderBusinessType='" + orderBusinessType + '\'' +
                ", orderType='" + orderType + '\'' +
                ", selectOtherPay=" + selectOtherPay +
                ", administrativeDivisionCode='" + administrativeDivisionCode + '\'' +
                ", useVehicleTime='" + useVehicleTime + '\'' +
                ", vehicleTypeImage='" + vehicleTypeImage + '\'' +
                ", orderEstimateMileage=" + orderEstimateMileage +
                ", orderEstimateDuration=" + orderEstimateDuration +
                ", orderEstimatePriceList=" + orderEstimatePriceList +
                ", memberDiscountRate=" + memberDiscountRate +
                ", supplementCost=" + supplementCost +
                ", supplementCostDesc='" + supplementCostDesc + '\'' +
                ", orderMarkId='" + orderMarkId + '\'' +
                ", vehicleTypeId='" + vehicleTypeId + '\'' +
                ", estimateMileage=" + estimateMileage +
                ", estimateDuration=" + estimateDuration +
                ", floatRate=" + floatRate +
                ", maxFloatPrice=" + maxFloatPrice +
                ", fixedCost=" + fixedCost +
                ", fixedCostDesc='" + fixedCostDesc + '\'' +
                ", mileageCost=" + mileageCost +
                ", mileageCostDesc='" + mileageCostDesc + '\'' +
                ", durationCost=" + durationCost +
                ", durationCostDesc='" + durationCostDesc + '\'' +
                ", totalCost=" + totalCost +
                ", vehicleTypeName='" + vehicleTypeName + '\'' +
                ", vehicleTypeDesc='" + vehicleTypeDesc + '\'' +
                '}';
    }
}
