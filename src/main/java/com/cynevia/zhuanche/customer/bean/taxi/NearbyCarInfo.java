/*
 * Holds one nearby driver's position and status: ids and type names, a service state, a longitude
 * and latitude, a rotation, a distance as text, a duration as both text and an int, a record time
 * and two address strings. Each field has a plain getter and setter with no checks or conversion,
 * and toString prints a subset of the fields.
 */
package com.cynevia.zhuanche.customer.bean.taxi;

public class NearbyCarInfo {

    private String operationCompanyDriverId;
    private String driverType;
    private String vehicleTypeId;
    private String vehicleTypeName;
    private String driverServiceState;
    /**
     * Longitude is declared before latitude, the reverse of the common latitude-then-longitude
     * order, so take care when passing both to an API that expects latitude first.
     */
    private double longitude;
    private double latitude;
    /**
     * A float with no range enforced, so values outside 0 to 360 are stored as given.
     */
    private float rotate;
    private String distanceText;
    private String durationText;
    /**
     * duration and durationText are set separately, and nothing keeps the number and the text in
     * step.
     */
    private int duration;
    /**
     * Kept as text exactly as given; nothing here parses it or checks its format.
     */
    private String recordTime;
    private String locationAddress;
    private String locationAddressDetail;

    public String getDistanceText() {
        return distanceText;
    }

    public String getDriverServiceState() {
        return driverServiceState;
    }

    public String getDriverType() {
        return driverType;
    }

    public int getDuration() {
        return duration;
    }

    public String getDurationText() {
        return durationText;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public String getLocationAddressDetail() {
        return locationAddressDetail;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOperationCompanyDriverId() {
        return operationCompanyDriverId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public float getRotate() {
        return rotate;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public void setDriverServiceState(String driverServiceState) {
        this.driverServiceState = driverServiceState;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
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

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public void setLocationAddressDetail(String locationAddressDetail) {
        this.locationAddressDetail = locationAddressDetail;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOperationCompanyDriverId(String operationCompanyDriverId) {
        this.operationCompanyDriverId = operationCompanyDriverId;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    @Override
    public String toString() {
        // Prints 10 of the 14 fields and leaves out rotate, duration and both address strings; a
        // null string appears as 'null' inside the quotes.
        return "NearbyCarInfo{" +
                "operationCompanyDriverId='" + operationCompanyDriverId + '\'' +
                ", driverType='" + driverType + '\'' +
                ", vehicleTypeId='" + vehicleTypeId + '\'' +
                ", vehicleTypeName='" + vehicleTypeName + '\'' +
                ", driverServiceState='" + driverServiceState + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", distanceText='" + distanceText + '\'' +
                ", durationText='" + durationText + '\'' +
                ", recordTime='" + recordTime + '\'' +
                '}';
    }
}
