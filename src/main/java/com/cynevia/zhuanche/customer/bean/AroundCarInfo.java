/*
 * Describes one car near the passenger: plate, type, brand, colour, driver id and state, position,
 * and the distance and time to the passenger. Distance and time are held both as ints and as
 * ready-made text. The numeric and text forms are set separately and nothing keeps them in step,
 * so a caller that changes distance should also change distanceText, and the same for duration.
 * toString prints the driver, position, distance, time and record-time fields, but not the plate,
 * type, brand or colour.
 */
package com.cynevia.zhuanche.customer.bean;

public class AroundCarInfo {
    //车牌号
    private String carNumber;

    //车辆类型id
    private String carTypeId;

    //车辆id
    private String carId;

    //车辆类型名称
    private String carTypeName;

    //车辆品牌
    private String carBrand;

    //车辆颜色
    private String carColor;

    //司机id
    private String driverId;

    //司机状态（free：空闲，机busy：忙碌）
    private String driverState;

    /**
     * Position is held as plain doubles that stay 0.0 until set.
     */
    private double longitude ;

    private double latitude;

    //车辆距离乘客距离
    private int distance ;

    /**
     * duration is only stored here, and durationText holds its display form; the two are never
     * converted into each other.
     */
    private int duration ;

    private String durationText ;
    //车辆距离乘客距离文字
    private String distanceText ;

    //记录时间（yyyy-MM-dd HH:mm:ss）
    private String recordTime ;


    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public String getDriverId() {
        return driverId;
    }

    /**
     * driverState is a free string: any value is accepted, not just the two listed on the field,
     * so compare it with equals rather than ==.
     */
    public String getDriverState() {
        return driverState;
    }

    public String getDurationText() {
        return durationText;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * recordTime is text in the pattern noted on its field. Plain string comparison orders times
     * correctly only while every value uses that exact zero-padded form, so parse it before any
     * other kind of comparison.
     */
    public String getRecordTime() {
        return recordTime;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverState(String driverState) {
        this.driverState = driverState;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    @Override
    public String toString() {
        // String concatenation prints a null text field as the word null, for example
        // durationText='null'.
        return "AroundCarInfo{" +
                "distance=" + distance +
                ", duration=" + duration +
                ", durationText='" + durationText + '\'' +
                ", driverId='" + driverId + '\'' +
                ", distanceText='" + distanceText + '\'' +
                ", driverState='" + driverState + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", recordTime='" + recordTime + '\'' +
                '}';
    }
}
