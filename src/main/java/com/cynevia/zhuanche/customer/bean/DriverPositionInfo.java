/*
 * Holds one position reading for a driver: coordinates, a rotate value, a record time string, and
 * distance and duration each in both numeric and text form. Every field is independent, so setting
 * a number does not update its text, and setting the text does not update the number.
 */
package com.cynevia.zhuanche.customer.bean;

public class DriverPositionInfo {
  /**
   * Stored as an int with no unit conversion; distanceText is a separate string and is not derived
   * from this value.
   */
  private int distance;
  private String distanceText;
  private int duration;
  private String durationText;
  /**
   * Latitude and longitude are doubles and keep full double precision, unlike rotate, which is a
   * float.
   */
  private double latitude;
  private double longitude;
  private String operationCompanyDriverId;
  /**
   * Kept as the string given, with no parsing into a time type.
   */
  private String recordTime;
  private float rotate;

  public int getDistance() {
    return distance;
  }

  public String getDistanceText() {
    return distanceText;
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

  public void setDistance(int distance) {
    this.distance = distance;
  }

  public void setDistanceText(String distanceText) {
    this.distanceText = distanceText;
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

  public void setOperationCompanyDriverId(String operationCompanyDriverId) {
    this.operationCompanyDriverId = operationCompanyDriverId;
  }

  public void setRecordTime(String recordTime) {
    this.recordTime = recordTime;
  }

  public void setRotate(float rotate) {
    this.rotate = rotate;
  }

  /**
   * Prints fields in a different order from their declaration: duration text comes before distance
   * text, and longitude comes before latitude.
   */
  @Override public String toString() {
    return "DriverPositionInfo{"
        + "distance="
        + distance
        + ", duration="
        + duration
        + ", durationText='"
        + durationText
        + '\''
        + ", distanceText='"
        + distanceText
        + '\''
        + ", longitude="
        + longitude
        + ", latitude="
        + latitude
        + ", operationCompanyDriverId='"
        + operationCompanyDriverId
        + '\''
        + ", recordTime='"
        + recordTime
        + '\''
        + ", rotate="
        + rotate
        + "}";
  }
}
