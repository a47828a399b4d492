/*
 * Describes a city by code, name, coordinates, tag, pinyin key and list item type, for use in a
 * multi-type list and in sorting. getItemType serves the MultiItemEntity interface of the imported
 * adapter library, which lets an adapter pick a row layout per item. compareTo orders cities by
 * their pinYin text. The class is Serializable rather than Parcelable.
 */
package com.cynevia.zhuanche.customer.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CityInfo implements  Serializable,MultiItemEntity,Comparable<CityInfo>{
    private String cityCode;  //城市编码
    private String cityName;  //城市名称
    private double longitude; //城市经度
    private double latitude;  //城市纬度
    private String tag;       //城市定位前面一个字母
    private String pinYin;    //首字母
    /**
     * View type code returned by getItemType; it stays 0 unless setItemType is called.
     */
    private int itemType;

    /**
     * Uses String.compareTo on pinYin, which is case-sensitive and goes by character code; the
     * local named cityCode holds the other city's pinYin. For example, "B" against "S" gives -17,
     * so B sorts first. If either pinYin is null or empty the result is 0, so that city ties with
     * every other. A null argument throws NullPointerException at getPinYin.
     */
    @Override
    public int compareTo(CityInfo o) {
        String cityCode = o.getPinYin();
        if (!TextUtils.isEmpty(pinYin) && !TextUtils.isEmpty(cityCode)) {
            return pinYin.compareTo(cityCode);
        }
        return 0;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPinYin() {
        return pinYin;
    }

    public String getTag() {
        return tag;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
