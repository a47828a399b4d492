/*
 * Describes one place as a mutable bean: an int address type, a landmark-style name, a detailed
 * address, latitude and longitude, and optional region, district and city codes. An instance is
 * built through one of two constructors, and after that any field can be replaced through its
 * setter. No validation or coordinate range checks are done.
 */
package com.cynevia.zhuanche.customer.bean;

/**
 * No no-argument constructor is declared, so every instance is created through one of the two
 * constructors.
 */
public class PositionInfo {
    /**
     * 地址的类型
     */
    private int type;
    /**
     * 位置。商圈。标志建筑物
     */
    private String position;
    /**
     * 详细地址，准确位置
     */
    private String positionDetail;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;
    /**
     * 区域编码
     */
    private String regionCode;
    /**
     * 区县编码
     */
    private String areaCode;
    /**
     * 城市编码
     */
    private String cityCode;

    /**
     * Both coordinates are doubles and come last, latitude before longitude, so swapping them
     * still compiles. The three code strings come before the coordinates, in region, area, city
     * order.
     */
    public PositionInfo(int type, String position, String positionDetail, String regionCode, String areaCode, String cityCode, double latitude, double longitude) {
        this.type = type;
        this.position = position;
        this.positionDetail = positionDetail;
        this.regionCode = regionCode;
        this.areaCode = areaCode;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }


    public String getAreaCode() {
        return areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionDetail() {
        return positionDetail;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public int getType() {
        return type;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionDetail(String positionDetail) {
        this.positionDetail = positionDetail;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Leaves regionCode, areaCode and cityCode null, so callers of their getters must handle null
     * unless the setters are called later.
     */
    public PositionInfo(int type, String position, String positionDetail, double latitude, double longitude) {
        this.type = type;
        this.position = position;
        this.positionDetail = positionDetail;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
