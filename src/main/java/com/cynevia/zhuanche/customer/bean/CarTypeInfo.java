/*
 * Holds the data for one car type: its id, image, name and description, then a package of minutes
 * and kilometres with its total price. It also holds the per-kilometre and per-minute prices
 * beyond that package, a long-distance kilometre figure with its added price, and a selected flag.
 * Plain getters and setters fill and read the twelve fields with no checks or conversion. As a
 * Parcelable it can be passed between Android components. writeToParcel writes every field in one
 * fixed order, and CREATOR rebuilds an instance through the Parcel constructor, which has to read
 * the fields back in exactly that order.
 */
package com.cynevia.zhuanche.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarTypeInfo implements Parcelable{
    private String carTypeId;                    //车型id
    private String carTypeImage;                 //车型图片
    private String carTypeName;                  //车型名称
    private String carTypeDesc;                  //车型描述
    private float packageMinute;                //套餐分钟
    private float packageKm;                    //套餐公里
    private float packageTotalPrice;            //套餐总价（元）
    private float packageOutKmPrice;              //产生超公里元/km
    private float packageOutMinutePrice;          //产生超分钟元/分钟
    private float longKm;                         //最大里程（km）
    private float longPrice;                      //增加价格（元）
    /**
     * Selection state stored with the data rather than apart from it, and it is parcelled too, so
     * a copy rebuilt from a parcel keeps the same selection.
     */
    private boolean isSelected;

    public String getCarTypeDesc() {
        return carTypeDesc;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeImage() {
        return carTypeImage;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public float getLongKm() {
        return longKm;
    }

    public float getLongPrice() {
        return longPrice;
    }

    public float getPackageKm() {
        return packageKm;
    }

    public float getPackageMinute() {
        return packageMinute;
    }

    public float getPackageOutKmPrice() {
        return packageOutKmPrice;
    }

    public float getPackageOutMinutePrice() {
        return packageOutMinutePrice;
    }

    public float getPackageTotalPrice() {
        return packageTotalPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCarTypeDesc(String carTypeDesc) {
        this.carTypeDesc = carTypeDesc;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarTypeImage(String carTypeImage) {
        this.carTypeImage = carTypeImage;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setLongKm(float longKm) {
        this.longKm = longKm;
    }

    public void setLongPrice(float longPrice) {
        this.longPrice = longPrice;
    }

    public void setPackageKm(float packageKm) {
        this.packageKm = packageKm;
    }

    public void setPackageMinute(float packageMinute) {
        this.packageMinute = packageMinute;
    }

    public void setPackageOutKmPrice(float packageOutKmPrice) {
        this.packageOutKmPrice = packageOutKmPrice;
    }

    public void setPackageOutMinutePrice(float packageOutMinutePrice) {
        this.packageOutMinutePrice = packageOutMinutePrice;
    }

    public void setPackageTotalPrice(float packageTotalPrice) {
        this.packageTotalPrice = packageTotalPrice;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Prints all twelve fields and quotes the four strings; a null string is printed as the word
     * null inside the quotes.
     */
    @Override
    public String toString() {
        return "CarTypeInfo{" +
                "carTypeId='" + carTypeId + '\'' +
                ", carTypeImage='" + carTypeImage + '\'' +
                ", carTypeName='" + carTypeName + '\'' +
                ", carTypeDesc='" + carTypeDesc + '\'' +
                ", packageMinute=" + packageMinute +
                ", packageKm=" + packageKm +
                ", packageTotalPrice=" + packageTotalPrice +
                ", packageOutKmPrice=" + packageOutKmPrice +
                ", packageOutMinutePrice=" + packageOutMinutePrice +
                ", longKm=" + longKm +
                ", longPrice=" + longPrice +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * Leaves every string null, every float 0 and isSelected false until the setters run; the
     * Parcel constructor further down is the other way to get an instance.
     */
    public CarTypeInfo() {
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, so the parcel needs no special
     * handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings, then seven floats, then the flag as one byte (1 for true, 0 for false);
     * the flags argument i is not used. A Parcel carries no field names, so adding or moving a
     * field here without the same change in the Parcel constructor shifts every later read onto
     * the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.carTypeId);
        parcel.writeString(this.carTypeImage);
        parcel.writeString(this.carTypeName);
        parcel.writeString(this.carTypeDesc);
        parcel.writeFloat(this.packageMinute);
        parcel.writeFloat(this.packageKm);
        parcel.writeFloat(this.packageTotalPrice);
        parcel.writeFloat(this.packageOutKmPrice);
        parcel.writeFloat(this.packageOutMinutePrice);
        parcel.writeFloat(this.longKm);
        parcel.writeFloat(this.longPrice);
        parcel.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling; createFromParcel hands
     * the parcel to the protected constructor, and newArray only allocates an array of the
     * requested size whose slots are all null.
     */
    public static final Parcelable.Creator<CarTypeInfo> CREATOR = new Parcelable.Creator<CarTypeInfo>() {
        @Override
        public CarTypeInfo createFromParcel(Parcel source) {
            return new CarTypeInfo(source);
        }

        @Override
        public CarTypeInfo[] newArray(int size) {
            return new CarTypeInfo[size];
        }
    };

    /**
     * Reads the values back in the same order writeToParcel wrote them; any non-zero flag byte
     * becomes isSelected true.
     */
    protected CarTypeInfo(Parcel in) {
        this.carTypeId = in.readString();
        this.carTypeImage = in.readString();
        this.carTypeName = in.readString();
        this.carTypeDesc = in.readString();
        this.packageMinute = in.readFloat();
        this.packageKm = in.readFloat();
        this.packageTotalPrice = in.readFloat();
        this.packageOutKmPrice = in.readFloat();
        this.packageOutMinutePrice = in.readFloat();
        this.longKm = in.readFloat();
        this.longPrice = in.readFloat();
        this.isSelected = in.readByte() != 0;
    }

}
