/*
 * Holds one saved place: its name, detail text, coordinates, the time it was saved, and its
 * region, area and city codes. HistoryPositionInfoDao maps it to table columns through its
 * getters, its setters and its full constructor. It implements Parcelable so it can be passed
 * between Android components. HistoryPositionManager treats two entries as duplicates when both
 * position and positionDetail match.
 */
package com.cynevia.zhuanche.customer.database;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryPositionInfo implements Parcelable {
    /**
     * 需要检查重复的字段是position 和positionDetail
     */
    private Long id;
    /**
     * Maps to a NOT NULL column; together with positionDetail it forms the pair that
     * HistoryPositionManager uses to find an existing entry.
     */
    private String position;  // 位置名称 -- 上海浦东
    private String positionDetail; // 位置详情

    private double latitude;// 纬度
    private double longitude;// 经度

    /**
     * Epoch milliseconds, stamped by HistoryPositionManager on insert and again on every repeat
     * save; loadAll sorts on it with the newest first.
     */
    private long insertTime; //写入数据库的时间

    /**
     * Not a table column and not written to the parcel, so it exists only on the in-memory object.
     */
    private boolean selected = false;


    /**
     * Bound with bindString into a NOT NULL column, so it must be set before an insert.
     */
    private String regionCode; //城市区号
    private String areaCode; //区域code
    private String cityCode; //城市code


    @Override
    public String toString() {
        return "HistoryPositionInfo{" +
                "id=" + id +
                ", position='" + position + '\'' +
                ", positionDetail='" + positionDetail + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", insertTime=" + insertTime +
                ", regionCode=" + regionCode +
                '}';
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either method
     * without the other would shift values into the wrong fields.
     */
    protected HistoryPositionInfo(Parcel in) {
        position = in.readString();
        positionDetail = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        insertTime = in.readLong();
        regionCode = in.readString();
        areaCode = in.readString();
        cityCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(position);
        dest.writeString(positionDetail);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(insertTime);
        dest.writeString(regionCode);
        dest.writeString(areaCode);
        dest.writeString(cityCode);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android uses this static field to rebuild instances from a parcel; Parcelable requires the
     * name CREATOR.
     */
    public static final Creator<HistoryPositionInfo> CREATOR = new Creator<HistoryPositionInfo>() {
        @Override
        public HistoryPositionInfo createFromParcel(Parcel in) {
            return new HistoryPositionInfo(in);
        }

        @Override
        public HistoryPositionInfo[] newArray(int size) {
            return new HistoryPositionInfo[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionDetail() {
        return positionDetail;
    }

    public void setPositionDetail(String positionDetail) {
        this.positionDetail = positionDetail;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Leaves every field at its default (id null, strings null, numbers 0), for callers to fill
     * through the setters.
     */
    public HistoryPositionInfo() {
    }


    /**
     * Sets only the place fields. The id stays null so an insert gets a new row id, and insertTime
     * stays 0 until the manager stamps it.
     */
    public HistoryPositionInfo(String position, String positionDetail, double latitude, double longitude, String
            regionCode) {
        this.position = position;
        this.positionDetail = positionDetail;
        this.latitude = latitude;
        this.longitude = longitude;
        this.regionCode = regionCode;
    }

    public HistoryPositionInfo(String position, String positionDetail, double latitude, double longitude, String
            regionCode, String cityCode) {
        this.position = position;
        this.positionDetail = positionDetail;
        this.latitude = latitude;
        this.longitude = longitude;
        this.regionCode = regionCode;
        this.cityCode = cityCode;
    }

    /**
     * HistoryPositionInfoDao.readEntity uses this constructor to build an entity from a cursor
     * row; its arguments follow the column order.
     */
    public HistoryPositionInfo(Long id, String position, String positionDetail, double latitude,
                               double longitude, long insertTime, String regionCode, String areaCode, String cityCode) {
        this.id = id;
        this.position = position;
        this.positionDetail = positionDetail;
        this.latitude = latitude;
        this.longitude = longitude;
        this.insertTime = insertTime;
        this.regionCode = regionCode;
        this.areaCode = areaCode;
        this.cityCode = cityCode;
    }
}
