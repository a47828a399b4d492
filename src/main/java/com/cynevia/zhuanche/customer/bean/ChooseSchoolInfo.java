/*
 * Holds one school entry: its id, name, longitude and latitude as doubles, its address and
 * detailed address, and a selected flag that starts out false. Setters fill it and getters read it
 * back unchanged. As a Parcelable it can move between Android components. writeToParcel and the
 * protected Parcel constructor share one field order, and CREATOR connects them when Android
 * rebuilds an instance.
 */
package com.cynevia.zhuanche.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChooseSchoolInfo implements Parcelable {
    private String openCitySchoolId;    //开城学校id
    private String schoolName;          //学校名称
    private double schoolLongitude;         //学校经度
    private double schoolLatitude;          //学校纬度
    private String schoolAddress;       //学校地址
    private String schoolAddressDetail; //学校详细地址
    /**
     * Starts false for objects built in code; the Parcel constructor overwrites it with whatever
     * value was parcelled.
     */
    private boolean selected = false;    //选中


    public String getOpenCitySchoolId() {
        return openCitySchoolId;
    }

    public String getSchoolAddress() {
        return schoolAddress;
    }

    public String getSchoolAddressDetail() {
        return schoolAddressDetail;
    }

    public double getSchoolLatitude() {
        return schoolLatitude;
    }

    public double getSchoolLongitude() {
        return schoolLongitude;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setOpenCitySchoolId(String openCitySchoolId) {
        this.openCitySchoolId = openCitySchoolId;
    }

    public void setSchoolAddress(String schoolAddress) {
        this.schoolAddress = schoolAddress;
    }

    public void setSchoolAddressDetail(String schoolAddressDetail) {
        this.schoolAddressDetail = schoolAddressDetail;
    }

    public void setSchoolLatitude(double schoolLatitude) {
        this.schoolLatitude = schoolLatitude;
    }

    public void setSchoolLongitude(double schoolLongitude) {
        this.schoolLongitude = schoolLongitude;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "ChooseSchoolInfo{" +
                "openCitySchoolId='" + openCitySchoolId + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", schoolLongitude=" + schoolLongitude +
                ", schoolLatitude=" + schoolLatitude +
                ", schoolAddress='" + schoolAddress + '\'' +
                ", schoolAddressDetail='" + schoolAddressDetail + '\'' +
                ", selected=" + selected +
                '}';
    }

    /**
     * 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is id, name, longitude, latitude, address, detail, then the flag as a 1 or 0
     * byte. Longitude comes before latitude here, the reverse of the getter order above, so the
     * Parcel constructor has to follow this method and not the getters. The flags argument is
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.openCitySchoolId);
        parcel.writeString(this.schoolName);
        parcel.writeDouble(this.schoolLongitude);
        parcel.writeDouble(this.schoolLatitude);
        parcel.writeString(this.schoolAddress);
        parcel.writeString(this.schoolAddressDetail);
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Android finds this field by name to rebuild instances; it passes the parcel to the protected
     * constructor, and newArray returns an array of null slots.
     */
    public static final Creator<ChooseSchoolInfo> CREATOR = new Creator<ChooseSchoolInfo>() {
        @Override
        public ChooseSchoolInfo createFromParcel(Parcel source) {
            return new ChooseSchoolInfo(source);
        }

        @Override
        public ChooseSchoolInfo[] newArray(int size) {
            return new ChooseSchoolInfo[size];
        }
    };

    /**
     * Mirrors writeToParcel read for read; any non-zero final byte sets selected to true.
     */
    protected ChooseSchoolInfo(Parcel in) {
        this.openCitySchoolId = in.readString();
        this.schoolName = in.readString();
        this.schoolLongitude = in.readDouble();
        this.schoolLatitude = in.readDouble();
        this.schoolAddress = in.readString();
        this.schoolAddressDetail = in.readString();
        this.selected = in.readByte() != 0;
    }


}
