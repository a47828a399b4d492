/*
 * Holds one saved address of a customer: id, label name, coordinates, address text, detailed
 * address, division code and a selected flag. Coordinates go in as integers through the setters
 * and are stored in double fields unchanged. The getters divide them by one million, so callers
 * pass scaled integers and read back decimal values. The class is Serializable, not Parcelable.
 */
package com.cynevia.zhuanche.customer.bean;

import java.io.Serializable;

public class CommonAddressInfo implements Serializable {
    private String customerCommonAddressId;       //客户常用额地址ID
    private String commonAddressLabelName;        //常用地址标签名称
    /**
     * Kept at the scale the int setters supplied; only the getters divide by one million.
     */
    private double commonAddressLongitude;             //常用地址经度
    private double commonAddressLatitude;              //常用地址纬度
    private String commonAddress;                 //常用地址
    private String commonAddressDetail;           //常用地址详细地址
    private String administrativeDivisionCode;    //区县编码
    private boolean isSelected;                     //是否被的选中


    public String getAdministrativeDivisionCode() {
        return administrativeDivisionCode;
    }

    public String getCommonAddress() {
        return commonAddress;
    }

    public String getCommonAddressDetail() {
        return commonAddressDetail;
    }

    public String getCommonAddressLabelName() {
        return commonAddressLabelName;
    }

    /**
     * Divides the stored value by 1,000,000, so a stored 39908000 returns 39.908; the division is
     * done in double, so the millionths are kept.
     */
    public double getCommonAddressLatitude() {
        return commonAddressLatitude/1000000;
    }

    /**
     * Same scaling as the latitude getter: a stored 116397000 returns 116.397.
     */
    public double getCommonAddressLongitude() {
        return commonAddressLongitude/1000000;
    }

    public String getCustomerCommonAddressId() {
        return customerCommonAddressId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAdministrativeDivisionCode(String administrativeDivisionCode) {
        this.administrativeDivisionCode = administrativeDivisionCode;
    }

    public void setCommonAddress(String commonAddress) {
        this.commonAddress = commonAddress;
    }

    public void setCommonAddressDetail(String commonAddressDetail) {
        this.commonAddressDetail = commonAddressDetail;
    }

    public void setCommonAddressLabelName(String commonAddressLabelName) {
        this.commonAddressLabelName = commonAddressLabelName;
    }

    /**
     * Takes an int, so the field only ever receives whole scaled units; the getter undoes the
     * scale.
     */
    public void setCommonAddressLatitude(int commonAddressLatitude) {
        this.commonAddressLatitude = commonAddressLatitude;
    }

    public void setCommonAddressLongitude(int commonAddressLongitude) {
        this.commonAddressLongitude = commonAddressLongitude;
    }

    public void setCustomerCommonAddressId(String customerCommonAddressId) {
        this.customerCommonAddressId = customerCommonAddressId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Prints the raw scaled coordinates, not the divided getter values, and does not print
     * isSelected.
     */
    @Override
    public String toString() {
        return "CommonAddressInfo{" +
                "customerCommonAddressId='" + customerCommonAddressId + '\'' +
                ", commonAddressLabelName='" + commonAddressLabelName + '\'' +
                ", commonAddressLongitude=" + commonAddressLongitude +
                ", commonAddressLatitude=" + commonAddressLatitude +
                ", commonAddress='" + commonAddress + '\'' +
                ", commonAddressDetail='" + commonAddressDetail + '\'' +
                ", administrativeDivisionCode='" + administrativeDivisionCode + '\'' +
                '}';
    }
}
