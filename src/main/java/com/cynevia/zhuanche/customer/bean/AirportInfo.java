/*
 * Describes one airport in an open city: an id, a region code, a name, address text and
 * coordinates. It is Serializable, so an instance can travel whole, for example in a Bundle extra.
 * No serialVersionUID is declared, so Java computes one from the class shape. Changing the fields
 * therefore changes that id, and forms serialized earlier no longer read back.
 */
package com.cynevia.zhuanche.customer.bean;

import java.io.Serializable;

public class AirportInfo implements Serializable{

    /**
     * openCityAirportId : 6903683b5b6540b08f3dc81512c55b0c
     * administrativeDivisionCode : 330282
     * airportName : 嵊泗分点机场
     * airportAddress :  嵊泗分点机场
     * airportAddressDetail :
     * airportLongitude : 122.461473
     * airportLatitude : 30.734966
     */

    //开通城市机场id
    private String openCityAirportId;
    //行政区划代码
    private String administrativeDivisionCode;
    //机场名称
    private String airportName;
    //机场地址
    private String airportAddress;
    //机场地址详情
    private String airportAddressDetail;
    //机场经度
    private double airportLongitude;
    //机场纬度
    private double airportLatitude;

    public String getAdministrativeDivisionCode() {
        return administrativeDivisionCode;
    }

    public String getAirportAddress() {
        return airportAddress;
    }

    public String getAirportAddressDetail() {
        return airportAddressDetail;
    }

    /**
     * Latitude and longitude are doubles that stay 0.0 when never set, which looks the same as a
     * real coordinate of 0.
     */
    public double getAirportLatitude() {
        return airportLatitude;
    }

    public double getAirportLongitude() {
        return airportLongitude;
    }

    public String getAirportName() {
        return airportName;
    }

    public String getOpenCityAirportId() {
        return openCityAirportId;
    }

    public void setAdministrativeDivisionCode(String administrativeDivisionCode) {
        this.administrativeDivisionCode = administrativeDivisionCode;
    }

    public void setAirportAddress(String airportAddress) {
        this.airportAddress = airportAddress;
    }

    public void setAirportAddressDetail(String airportAddressDetail) {
        this.airportAddressDetail = airportAddressDetail;
    }

    /**
     * Setters store the value as given, with no check against the ±90 or ±180 degree ranges.
     */
    public void setAirportLatitude(double airportLatitude) {
        this.airportLatitude = airportLatitude;
    }

    public void setAirportLongitude(double airportLongitude) {
        this.airportLongitude = airportLongitude;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public void setOpenCityAirportId(String openCityAirportId) {
        this.openCityAirportId = openCityAirportId;
    }
}
