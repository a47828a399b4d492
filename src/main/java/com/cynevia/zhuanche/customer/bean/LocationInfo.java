/*
 * Pairs a city code string with a start point as a Baidu map LatLng; both are set at construction
 * and can be replaced through setters.
 */
package com.cynevia.zhuanche.customer.bean;

import com.baidu.mapapi.model.LatLng;

public class LocationInfo {

    private String cityCode;
    private LatLng startLatLng;

    /**
     * Either argument may be null; nothing checks them.
     */
    public LocationInfo(String cityCode, LatLng startLatLng) {
        this.cityCode = cityCode;
        this.startLatLng = startLatLng;
    }

    public String getCityCode() {
        return cityCode;
    }

    public LatLng getStartLatLng() {
        return startLatLng;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setStartLatLng(LatLng startLatLng) {
        this.startLatLng = startLatLng;
    }
}
