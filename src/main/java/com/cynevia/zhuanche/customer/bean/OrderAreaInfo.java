/*
 * Carries the server's service-area answer for a location. getOrderType returns the array itself,
 * so changes to it show in this object.
 */
package com.cynevia.zhuanche.customer.bean;

/**
 * The service area at a point: its city and area codes, and the order types open there.
 */
public class OrderAreaInfo {

    private String cityCode;
    private String areaCode;
    private String[] orderType;

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String[] getOrderType() {
        return orderType;
    }
}
